package com.garsato.mrepo

import com.garsato.mrepo.model.online.ModulesJson
import retrofit2.http.GET

/**
 * A repository's API below its URL (which ends in a slash).
 */
interface RepoApi {
    /**
     * The path is relative, so it resolves below the repository URL's trailing slash.
     */
    @GET("json/modules.json")
    suspend fun getModules(): ModulesJson
}
