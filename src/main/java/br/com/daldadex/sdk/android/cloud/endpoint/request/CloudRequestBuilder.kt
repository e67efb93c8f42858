/*
 * Turns a CloudRequestInfo into an OkHttp Request.Builder. It first lets the optional interceptor
 * alter the info, then runs the removeDuplicated, validate and print steps on it. After that it
 * picks the URL and applies the method, body, headers and parameters.
 */
package br.com.daldadex.sdk.android.cloud.endpoint.request

import br.com.daldadex.sdk.android.cloud.endpoint.interceptor.IAuthenticationInterceptor
import br.com.daldadex.sdk.android.cloud.exception.CloudIllegalArgumentException
import br.com.daldadex.sdk.android.cloud.exception.ExceptionAdvice
import br.com.daldadex.sdk.android.cloud.utils.methodAndBody
import br.com.daldadex.sdk.android.cloud.utils.print
import br.com.daldadex.sdk.android.cloud.utils.protectedHeaders
import br.com.daldadex.sdk.android.cloud.utils.protectedParameters
import br.com.daldadex.sdk.android.cloud.utils.removeDuplicated
import br.com.daldadex.sdk.android.cloud.utils.removeEndSlashes
import br.com.daldadex.sdk.android.cloud.utils.unprotectedHeaders
import br.com.daldadex.sdk.android.cloud.utils.validate
import okhttp3.Request

class CloudRequestBuilder(private val requestInfo: CloudRequestInfo, private val cloudInterceptor: IAuthenticationInterceptor?) {
    @Throws(CloudIllegalArgumentException::class)
    internal fun build(): Request.Builder {
        // Runs first so whatever the interceptor changes also goes through the steps below.
        cloudInterceptor?.intercept(requestInfo)
        removeDuplicated(requestInfo)
        validate(requestInfo)
        requestInfo.print()

        // Entry-point calls go to entryPointUrl and all others use requestUrl.
        val requestUrl: String = if (!requestInfo.isEntryPointCall) {
            requestInfo.requestUrl
        } else {
            requestInfo.entryPointUrl
        }

        val requestBuilder = Request.Builder()
            .url(requestUrl.removeEndSlashes())

        // Only an IllegalArgumentException from these four steps is rewrapped through
        // ExceptionAdvice together with the request info. The builder is returned unbuilt, so
        // callers can still add to it.
        try {
            requestBuilder.methodAndBody(requestInfo)
            requestBuilder.unprotectedHeaders(requestInfo)
            requestBuilder.protectedHeaders(requestInfo)
            requestBuilder.protectedParameters(requestInfo)
        } catch (ex: IllegalArgumentException) {
            throw ExceptionAdvice.illegalArgumentException(ex, requestInfo)
        }
        return requestBuilder
    }
}
