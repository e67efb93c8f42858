/*
 * Holds one successful-payment timeline event as five string fields and has a private companion
 * routine that turns a char array back into a string, two chars at a time, using four fixed key
 * values.
 */
package br.com.daldadex.iti.openfinancecentral.domain.entity.vo

import crypto.StringCipherState

data class OPBSuccessPaymentVO(
    val date: String,
    val status: String,
    val pispName: String,
    val amount: String,
    val paymentId: String
) : OpenFinanceBaseTimeLineEventsVO() {

    private companion object {
        /**
         * The keys are used as Int code values: cipherKeyA and cipherKeyC feed the update of
         * work[0], and cipherKeyB and cipherKeyD feed the update of work[1].
         */
        val cipherKeyA = '\u82d8'.code
        val cipherKeyB = '\u96ca'.code
        val cipherKeyC = '\u8735'.code
        val cipherKeyD = '\ue3d2'.code

        // Decodes a string literal stored as enciphered char pairs (16 rounds per pair).
        fun decryptString(length: Int, cipherText: CharArray): String = synchronized(StringCipherState.lock) {
            val plain = CharArray(cipherText.size)
            // The index lives in shared StringCipherState, so it is reset at the start and only
            // changed while StringCipherState.lock is held.
            StringCipherState.index = 0
            val work = CharArray(2)
            // Each step reads index and index+1, so cipherText needs an even size or the second
            // read throws.
            while (StringCipherState.index < cipherText.size) {
                work[0] = cipherText[StringCipherState.index]
                work[1] = cipherText[StringCipherState.index + 1]
                var sum = 58224
                repeat(16) {
                    // Within a round, work[1] is undone before work[0]. sum falls by the same step
                    // each round, and toChar() wraps every result to 16 bits.
                    work[1] = (work[1].code - ((work[0].code + sum) xor ((work[0].code shl 4) + cipherKeyB) xor ((work[0].code ushr 5) + cipherKeyD))).toChar()
                    work[0] = (work[0].code - ((work[1].code + sum) xor ((work[1].code shl 4) + cipherKeyA) xor ((work[1].code ushr 5) + cipherKeyC))).toChar()
                    sum -= 0x9e37
                }
                plain[StringCipherState.index] = work[0]
                plain[StringCipherState.index + 1] = work[1]
                StringCipherState.index += 2
            }
            // Only the first length chars are returned, which drops padding left in the last pair.
            // A length above cipherText.size throws.
            String(plain, 0, length)
        }
    }
}
