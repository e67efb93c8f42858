/*
 * Turns an OkHttp Response into a Gson JsonObject holding the status code, content length, body
 * text, media type, byte count, message and headers. The body is read only when the declared
 * length is positive, and its text is added only when isLoggable accepts the bytes. Each property
 * name comes from getValue, which runs a 16-round routine over a char array while holding
 * StringCipherState.lock.
 */
package br.com.daldadex.sdk.android.cloud.serializer

import br.com.daldadex.sdk.android.cloud.endpoint.model.Header
import br.com.daldadex.sdk.android.cloud.utils.GSON
import br.com.daldadex.sdk.android.cloud.utils.headerList
import br.com.daldadex.sdk.android.cloud.utils.isLoggable

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

import kotlin.text.Charsets

import crypto.StringCipherState

import okhttp3.Response

class ResponseAdapter : JsonSerializer<Response> {

  override fun serialize(
    src: Response, typeOfSrc: Type?, context: JsonSerializationContext?
  ): JsonElement {
    // A null body gives 0, so no bytes are read, and an unknown length of -1 is also skipped by
    // the check below but is still reported as -1.
    val lenght: Long = src.body?.contentLength() ?: 0L
    // With a null body, contentType() is null and toString() gives the text "null".
    val mediaType = src.body?.contentType().toString()
    val bytesArray = if (lenght > 0L) {
      // request(lenght) asks the source to buffer that many bytes before the buffer is read out as
      // a byte array.
      src.body?.source()?.apply { request(lenght) }?.buffer?.readByteString()?.toByteArray()
    } else {
      null
    }

    val headers: List<Header> = src.headerList()
    val code = src.code
    val transport: JsonObject = JsonObject().apply {
      addProperty(getValue(4, charArrayOf()), code)
      addProperty(getValue(6, charArrayOf()), lenght)
      if (bytesArray.isLoggable()) {
        addProperty(getValue(4, charArrayOf()), bytesArray?.toString(Charsets.UTF_8))
      }
      addProperty(getValue(12, charArrayOf()), mediaType)
      // With no bytes, size is null, and addProperty stores JsonNull.
      addProperty(getValue(5, charArrayOf()), bytesArray?.size)
      addProperty(getValue(7, charArrayOf()), src.message)
      add(getValue(7, charArrayOf()), GSON.toJsonTree(headers))
    }
    return transport
  }

  internal companion object {

    /** Round keys used by [getValue]. */
    private val keyA = '\u519a'

    private val keyB = '\u2b29'

    private val keyC = '\ud949'

    private val keyD = '\ucb67'

    /** Decodes an obfuscated string, two characters per block, and returns its first [length] characters. */
    private fun getValue(length: Int, encoded: CharArray): String {
      return synchronized(StringCipherState.lock) {
        val decoded = CharArray(encoded.size)
        // index is shared state, so it is reset on every call and only touched while holding the
        // lock.
        StringCipherState.index = 0
        val block = CharArray(2)
        while (StringCipherState.index < encoded.size) {
          block[0] = encoded[StringCipherState.index]
          block[1] = encoded[StringCipherState.index + 1]
          var sum = 58224
          var round = 0
          // Each round updates one half of the block from the other using the four keys and the
          // running sum, which drops by a fixed step each round.
          while (round < 16) {
            block[1] = (block[1].code - ((block[0].code + sum) xor
                ((block[0].code shl 4) + keyB.code) xor
                ((block[0].code ushr 5) + keyD.code))).toChar()
            block[0] = (block[0].code - ((block[1].code + sum) xor
                ((block[1].code shl 4) + keyA.code) xor
                ((block[1].code ushr 5) + keyC.code))).toChar()
            sum -= 40503
            round++
          }
          decoded[StringCipherState.index] = block[0]
          decoded[StringCipherState.index + 1] = block[1]
          StringCipherState.index += 2
        }
        // Only the first length characters are returned, and the rest of the decoded array is
        // dropped.
        String(decoded, 0, length)
      }
    }
  }
}
