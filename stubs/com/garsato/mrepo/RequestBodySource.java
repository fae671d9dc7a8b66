package com.garsato.mrepo;

/**
 * Stand-in: OkHttp's ResponseBody under the name ContentTypeSource extends.
 */
public abstract class RequestBodySource extends okhttp3.ResponseBody {
}
