package br.com.daldadex.sdk.cms.repository

import br.com.daldadex.sdk.cms.commons.CMSCommons
import br.com.daldadex.sdk.cms.exception.CMSException
import br.com.daldadex.sdk.cms.model.CMSParameters
import br.com.daldadex.sdk.cms.model.enums.CMSTypeSearch
import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.io.IOException
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Fetches CMS content over HTTP: the REST API answers the entries of the content type
 * [CMSParameters.content] (or its entry [CMSParameters.entryId]), the GraphQL API answers
 * [CMSParameters.query]. The credentials go as headers, the environment as a query parameter.
 * The answer is read into [CMSParameters.clazz] when it is a type, else returned as text.
 */
class CMSRepositoryImpl(private val params: CMSParameters) : CMSRepository {

    @Suppress("UNCHECKED_CAST")
    override suspend fun <T> search(): T = withContext(Dispatchers.IO) {
        try {
            val body = client.newCall(request()).execute().use { response ->
                val text = response.body?.string().orEmpty()
                if (!response.isSuccessful) throw CMSException("CMS answered ${response.code}: $text")
                text
            }
            val type = params.clazz as? Type
            (if (type != null) gson.fromJson<Any>(body, type) else body) as T
        } catch (exception: IOException) {
            throw CMSException(exception.message ?: exception.toString(), exception)
        } catch (exception: JsonParseException) {
            throw CMSException(exception.message ?: exception.toString(), exception)
        }
    }

    private fun request(): Request {
        val url = when (params.typeSearch) {
            CMSTypeSearch.GRAPHQL -> graphQlBaseUrl.toHttpUrl().newBuilder()
                .addPathSegment(params.apiKey)
                .addQueryParameter("query", params.query.orEmpty())
            CMSTypeSearch.REST -> restBaseUrl.toHttpUrl().newBuilder()
                .addPathSegment(params.content.orEmpty())
                .addPathSegment("entries")
                .apply { params.entryId?.let { addPathSegment(it) } }
        }.addQueryParameter("environment", params.environment.value).build()
        return Request.Builder().url(url)
            .header(CMSCommons.API_KEY, params.apiKey)
            .header(CMSCommons.ACCESS_TOKEN, params.accessToken)
            .build()
    }

    companion object {
        private val client = OkHttpClient()
        private val gson = Gson()

        /** Base of the REST API; a setting, so that tests point it at a local server. */
        @JvmStatic
        var restBaseUrl: String = CMSCommons.URL_CMS_BASE

        /** Base of the GraphQL API; a setting, like [restBaseUrl]. */
        @JvmStatic
        var graphQlBaseUrl: String = CMSCommons.URL_CMS_GRAPHQL_BASE
    }
}
