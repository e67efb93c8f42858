/*
 * Implements ToggleRemoteSource on top of ToggleApi. The requested toggle ids are joined into one
 * string and sent as the single "ids" query parameter, and the API's list is returned as is. The
 * join separator comes from the companion's decode helper. That helper keeps its loop key and
 * index in the shared XorDecoderState fields, not in locals, so it runs under that object's lock
 * to stop concurrent decodes from overwriting each other's position.
 */
package br.com.daldadex.iti.creditcard.common.toggle.remote

import android.view.ViewConfiguration
import br.com.daldadex.iti.creditcard.common.toggle.data.ToggleRemoteSource
import decoder.XorDecoderState

class ToggleRemoteSourceImpl(private val api: ToggleApi) : ToggleRemoteSource {

    override suspend fun fetchToggles(ids: List<String>): List<ToggleResponse> {
        // An empty ids list yields an empty parameter value, and a single id is sent without any
        // separator.
        val param = ids.joinToString(
            separator = decode(43573 - (ViewConfiguration.getFadingEdgeLength() shr 16), charArrayOf()).intern()
        )
        return api.fetchToggles(mapOf("ids" to param))
    }

    companion object {
        private const val DECODE_KEY = 7416464294766397283L

        // Decodes an encoded string by XOR-ing each character with its position times the key and a fixed long key
        private fun decode(key: Int, chars: CharArray): String {
            // The key and index live in shared fields, so the whole loop must stay inside this
            // lock, or another caller could reset them mid-decode.
            synchronized(XorDecoderState.lock) {
                XorDecoderState.key = key
                val decoded = CharArray(chars.size)
                XorDecoderState.index = 0
                while (XorDecoderState.index < chars.size) {
                    decoded[XorDecoderState.index] =
                        ((chars[XorDecoderState.index].code xor (XorDecoderState.index * XorDecoderState.key)).toLong() xor DECODE_KEY)
                            .toInt()
                            .toChar()
                    XorDecoderState.index++
                }
                return String(decoded)
            }
        }
    }
}
