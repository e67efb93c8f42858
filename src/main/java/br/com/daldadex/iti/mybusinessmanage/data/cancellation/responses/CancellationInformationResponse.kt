/*
 * Gson fills this from cancellation information JSON, using empty-string and empty-list defaults
 * and null when final_value is missing. Its companion holds a private routine that turns an int
 * array into text by running each pair of ints through sixteen key-mixing rounds. All working
 * state for that routine sits in the shared CipherState2 object, guarded by its lock.
 */
package br.com.daldadex.iti.mybusinessmanage.data.cancellation.responses

import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultString
import com.google.gson.annotations.SerializedName
import o.CipherState2

data class CancellationInformationResponse(
    @SerializedName("type")
    val type: String = defaultString(),
    @SerializedName("title")
    val title: String = defaultString(),

    @SerializedName("icon")
    val icon: String = defaultString(),

    @SerializedName("content")
    val content: String = defaultString(),

    @SerializedName("cancellation_informations")
    val cancellationInformationDetailsResponse: List<CancellationInformationDetailsResponse> = listOf(),
    @SerializedName("final_value")
    val finalValueResponse: CancellationInformationFinalValueResponse? = null,

) {
    companion object {
        private var stepCounter = 1
        private var stepIndex = 0
        private val keyInts = intArrayOf(
            -1232766237, 185577812,
            -1789177875, 1686415204, -386021439, 1322399990, 473543767, -1988965902,
            -1955597079, -1798737664, 2044994892, -1157750119, -1439930861,
            -1919642454, -1293010277, 1324798642, 1891903068, 1211722919
        )

        // Decodes an obfuscated string with a 16-round Feistel cipher over pairs of ints
        private fun decryptString(size: Int, array: IntArray): String {
            return synchronized(CipherState2.lock) {
                val buffer = CharArray(4)
                // Each input int yields two chars, so the output is twice the array length; pairs
                // are read two ints at a time, so an odd-length array indexes past its end.
                val output = CharArray(array.size shl 1)
                // Copying keeps keyInts itself out of reach of the expandKey calls that receive
                // this table.
                val localKeys = keyInts.copyOf()
                CipherState2.index = 0
                while (CipherState2.index < array.size) {
                    buffer[0] = (array[CipherState2.index] shr 0x10).toChar()
                    buffer[1] = array[CipherState2.index].toChar()
                    buffer[2] = (array[CipherState2.index + 1] shr 0x10).toChar()
                    buffer[3] = array[CipherState2.index + 1].toChar()
                    // Splitting an int into high and low 16-bit chars and rejoining them gives the
                    // same bits back, e.g. 0x00010002 becomes chars 1 and 2, then (1 shl 16) + 2.
                    CipherState2.left = (buffer[0].code shl 0x10) + buffer[1].code
                    CipherState2.right = (buffer[2].code shl 0x10) + buffer[3].code
                    CipherState2.expandKey(localKeys)
                    // Each round XORs the left half with that round's key, feeds it through
                    // roundFunction into the right half, then swaps the halves.
                    for (round in 0 until 16) {
                        CipherState2.left = CipherState2.left xor localKeys[round]
                        CipherState2.right = CipherState2.roundFunction(CipherState2.left) xor CipherState2.right
                        val temp = CipherState2.left
                        CipherState2.left = CipherState2.right
                        CipherState2.right = temp
                    }
                    // Undoing the last round's swap and then XORing keys 16 and 17 into the halves
                    // finishes the block.
                    val temp = CipherState2.left
                    CipherState2.left = CipherState2.right
                    CipherState2.right = temp
                    CipherState2.right = CipherState2.right xor localKeys[16]
                    CipherState2.left = CipherState2.left xor localKeys[17]
                    buffer[0] = (CipherState2.left ushr 0x10).toChar()
                    buffer[1] = CipherState2.left.toChar()
                    buffer[2] = (CipherState2.right ushr 0x10).toChar()
                    buffer[3] = CipherState2.right.toChar()
                    CipherState2.expandKey(localKeys)
                    output[CipherState2.index shl 1] = buffer[0]
                    output[(CipherState2.index shl 1) + 1] = buffer[1]
                    output[(CipherState2.index shl 1) + 2] = buffer[2]
                    output[(CipherState2.index shl 1) + 3] = buffer[3]
                    CipherState2.index += 2
                }
                // Chars past size are dropped, so size must not exceed twice the array length.
                String(output, 0, size)
            }
        }
    }
}
