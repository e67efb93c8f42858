/*
 * Fetches the chargeback timeline from the API, passing the start key as text and, when no filter
 * is given, a string built by decodeString instead.
 */
package br.com.daldadex.iti.mybusinesschargeback.data.chargeback

import android.util.TypedValue

import br.com.daldadex.iti.mybusinesschargeback.data.chargeback.remote.responses.ChargebackTimelineResponse
import br.com.daldadex.iti.mybusinesschargeback.data.remote.MyBusinessApi

import crypto.CipherState3

import retrofit2.Response

class NetworkChargebackDataSource(
    private val api: MyBusinessApi
) : ChargebackDataSource {

    override suspend fun getTimeline(
        startKey: Long?,
        filter: String?
    ): Response<ChargebackTimelineResponse> {
        return api.getTimeline(
            startKey = startKey.toString(),
            filter = filter ?: decodeString(
                TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    .let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } + 41737,
                charArrayOf()
            ).intern()
        )
    }

    companion object {
        private var stringKey: Long = -6967121793056317805L

        // Decodes a string stored as XOR-masked characters
        private fun decodeString(key: Int, encoded: CharArray): String {
            // The key and loop index live in the shared CipherState3 fields, so the whole decode
            // runs under its lock to stop concurrent calls from overwriting each other's index.
            synchronized(CipherState3.lock) {
                CipherState3.key = key
                val decoded = CharArray(encoded.size)
                CipherState3.index = 0
                while (CipherState3.index < encoded.size) {
                    // Each character is XORed with its index times the key, then with stringKey,
                    // and truncated back to a char.
                    decoded[CipherState3.index] =
                        ((encoded[CipherState3.index].code xor (CipherState3.index * CipherState3.key)).toLong() xor stringKey)
                            .toInt().toChar()
                    CipherState3.index++
                }
                return String(decoded)
            }
        }
    }
}
