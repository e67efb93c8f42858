/*
 * Runs named operations against a server whose links menu maps operation names to URLs.
 * makeSyncCall resolves the request path against baseUrl, then gets that URL's menu from the
 * session cache or fetches it, then finds the operation's URL and executes it with the caller's
 * headers plus signed headers. An expired-session reply clears the cached menu and the psychopomp
 * client and calls makeSyncCall again with retry raised by one. Every exception is reported to
 * errorTracker before being rethrown.
 */
package br.com.daldadex.iti.sdk.tetris.charon

import br.com.daldadex.iti.sdk.tetris.charon.exception.ConsecutiveExpiredSession
import br.com.daldadex.iti.sdk.tetris.charon.exception.FailedToRetrieveSessionException
import br.com.daldadex.iti.sdk.tetris.charon.exception.OperationNotFoundException
import br.com.daldadex.iti.sdk.tetris.charon.extension.isFailure
import br.com.daldadex.iti.sdk.tetris.charon.extension.isSessionExpired
import br.com.daldadex.iti.sdk.tetris.charon.menu.Links
import br.com.daldadex.iti.sdk.tetris.charon.model.CharonRequest
import br.com.daldadex.iti.sdk.tetris.charon.model.OperationRequestParams
import br.com.daldadex.iti.sdk.tetris.charon.session.CharonSession
import br.com.daldadex.iti.sdk.tetrissupport.cypher.CypherInfo
import br.com.daldadex.iti.sdk.tetrissupport.cypher.buildAwsHeaders
import br.com.daldadex.iti.sdk.tetrissupport.exception.HttpException
import com.google.gson.Gson
import java.io.IOException
import java.net.URL
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class CharonClient {

    private lateinit var requestHelper: RequestHelper
    private lateinit var httpClient: OkHttpClient
    private lateinit var baseUrl: URL
    private lateinit var gson: Gson
    /**
     * Cache of parsed menus keyed by the resolved request URL; it is shared by resolveLinks,
     * fetchLinks and the retry path.
     */
    private lateinit var session: CharonSession
    private lateinit var cypherInfo: CypherInfo
    private lateinit var errorTracker: ErrorTracker

    fun makeSyncCall(
            request: CharonRequest,
            requestBuilder: (url: String, awsHeaders: Map<String, String>, requestBuilder: Request.Builder, body: String, params: String?) -> Request,
            retry: Int = 0
    ): Response = with(request) {
        // Resolve url based on base url and the menu path of the request
        val url = baseUrl.toURI().resolve(menuRelativeUrl).toURL().toString()
        // Only HttpException changes this; other failures, including a missing operation, are
        // reported with this default and a status of 0.
        var errorType = "UNKOWN"
        var statusCode: Int? = 0
        try {
            val menu: Links? = resolveLinks(url, operationName, retry)

            return executeOperation(
                    OperationRequestParams(
                            menu,
                            url,
                            operationName,
                            requestObject,
                            requestParams,
                            extraHeaders,
                            requestBuilder
                    )
            ) {
                // Clearing the menu forces the next attempt to fetch fresh links. Trace: retry 0
                // expires, so this runs with 1; if that also expires, it runs with 2 and
                // resolveLinks throws.
                cleanPsychopompClient()
                session.removeSession(url)
                makeSyncCall(request, requestBuilder, retry + 1)
            }
                    ?: throw OperationNotFoundException(operationName)
        } catch (e: Exception) {
            if (e is HttpException) {
                errorType = "HTTP"
                // The status can be null when the exception carries no response, such as an
                // IOException while fetching the menu.
                statusCode = (e as HttpException).response?.code
            }
            errorTracker.report(ReportInfo(e, request, errorType, statusCode))
            throw e
        }

    }

    private fun resolveLinks(
            url: String,
            operationName: String,
            retry: Int
    ): Links? {
        // Allows the first attempt and one retry, so the second consecutive expired session
        // throws.
        if (retry > 1) {
            throw ConsecutiveExpiredSession()
        }
        // A blank operation name skips the menu, so the request goes straight to the resolved path
        // URL.
        return if (operationName.isNotBlank()) {
            val cachedMenu = if (session.hasSession(url)) session.getSession(url) else fetchLinks(url)
            // The menu is stored again even on a cache hit. This is needed after fetchLinks
            // because its finally block has just removed the entry.
            session.putSession(url, cachedMenu)
            cachedMenu
        } else {
            null
        }
    }

    private fun String.isNotBlank() = !isBlank()

    private fun fetchLinks(url: String): Links {
        var sessionResponse: Response? = null
        try {
            cleanPsychopompClient()
            // The menu request uses only the signed headers, with empty body and params.
            sessionResponse = httpClient.newCall(buildMenuRequest(url)).execute()
            val responseBody = sessionResponse.body?.string()
            if (sessionResponse.isFailure() || responseBody == null) {
                throw FailedToRetrieveSessionException(url)
            }
            return Links.parse(responseBody)
        } catch (exception: IOException) {
            // If execute itself threw, sessionResponse is still null here.
            throw HttpException(sessionResponse, exception)
        } finally {
            // This runs on success and on failure alike, so a failed fetch leaves no stale menu
            // behind.
            session.removeSession(url)
        }
    }

    fun cleanPsychopompClient() {
        br.com.daldadex.sdk.android.psychopomp.CharonClient.clean()
    }

    // Builds the request that fetches the menu of operations
    private fun buildMenuRequest(url: String) =
            requestHelper.buildRequest(
                    url,
                    buildAwsHeaders(cypherInfo),
                    Request.Builder(),
                    "",
                    ""
            )

    // Make the operation request
    private fun executeOperation(
            operationRequestParams: OperationRequestParams,
            retry: () -> Response
    ) =
            with(operationRequestParams) {
                // Resolve operation url from menu
                val operationUrl = resolveOperationUrl(this)

                operationUrl?.run {
                    // Strings pass through unchanged and other objects become JSON. For example, a
                    // null requestParams becomes the text "null" through Gson.
                    val bodyString = toBodyString(requestObject)
                    val paramsString = toBodyString(requestParams)

                    // Build request and execute the call
                    val request = requestBuilder(
                            this@run,
                            extraHeaders + buildAwsHeaders(cypherInfo),
                            Request.Builder(),
                            bodyString,
                            paramsString
                    )
                    // The outer run returns null when operationUrl is null, and makeSyncCall turns
                    // that into OperationNotFoundException.
                    val response = httpClient.newCall(request).execute()

                    // If there's any problem with the call throws an exception or retries if needed
                    when {
                        // The expired-session check comes before success, so such replies always
                        // retry. The response is closed first so it is not left open during the
                        // retry.
                        response.isSessionExpired() -> {
                            response.close()
                            retry()
                        }
                        response.isSuccessful -> {
                            response
                        }
                        else -> {
                            // The failing response is kept inside the exception so makeSyncCall
                            // can read its status code.
                            throw HttpException(response)
                        }
                    }
                }
            }

    // Resolve url based on operation name and fetched menu
    private fun resolveOperationUrl(
            operationRequestParams: OperationRequestParams
    ) =
            when {
                operationRequestParams.operationName.isNotBlank() -> {
                    // The first operation whose name matches exactly is used. No menu or no match
                    // gives null.
                    operationRequestParams.menu?.operations?.find {
                        it.name == operationRequestParams.operationName
                    }?.url
                }
                else -> {
                    // This is the URL resolved from the request path in makeSyncCall.
                    operationRequestParams.baseRequestUrl
                }
            }

    private fun toBodyString(requestObject: Any?): String {
        // A String is sent as is rather than JSON-encoded, which would add quotes.
        return if (requestObject is String) {
            requestObject
        } else {
            gson.toJson(requestObject)
        }
    }

}
