/*
 * Answers each OkHttp request by handing it to one of five handler functions chosen by its HTTP
 * method, and never passes it down the chain. The Request extension functions split the request
 * into a relative path, base URL, query parameters, body and headers, and the chosen handler
 * returns the Response. Two of the compared method names are built at run time by decodeString,
 * which runs under a lock on the shared DecodeState6 fields. Any other method throws
 * MethodNotSupportedException.
 */
package br.com.daldadex.iti.sdk.tetris.charon.okhttp.interceptor

import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import br.com.daldadex.iti.sdk.tetris2.charon.exception.MethodNotSupportedException
import kotlin.math.sign
import o.DecodeState6
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Charon interceptor
 */
class CharonRequestInterceptor : Interceptor {

    /**
     * Handlers without a body take, in order, the relative path, the base URL, the query parameter
     * map and the header map.
     */
    private lateinit var queryHandler: (String, String, Any?, Map<String, String>) -> Response
    private lateinit var deleteHandler: (String, String, Any?, Map<String, String>) -> Response
    /**
     * Handlers with a body take the relative path, the base URL, the body, the query parameter map
     * and the header map.
     */
    private lateinit var patchHandler: (String, String, Any?, Any?, Map<String, String>) -> Response
    private lateinit var bodyRequestHandler: (String, String, Any?, Any?, Map<String, String>) -> Response
    private lateinit var putHandler: (String, String, Any?, Any?, Map<String, String>) -> Response

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val baseUrl = request.baseUrl()
        val relativeUrl = request.relativeUrl()

        // Branches are tested top to bottom, and the first one whose string equals request.method
        // is used. PUT, PATCH and DELETE are compared as plain literals.
        return when (request.method) {
            // This branch value is recomputed by decodeString on each call. Its key and length
            // come from Android framework calls with fixed arguments. The when compares with
            // equals, so intern() does not change which branch matches.
            decodeString(
                (96 - View.getDefaultSize(0, 0)).toByte(),
                charArrayOf(),
                3 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
            ).intern() -> queryHandler.invoke(
                relativeUrl,
                baseUrl,
                request.requestParams(),
                request.extraHeaders()
            )
            "PUT" -> putHandler.invoke(
                relativeUrl,
                baseUrl,
                request.requestObject(),
                request.requestParams(),
                request.extraHeaders()
            )
            // This is the second computed branch value. It routes to bodyRequestHandler, which
            // also receives the body.
            decodeString(
                (17 - KeyEvent.normalizeMetaState(0)).toByte(),
                charArrayOf(),
                ExpandableListView.getPackedPositionForGroup(0).sign + 4
            ).intern() -> bodyRequestHandler.invoke(
                relativeUrl,
                baseUrl,
                request.requestObject(),
                request.requestParams(),
                request.extraHeaders()
            )
            "PATCH" -> patchHandler.invoke(
                relativeUrl,
                baseUrl,
                request.requestObject(),
                request.requestParams(),
                request.extraHeaders()
            )
            "DELETE" -> deleteHandler.invoke(
                relativeUrl,
                baseUrl,
                request.requestParams(),
                request.extraHeaders()
            )
            else -> throw MethodNotSupportedException()
        }
    }

    private companion object {
        private val cipherTable = charArrayOf()
        /**
         * This is the row length of the table. A char code c maps to row c / width and column c %
         * width; for example, code 7 with width 3 gives row 2, column 1.
         */
        private const val cipherWidth = '\u0003'

        // Decodes an encoded string literal: pairs of characters are looked up in the
        // cipher table, then every character is XORed with a fixed mask.
        private fun decodeString(key: Byte, encoded: CharArray, length: Int): String {
            // The lock serializes decodeString calls, because the index and scratch fields of
            // DecodeState6 are shared by every call.
            synchronized(DecodeState6.lock) {
                val table = cipherTable
                val width = cipherWidth.code
                val decoded = CharArray(length)
                val pairedLength: Int
                // With an odd length, the last character has no partner, so only the key is
                // subtracted from it.
                if (length % 2 != 0) {
                    pairedLength = length - 1
                    decoded[pairedLength] = encoded[pairedLength] - key.toInt()
                } else {
                    pairedLength = length
                }
                if (pairedLength > 1) {
                    DecodeState6.index = 0
                    while (DecodeState6.index < pairedLength) {
                        DecodeState6.firstChar = encoded[DecodeState6.index]
                        DecodeState6.secondChar = encoded[DecodeState6.index + 1]
                        // When both characters of a pair are equal, each one is only shifted down
                        // by the key and is not looked up in the table.
                        if (DecodeState6.firstChar == DecodeState6.secondChar) {
                            decoded[DecodeState6.index] = DecodeState6.firstChar - key.toInt()
                            decoded[DecodeState6.index + 1] = DecodeState6.secondChar - key.toInt()
                        } else {
                            DecodeState6.firstRow = DecodeState6.firstChar.code / width
                            DecodeState6.firstColumn = DecodeState6.firstChar.code % width
                            DecodeState6.secondRow = DecodeState6.secondChar.code / width
                            DecodeState6.secondColumn = DecodeState6.secondChar.code % width
                            // When the columns match, each row moves back by one and wraps around,
                            // so with width 3, row 0 becomes row 2.
                            if (DecodeState6.firstColumn == DecodeState6.secondColumn) {
                                DecodeState6.firstRow = (DecodeState6.firstRow + width - 1) % width
                                DecodeState6.secondRow = (DecodeState6.secondRow + width - 1) % width
                                val firstIndex = DecodeState6.firstRow * width + DecodeState6.firstColumn
                                val secondIndex = DecodeState6.secondRow * width + DecodeState6.secondColumn
                                decoded[DecodeState6.index] = table[firstIndex]
                                decoded[DecodeState6.index + 1] = table[secondIndex]
                            } else if (DecodeState6.firstRow == DecodeState6.secondRow) {
                                DecodeState6.firstColumn = (DecodeState6.firstColumn + width - 1) % width
                                DecodeState6.secondColumn = (DecodeState6.secondColumn + width - 1) % width
                                val firstIndex = DecodeState6.firstRow * width + DecodeState6.firstColumn
                                val secondIndex = DecodeState6.secondRow * width + DecodeState6.secondColumn
                                decoded[DecodeState6.index] = table[firstIndex]
                                decoded[DecodeState6.index + 1] = table[secondIndex]
                            } else {
                                val firstIndex = DecodeState6.firstRow * width + DecodeState6.secondColumn
                                val secondIndex = DecodeState6.secondRow * width + DecodeState6.firstColumn
                                decoded[DecodeState6.index] = table[firstIndex]
                                decoded[DecodeState6.index + 1] = table[secondIndex]
                            }
                        }
                        DecodeState6.index += 2
                    }
                }
                // The XOR runs over every position, including the unpaired trailing character.
                for (position in 0 until length) {
                    decoded[position] = (decoded[position].code xor 0x359a).toChar()
                }
                return String(decoded)
            }
        }
    }
}
