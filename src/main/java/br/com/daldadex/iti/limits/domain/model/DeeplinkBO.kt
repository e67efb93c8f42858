/*
 * Wraps one deeplink string so it can pass through Android Parcels, and serves it through a getter
 * that removes every case-insensitive match of a pattern from it. The pattern comes from the
 * private decodeString, which runs a 16-round block cipher over pairs of ints while holding
 * CipherState2.lock, then goes through caseInsensitiveWordRegex. equals, hashCode, toString and
 * the parcel all use the raw _deeplink, so two objects whose getters return the same text can
 * still be unequal. Most members also step the shared companion counters.
 */
package br.com.daldadex.iti.limits.domain.model

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import br.com.daldadex.iti.limits.utils.caseInsensitiveWordRegex
import crypto.CipherState2

public class DeeplinkBO(
    private val _deeplink: String,
) : Parcelable {
    /**
     * The filtered text is computed again on every call; nothing is cached.
     */
    public val deeplink: String
        get() {
            val step = opCounter + 71
            opIndex = step % 128
            val value = removeMatches()
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            val exitStep = opIndex + 47
            opCounter = exitStep % 128
            if (exitStep % 2 != 0) {
                throw NullPointerException()
            }
            return value
        }

    /**
     * Both branches use _deeplink as input and differ only in the length passed to decodeString.
     */
    private fun removeMatches(): String {
        val step = opIndex + 93
        opCounter = step % 128
        val sequence: CharSequence
        val pattern: String
        if (step % 2 == 0) {
            sequence = _deeplink
            // With a zero measure spec and zero child state the View call returns its size
            // argument, so this length is 6 and the other branch's is 84.
            pattern = decodeString(View.resolveSizeAndState(0, 0, 0) + 6, intArrayOf())
        } else {
            sequence = _deeplink
            pattern = decodeString(85 - View.resolveSizeAndState(1, 0, 0), intArrayOf())
        }
        // intern returns the pooled instance of the pattern text, and replace with an empty string
        // deletes every match rather than only the first.
        return caseInsensitiveWordRegex(pattern.intern()).replace(sequence, "")
    }

    override fun describeContents(): Int {
        val step = opCounter + 57
        opIndex = step % 128
        return if (step % 2 == 0) 1 else 0
    }

    /**
     * Only _deeplink decides equality, and hashCode uses the same single field.
     */
    public override fun equals(other: Any?): Boolean {
        val step = opIndex + 51
        opCounter = step % 128
        if (this === other) {
            return true
        }
        if (other is DeeplinkBO) {
            if (_deeplink != other._deeplink) {
                return false
            }
            val exitStep = opIndex + 3
            opCounter = exitStep % 128
            if (exitStep % 2 != 0) {
                throw NullPointerException()
            }
            return true
        }
        val exitStep = opCounter + 59
        opIndex = exitStep % 128
        return exitStep % 2 == 0
    }

    public override fun hashCode(): Int {
        val step = opIndex + 27
        opCounter = step % 128
        val hash = _deeplink.hashCode()
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return hash
    }

    public override fun toString(): String {
        // The raw field is shown, not the filtered value returned by the getter.
        val text = "DeeplinkBO(deeplink=$_deeplink)"
        val step = opIndex + 51
        opCounter = step % 128
        if (step % 2 == 0) {
            return text
        }
        throw NullPointerException()
    }

    public override fun writeToParcel(out: Parcel, flags: Int) {
        val step = opIndex + 79
        opCounter = step % 128
        // The unfiltered string is written, so a reread object filters it again on access.
        out.writeString(_deeplink)
        val exitStep = opIndex + 87
        opCounter = exitStep % 128
        if (exitStep % 2 != 0) {
            throw NullPointerException()
        }
    }

    public class Creator : Parcelable.Creator<DeeplinkBO> {
        /**
         * The !! throws NullPointerException if the parcel holds a null string.
         */
        public override fun createFromParcel(parcel: Parcel): DeeplinkBO = DeeplinkBO(parcel.readString()!!)

        public override fun newArray(size: Int): Array<DeeplinkBO?> = arrayOfNulls(size)
    }

    public companion object {
        // Shared step counters updated by every member
        private var opIndex: Int = 1
        private var opCounter: Int = 0
        /**
         * Each decode call clones this array, so key permutation never touches the stored copy.
         */
        private var cipherKey: IntArray = intArrayOf()

        @JvmField
        public val CREATOR: Parcelable.Creator<DeeplinkBO> = Creator()

        init {
            val step = opCounter + 17
            opIndex = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
        }

        // Decrypts pairs of ints as 64-bit blocks with a 16-round Feistel cipher
        private fun decodeString(length: Int, encoded: IntArray): String {
            // The lock is needed because position, left and right live in the shared CipherState2,
            // and concurrent decodes would corrupt each other's block state.
            val result: String
            synchronized(CipherState2.lock) {
                val block = CharArray(4)
                // Each int yields two 16-bit chars, so the output is twice the input length; the
                // loop reads two ints per pass, so the input length must be even.
                val output = CharArray(encoded.size shl 1)
                val roundKeys = cipherKey.clone()
                CipherState2.position = 0
                while (CipherState2.position < encoded.size) {
                    // toChar keeps only the low 16 bits, so each int is split into its high and
                    // low halves.
                    block[0] = (encoded[CipherState2.position] shr 16).toChar()
                    block[1] = encoded[CipherState2.position].toChar()
                    block[2] = (encoded[CipherState2.position + 1] shr 16).toChar()
                    block[3] = encoded[CipherState2.position + 1].toChar()
                    CipherState2.left = (block[0].code shl 16) + block[1].code
                    CipherState2.right = (block[2].code shl 16) + block[3].code
                    CipherState2.permuteKeys(roundKeys)
                    // Each round XORs the left half with that round's key, mixes the result into
                    // the right half, and swaps the halves.
                    for (round in 0 until 16) {
                        CipherState2.left = CipherState2.left xor roundKeys[round]
                        CipherState2.right = CipherState2.roundFunction(CipherState2.left) xor CipherState2.right
                        val swap = CipherState2.left
                        CipherState2.left = CipherState2.right
                        CipherState2.right = swap
                    }
                    // The last round's swap is undone, then the halves are XORed with keys 16 and
                    // 17, so the key copy needs at least 18 entries.
                    val swap = CipherState2.left
                    CipherState2.left = CipherState2.right
                    CipherState2.right = swap
                    CipherState2.right = swap xor roundKeys[16]
                    CipherState2.left = CipherState2.left xor roundKeys[17]
                    // ushr shifts in zeros, so the high half comes out unsigned even when the word
                    // is negative.
                    block[0] = (CipherState2.left ushr 16).toChar()
                    block[1] = CipherState2.left.toChar()
                    block[2] = (CipherState2.right ushr 16).toChar()
                    block[3] = CipherState2.right.toChar()
                    // The keys are permuted once before and once after each block, on the cloned
                    // copy.
                    CipherState2.permuteKeys(roundKeys)
                    output[CipherState2.position shl 1] = block[0]
                    output[(CipherState2.position shl 1) + 1] = block[1]
                    output[(CipherState2.position shl 1) + 2] = block[2]
                    output[(CipherState2.position shl 1) + 3] = block[3]
                    CipherState2.position += 2
                }
                // Only the first length chars are returned, so length may not exceed twice the
                // number of input ints.
                result = String(output, 0, length)
            }
            return result
        }
    }
}
