/*
 * Turns OkHttp responses into the SDK's CloudRawResponse and checks whether a response carries
 * encrypted content. toCloudRawResponse buffers the body bytes, copies the code and message, and
 * collects the headers through headerList. isEncrypted compares one response header against the
 * prefix from the shared charonEncryption.
 */
package br.com.daldadex.sdk.android.cloud.utils

import br.com.daldadex.sdk.android.cloud.endpoint.client.CloudContentProvider
import br.com.daldadex.sdk.android.cloud.endpoint.model.Header
import br.com.daldadex.sdk.android.cloud.endpoint.response.CloudRawResponse

import obfuscation.StringDecryptor

import okhttp3.Response

private const val RESPONSE_STRING_KEY = 1682811004229657660L

/**
 * The comparison ignores case, and a missing header makes the result false.
 */
internal fun Response.isEncrypted(): Boolean {
    val contentType = header(decodeString(0, charArrayOf()).intern())
    val prefix = CloudContentProvider.charonEncryption.prefix()
    return contentType?.equals(prefix, true) ?: false
}

internal fun Response.toCloudRawResponse(): CloudRawResponse {

    // A missing body gives 0, and OkHttp reports -1 for an unknown length; in either case no bytes
    // are read and the body stays null.
    val size = body?.contentLength() ?: 0L
    val contentType = body?.contentType().toString()

    val byteArray = if (size > 0) {
        body?.source()?.apply {
            // Asks the source to buffer size bytes; readByteString then takes whatever the buffer
            // holds.
            request(size)
        }?.buffer?.readByteString()?.toByteArray()
    } else null

    return byteArray.let {
        CloudRawResponse(
            body = it,
            code = code,
            message = message,
            headers = headerList(),
            contentLength = size,
            contentType = contentType
        )
    }
}

/**
 * Keeps header order and repeated names, with one Header for each name-value pair.
 */
internal fun Response.headerList(): List<Header> = headers.let { headers ->
    val list = mutableListOf<Header>()
    for (i in 0 until headers.size) {
        list.add(Header(headers.name(i), headers.value(i)))
    }
    list
}

// Decodes an obfuscated string; the first four chars of the prepared array are the key block and are dropped.
private fun decodeString(seed: Int, chars: CharArray): String {
    // Holds the decryptor lock because index and offset are shared fields that the loop changes.
    synchronized(StringDecryptor.lock) {
        val decoded = StringDecryptor.prepare(RESPONSE_STRING_KEY, chars, seed)
        StringDecryptor.index = 4
        while (StringDecryptor.index < decoded.size) {
            StringDecryptor.offset = StringDecryptor.index - 4
            decoded[StringDecryptor.index] =
                ((decoded[StringDecryptor.index].code xor decoded[StringDecryptor.index % 4].code).toLong() xor
                    StringDecryptor.offset * RESPONSE_STRING_KEY).toInt().toChar()
            StringDecryptor.index++
        }
        return String(decoded, 4, decoded.size - 4)
    }
}
