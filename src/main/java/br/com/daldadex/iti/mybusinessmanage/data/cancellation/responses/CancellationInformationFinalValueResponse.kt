/*
 * Holds one name and value pair that Gson reads from the "name" and "value" JSON keys, each
 * falling back to defaultString() when absent, and its companion keeps a private routine that
 * rebuilds text from a fixed char table.
 */
package br.com.daldadex.iti.mybusinessmanage.data.cancellation.responses

import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultString
import com.google.gson.annotations.SerializedName
import o.DecodeState2

data class CancellationInformationFinalValueResponse (
    @SerializedName("name")
    val name: String = defaultString(),
    @SerializedName("value")
    val value: String = defaultString(),
) {
    companion object {
        private var cycleCounter = 0
        private var cycleIndex = 1
        private val keyChars = charArrayOf('\ueb2a', '\u744c', '\ud5d2', '\u357a', '\u96fd')
        private val keyLong = 2598725223970676593L

        // Decodes an obfuscated string by XOR-ing the key chars with an index-dependent mask
        private fun decryptString(lengthMask: Int, maskInt: Int, xorValue: Char): String {
            // The loop counter lives in the shared DecodeState2 object, so holding its lock keeps
            // two concurrent calls from stepping each other's index.
            return synchronized(DecodeState2.lock) {
                val resultChars = CharArray(lengthMask)
                DecodeState2.index = 0
                while (DecodeState2.index < lengthMask) {
                    // Each char is the table char at index plus maskInt, XORed with index times
                    // keyLong and with xorValue, cut to 16 bits; at index 0 it is just table char
                    // XOR xorValue, and lengthMask plus maskInt above 5 overruns keyChars.
                    resultChars[DecodeState2.index] =
                        (((keyChars[DecodeState2.index + maskInt].code.toLong()) xor (DecodeState2.index * keyLong) xor xorValue.code.toLong()).toInt().toChar())
                    DecodeState2.index++
                }
                String(resultChars)
            }
        }
    }
}
