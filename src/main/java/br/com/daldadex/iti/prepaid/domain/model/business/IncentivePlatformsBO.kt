/*
 * Holds a title and a description, with equality and hashing based on both fields. Each getter,
 * equals, hashCode and toString also updates two counters in the companion object. These counters
 * are shared by every instance. The companion also keeps four key chars and a decrypt routine that
 * works on char pairs under a shared lock.
 */
package br.com.daldadex.iti.prepaid.domain.model.business

import crypto.StringCipherState

class IncentivePlatformsBO(
    private val title: String,
    private val description: String
) {
    /**
     * Sets sequenceSeed to (sequenceIndex + 51) mod 128 and returns title; for example, an index
     * of 34 gives a next value of 85 and a seed of 85.
     */
    fun getTitle(): String {
        val next = sequenceIndex + 51
        sequenceSeed = next % 128
        val result = title
        if (next % 2 == 0) {
            val missing: Array<Any>? = null
            missing!!.size
        }
        return result
    }

    /**
     * Overwrites sequenceIndex twice from sequenceSeed, ending at (seed + 33) mod 128, and returns
     * description unchanged; a seed of 1 leaves the index at 34.
     */
    fun getDescription(): String {
        sequenceIndex = (sequenceSeed + 23) % 128
        val result = description
        sequenceIndex = (sequenceSeed + 33) % 128
        return result
    }

    /**
     * Checks reference identity, then type, then title, then description; the counter updates in
     * some branches never change the Boolean that is returned.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> {
                sequenceSeed = (sequenceIndex + 121) % 128
                true
            }
            other !is IncentivePlatformsBO -> {
                sequenceSeed = (sequenceIndex + 99) % 128
                false
            }
            title != other.title -> false
            description != other.description -> {
                sequenceSeed = (sequenceIndex + 31) % 128
                false
            }
            else -> true
        }
    }

    /**
     * Sets sequenceIndex to (seed + 115) mod 128 and chooses a formula by the parity of that sum.
     * With a seed of 1 the sum is 116, which is even, so the method uses 31 times the title hash
     * plus the description hash. That formula matches equals.
     */
    override fun hashCode(): Int {
        val next = sequenceSeed + 115
        sequenceIndex = next % 128
        val result = if (next % 2 != 0) (title.hashCode() ushr 32) - description.hashCode()
            else 31 * title.hashCode() + description.hashCode()
        sequenceSeed = (sequenceIndex + 3) % 128
        return result
    }

    /**
     * Builds the text from both fields first; the counter update that follows does not affect the
     * result.
     */
    override fun toString(): String {
        val result = "IncentivePlatformsBO(title=$title, description=$description)"
        val next = sequenceSeed + 99
        sequenceIndex = next % 128
        if (next % 2 != 0) {
            val missing: IncentivePlatformsBO? = null
            missing!!.superHashCode()
        }
        return result
    }

    /**
     * Returns the identity-based hash from Any, not the value-based hash defined above.
     */
    private fun superHashCode(): Int = super.hashCode()

    companion object {
        // Key chars A and C feed the update of the first char in each pair, and B and D feed the
        // update of the second char.
        private var cipherKeyA = '\u66e9'
        private var cipherKeyB = '\ub817'
        private var cipherKeyC = '\u1601'
        private var cipherKeyD = '\u4d8e'

        // Decodes pairs of chars with a 16-round TEA-style cipher and keeps the first len chars.
        private fun decrypt(len: Int, cipherText: CharArray): String {
            // The loop position lives in the shared StringCipherState.index, so the lock keeps
            // concurrent calls from moving it during a pass.
            synchronized(StringCipherState.lock) {
                val result = CharArray(cipherText.size)
                StringCipherState.index = 0
                val block = CharArray(2)
                // Reads index + 1 on every step, so the input length must be even.
                while (StringCipherState.index < cipherText.size) {
                    block[0] = cipherText[StringCipherState.index]
                    block[1] = cipherText[StringCipherState.index + 1]
                    var sum = 0xE358
                    // Each of the 16 rounds subtracts a mixed value from the second char, then
                    // from the first, masking to 16 bits, then lowers sum by 0x9E37.
                    repeat(16) {
                        block[1] = ((block[1].code - (((block[0].code + sum) xor ((block[0].code shl 4) + cipherKeyB.code)) xor ((block[0].code ushr 5) + cipherKeyD.code))) and 0xffff).toChar()
                        block[0] = ((block[0].code - (((block[1].code + sum) xor ((block[1].code shl 4) + cipherKeyA.code)) xor ((block[1].code ushr 5) + cipherKeyC.code))) and 0xffff).toChar()
                        sum -= 0x9E37
                    }
                    result[StringCipherState.index] = block[0]
                    result[StringCipherState.index + 1] = block[1]
                    StringCipherState.index += 2
                }
                // Keeps only the first len chars, so len must not exceed the input length.
                return String(result, 0, len)
            }
        }

        // Shared counters; sequenceIndex stays even and sequenceSeed odd, so the extra branches never run.
        private var sequenceIndex: Int = 0
        private var sequenceSeed = 1
    }
}
