/*
 * Fetches an update description from url, decodes it into UpdateJson and pairs it with the
 * response status. invoke builds a copy through create that shares url and returns whatever
 * invokeSuspend produced, unlike CallableRunner and RefreshRunner, which drop it.
 */
package com.garsato.mrepo;

import com.garsato.mrepo.model.json.UpdateJson;

import java.util.Collections;
import java.util.List;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import okhttp3.OkHttpClient;

public final class UpdateJsonFetcher extends SuspendLambda implements Function2 {
   public final String url;

   public UpdateJsonFetcher(String url, Continuation continuation) {
      super(2, continuation);
      this.url = url;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope)scope;
      return ((UpdateJsonFetcher)this.create((Continuation)continuation, coroutineScope)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Continuation continuation, Object value) {
      return new UpdateJsonFetcher(url, continuation);
   }

   /**
    * Performs a blocking GET of url and always returns a BoxedResult. Thrown exceptions become failure
    * values instead of propagating.
    */
   @Override
   public final Object invokeSuspend(Object result) {
      // A failed incoming result throws here, before any request is made.
      ResultKt.throwOnFailure(result);

      String url = this.url;
      Object outcome;
      try {
         OkHttpClient client = RepoHelper.buildClient();
         HttpRequestBuilder builder = new HttpRequestBuilder();
         builder.url(url);
         HttpRequest request = builder.build();
         // Executes the call synchronously on the calling thread.
         HttpResponse response = (new RealCall(client, request, false)).execute();
         HttpResponseBody body = response.body;
         HttpStatusCode status = response.status;
         if(response.isSuccessful()) {
            // A successful response with no body becomes a NullPointerException failure.
            if(body != null) {
               JsonSetup config = new JsonSetup(1);
               JsonCodec serializer = new JsonCodec(config);
               KClass type = Reflection.getOrCreateKotlinClass(UpdateJson.class);
               List arguments = Collections.emptyList();
               // body.string() reads the whole body into memory; any exception from decoding is
               // caught below.
               Object updateJson = JsonDecoders.decoderFor(serializer, new TypeReference(type, arguments)).decode(body.string());
               outcome = new Pair(updateJson, status);
            } else {
               outcome = ResultKt.createFailure(new NullPointerException());
            }
         } else {
            // For an unsuccessful response, text that RepoHelper.containsHtml accepts becomes the
            // message "404 Not Found" whatever the real status. Otherwise the raw text is the
            // message, so a body of "rate limited" gives RuntimeException("rate limited").
            String str;
            if (body != null) {
               str = body.string();
            } else {
               // A missing body is given this text, which then goes through the same containsHtml
               // check.
               str = "404 Not Found";
            }
            outcome = RepoHelper.containsHtml(str) ?
               ResultKt.createFailure(new RuntimeException("404 Not Found")) :
               ResultKt.createFailure(new RuntimeException(str));
         }
      } catch (Exception e) {
         outcome = ResultKt.createFailure(e);
      }

      return new BoxedResult(outcome);
   }
}
