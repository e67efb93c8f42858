/*
 * Sends chargeback contestation requests through MyBusinessApi, wrapping each call in
 * executeRequest. The fetch call puts the chargeback id in a path map and the rejection reason in
 * a body map. When no reason id is given, it falls back to a string built by decode. decode works
 * on StringDecryptor's shared static fields, so it holds that object's lock for the whole loop.
 */
package br.com.daldadex.iti.mybusinesschargeback.data.contestation

import android.view.ViewConfiguration
import br.com.daldadex.iti.mybusinesschargeback.data.contestation.remote.ChargeBackContestationResponse
import br.com.daldadex.iti.mybusinesschargeback.data.contestation.remote.ChargebackFileContestationRequest
import br.com.daldadex.iti.mybusinesschargeback.data.remote.MyBusinessApi
import br.com.daldadex.iti.mybusinesschargeback.data.remote.utils.executeRequest
import br.com.daldadex.iti.mybusinesschargeback.domain.defend.ChargeBackContestationRequest
import crypto.StringDecryptor

private const val STRING_KEY = 6360553495319926613L

// Decodes an obfuscated string constant
private fun decode(length: Int, chars: CharArray): String {
    // The lock is needed because index and position are shared fields; two threads running this
    // loop at once would overwrite each other's counters.
    synchronized(StringDecryptor.lock) {
        val decoded = StringDecryptor.decrypt(STRING_KEY, chars, length)
        StringDecryptor.index = 4
        while (StringDecryptor.index < decoded.size) {
            StringDecryptor.position = StringDecryptor.index - 4
            decoded[StringDecryptor.index] = (decoded[StringDecryptor.index].code.toLong() xor
                decoded[StringDecryptor.index % 4].code.toLong() xor
                (StringDecryptor.position * STRING_KEY)).toInt().toChar()
            StringDecryptor.index++
        }
        // The first four chars only act as the XOR mask in the loop and are dropped from the
        // returned string.
        return String(decoded, 4, decoded.size - 4)
    }
}

class ChargeBackContestationNetworkDataSource(
    private val api: MyBusinessApi
) : ChargeBackContestationDataSource {

    override suspend fun fetchChargeBackPayloadContestation(parameters: ChargeBackContestationRequest): ChargeBackContestationResponse {
        return executeRequest {
            val path = mapOf(
                "chargeback_id" to parameters.chargebackId
            )
            // Only a null reasonId triggers the decoded fallback; any non-null id, even an empty
            // one, is sent as is.
            val body = mapOf(
                "internal_document_api_rejection_reason" to (parameters.reasonId
                    ?: decode(ViewConfiguration.getKeyRepeatDelay().shr(16).plus(1), charArrayOf()).intern())
            )

            api.fetchChargeBackPayload(
                path = path,
                body = body
            )
        }
    }

    override suspend fun submitFilesToContestation(parameters: ChargebackFileContestationRequest): Void? {
        return executeRequest {
            api.submitFiles(parameters)
        }
    }
}
