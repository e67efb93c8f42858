/*
 * Prepares OkHttp requests for the cloud client. encryptBody reads the original body as UTF-8 text
 * through readUtf8, encrypts it with the shared charonEncryption, and wraps the result in a new
 * RequestBody that keeps the original content type. notNullTag fetches a typed request tag or
 * fails.
 */
package br.com.daldadex.sdk.android.cloud.utils

import br.com.daldadex.sdk.android.cloud.endpoint.client.CloudContentProvider
import br.com.daldadex.sdk.android.cloud.exception.ExceptionAdvice

import obfuscation.CipherState

import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody

import okio.Buffer
import okio.BufferedSink
import okio.ByteString.Companion.encodeUtf8

private const val REQUEST_STRING_KEY = -4914879397502996855L

/**
 * A null body yields null through the elvis. A body whose toString is empty is returned unchanged.
 * A null hrp gives a body that reports length 0 and writes no bytes.
 */
internal fun Request.encryptBody(hrp: String?): RequestBody? = body?.let { requestBody ->
    if (requestBody.toString().isEmpty()) {
        requestBody
    } else {
        val uncryptedContent = requestBody.readUtf8()
        val encryptedContent =
            hrp?.let { CloudContentProvider.charonEncryption.encrypt(it, uncryptedContent.toByteArray()) }
        object : RequestBody() {
            override fun contentType(): MediaType? {
                return requestBody.contentType()
            }

            override fun contentLength(): Long {
                return encryptedContent?.length?.toLong() ?: 0
            }

            override fun writeTo(sink: BufferedSink) {
                encryptedContent?.let {
                    it.encodeUtf8()?.let { byteString ->
                        sink.write(byteString)
                    }
                }
            }
        }
    }
} ?: body

/**
 * Writes the body into a fresh Buffer and reads it back, so the body's writeTo runs once per call.
 */
internal fun RequestBody.readUtf8(): String = Buffer().let { buffer ->
    writeTo(buffer)
    buffer.readUtf8()
}

/**
 * Returns the tag stored under type, or throws a cloud runtime exception whose message includes
 * the class name.
 */
internal fun <T> Request.notNullTag(type: Class<out T>): T =
    tag(type) ?: throw ExceptionAdvice.cloudRuntimeException(
        decodeString(45247, charArrayOf()).intern() + type.name + decodeString(43313, charArrayOf()).intern()
    )

// Decodes an obfuscated string by XOR-ing each char with its index times the seed and a fixed key.
private fun decodeString(seed: Int, chars: CharArray): String {
    // The lock guards CipherState.seed and index, which the loop reads and advances; concurrent
    // calls without it would interleave their indexes.
    synchronized(CipherState.lock) {
        CipherState.seed = seed
        val decoded = CharArray(chars.size)
        CipherState.index = 0
        while (CipherState.index < chars.size) {
            decoded[CipherState.index] =
                ((chars[CipherState.index].code xor (CipherState.index * CipherState.seed)).toLong() xor REQUEST_STRING_KEY)
                    .toInt().toChar()
            CipherState.index++
        }
        return String(decoded)
    }
}
