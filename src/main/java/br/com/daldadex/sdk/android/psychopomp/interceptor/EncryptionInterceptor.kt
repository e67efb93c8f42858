package br.com.daldadex.sdk.android.psychopomp.interceptor

import br.com.daldadex.sdk.android.psychopomp.Session

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody

import okio.Buffer
import okio.BufferedSink
import okio.ByteString.Companion.encodeUtf8

/**
 * This is the Interceptor used to encrypt the request data that will be sent through the
 * okHttp client. It uses the Session's encrypt and decrypt interfaces.
 */
class EncryptionInterceptor : Interceptor {

    private val prefix = Session.prefix()

    /**
     * Intercepts the call to encrypt the request data and decrypt the response
     *
     * @param chain - Interceptor Chain to be used
     * @return Response - Decrypted response
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        return if (originalRequest.body != null &&
            originalRequest.body.toString().isNotEmpty()) {
            val response = chain.proceed(interceptRequest(originalRequest))
            interceptResponse(response)
        } else {
            val response = chain.proceed(originalRequest)
            interceptResponse(response)
        }
    }

    /**
     * Encrypt the body of the request
     *
     * @param originalRequest - Original Request to be modified
     * @return Request - Encrypted request
     */
    private fun interceptRequest(originalRequest: Request): Request {

        val requestBuffer = Buffer()
        var bodyEncoded: String
        originalRequest.body!!.writeTo(requestBuffer)
        val body = requestBuffer.readUtf8()

        val encryptedRequestBody: Request = if (!Session.hasNotHrp()) {
            bodyEncoded = prefix + Session.encrypt(body)
            originalRequest.newBuilder().method(
                originalRequest.method,
                encryptRequestBody(originalRequest.body!!, bodyEncoded)
            ).build()
        } else {
            originalRequest
        }
        return encryptedRequestBody
    }

    /**
     * Creates a new RequestBody that writes the already encrypted payload and keeps the
     * content type of the original body
     *
     * @param body - Original request body
     * @param encryptedRequestBody - Encrypted request body
     */
    private fun encryptRequestBody(
        body: RequestBody,
        encryptedRequestBody: String
    ): RequestBody {
        val requestBody: RequestBody = object : RequestBody() {
            override fun contentType(): MediaType? {
                return body.contentType()
            }

            override fun contentLength(): Long {
                return encryptedRequestBody.length.toLong()
            }

            @Throws(IOException::class)
            override fun writeTo(sink: BufferedSink) {
                sink.write(encryptedRequestBody.encodeUtf8())
            }
        }
        return requestBody
    }

    /**
     * Decrypt the response
     *
     * @param originalResponse - Original Response to be modified
     * @return Response - Decrypted response
     */
    private fun interceptResponse(originalResponse: Response): Response {
        var decryptedResponse = originalResponse
        val originalBody = originalResponse.body ?: return originalResponse

        if (originalBody.toString().isNotEmpty()) {
            val bodyRaw = originalBody.string()

            if (Session.hasNotHrp()) {
                return originalResponse.newBuilder()
                    .body(ResponseBody.create(originalBody.contentType(), bodyRaw))
                    .build()
            }
            // Only bodies carrying the prefix are encrypted; the others are passed on as they are
            val decryptedBody = if (startsWith(bodyRaw)) {
                Session.decrypt(bodyRaw.substring(prefix.length))
            } else {
                bodyRaw.toByteArray()
            }
            decryptedResponse = originalResponse.newBuilder()
                .body(ResponseBody.create(originalBody.contentType(), decryptedBody))
                .build()
        }
        return decryptedResponse
    }

    /**
     * Creates validation to check if response is already encrypted
     *
     * @param originalResponse - Response to be validated
     * @return Boolean - Whether the response starts with the encryption prefix
     */
    private fun startsWith(
        originalResponse: String
    ): Boolean {
        return originalResponse.startsWith(prefix)
    }
}
