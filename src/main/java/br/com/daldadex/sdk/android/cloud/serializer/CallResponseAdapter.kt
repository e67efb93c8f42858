/*
 * Turns a CallResponse into a Gson JsonObject holding its status code, its body as text when the
 * body passes the isLoggable check, its message, and the headers of its raw response as a JSON
 * tree. The property names are not literals: each comes from the companion's decoder, which undoes
 * a 16-round cipher over pairs of chars using four fixed key chars, under the lock of
 * StringCipherState. The serializer also advances two companion counters as it takes each branch.
 */
package br.com.daldadex.sdk.android.cloud.serializer

import br.com.daldadex.sdk.android.cloud.endpoint.model.Header
import br.com.daldadex.sdk.android.cloud.endpoint.request.CallResponse
import br.com.daldadex.sdk.android.cloud.utils.GSON
import br.com.daldadex.sdk.android.cloud.utils.headerList
import br.com.daldadex.sdk.android.cloud.utils.isLoggable
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import crypto.StringCipherState
import java.lang.reflect.Type
import kotlin.text.Charsets

class CallResponseAdapter : JsonSerializer<CallResponse> {
    companion object {
        private var key0 = '\u47d9'
        private var key1 = '\u38ac'
        private var key2 = '\uc787'
        private var key3 = '\u72cb'
        private var guardIndex = 1
        private var guardCounter = 0

        private fun decryptString(length: Int, encrypted: CharArray): String {
            // The loop is driven by the shared index field of StringCipherState, so without this
            // lock two decodes running at once would skip or repeat pairs.
            synchronized(StringCipherState.lock) {
                val decrypted = CharArray(encrypted.size)
                StringCipherState.index = 0
                val block = CharArray(2)
                while (StringCipherState.index < encrypted.size) {
                    block[0] = encrypted[StringCipherState.index]
                    block[1] = encrypted[StringCipherState.index + 1]
                    // sum starts at 58224 and drops by 40503 each round, to 17721 after the first;
                    // it stays an Int and is never wrapped, but only the low 16 bits of each
                    // result survive the toChar conversion.
                    var sum = 58224
                    var round = 16
                    while (round > 0) {
                        // Each round first restores the second char from the first using key2 and
                        // key3, then the first from the updated second using key0 and key1; this
                        // order must be kept or the pair will not decode.
                        block[1] =
                            (block[1].code - ((block[0].code + sum) xor ((block[0].code shl 4) + key2.code) xor ((block[0].code ushr 5) + key3.code))).toChar()
                        block[0] =
                            (block[0].code - ((block[1].code + sum) xor ((block[1].code shl 4) + key0.code) xor ((block[1].code ushr 5) + key1.code))).toChar()
                        sum -= 40503
                        round--
                    }
                    decrypted[StringCipherState.index] = block[0]
                    decrypted[StringCipherState.index + 1] = block[1]
                    StringCipherState.index += 2
                }
                return String(decrypted, 0, length)
            }
        }
    }

    override fun serialize(
        src: CallResponse,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        val rawResponse = src.rawResponse
        // list stays null when there is no raw response; toJsonTree then yields JsonNull, so the
        // headers property is written as null rather than left out.
        val list: List<Header>?
        if (rawResponse != null) {
            list = rawResponse.headerList()
            guardCounter = (guardIndex + 49) % 128
        } else {
            guardIndex = (guardCounter + 77) % 128
            list = null
        }
        val code = src.code()
        val jsonObject = JsonObject()
        jsonObject.addProperty(decryptString(4, charArrayOf()), code)
        var str: String? = null
        // The body property is added only when isLoggable passes; if it passes but body is null,
        // addProperty stores JSON null under that key.
        if (src.body.isLoggable()) {
            val body = src.body
            if (body != null) {
                // The body bytes are always read as UTF-8, whatever charset the response itself
                // declares.
                str = String(body, Charsets.UTF_8)
            }
            jsonObject.addProperty(decryptString(4, charArrayOf()), str)
            guardCounter = (guardIndex + 81) % 128
        }
        jsonObject.addProperty(decryptString(7, charArrayOf()), src.message())
        jsonObject.add(decryptString(7, charArrayOf()), GSON.toJsonTree(list))
        return jsonObject
    }
}
