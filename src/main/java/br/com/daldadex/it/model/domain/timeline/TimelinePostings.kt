/*
 * Wraps one fee amount, mapped from the JSON field "fee_amount", as a Parcelable with equality and
 * hashing based on that Double. writeToParcel writes the single double, and the nested Creator
 * reads exactly one double back to rebuild the object. Methods also advance stateCounter and
 * stateSlot in the companion, which are shared by all instances and feed no returned value except
 * the fallback branch of equals. toString joins a decoded prefix, the amount and a closing
 * parenthesis. Creator has its own counters and its own char-shifting decoder.
 */
package br.com.daldadex.it.model.domain.timeline

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import cipher.CipherState2
import cipher.DecodeState4
import com.google.gson.annotations.SerializedName

/**
 * The amount defaults to 0.0 when constructed from Kotlin with no argument.
 */
class TimelinePostings(
    @SerializedName("fee_amount") private val postingFeeAmount: Double = 0.0
) : Parcelable {

    @JvmName("getFeeAmount")
    fun getFeeAmount(): Double {
        stateCounter = (stateSlot + 65) % 128
        val value = postingFeeAmount
        val state = stateSlot + 107
        stateCounter = state % 128
        if (state % 2 != 0) {
            58 / 0
        }
        return value
    }

    override fun describeContents(): Int {
        stateCounter = (stateSlot + 55) % 128
        return 0
    }

    /**
     * Exactly one double is written, so readFromParcel must read exactly one double.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            stateCounter = (stateSlot + 111) % 128
            writeDouble(postingFeeAmount)
            stateSlot = (stateCounter + 25) % 128
        }
    }

    /**
     * Identity returns true at once; for another TimelinePostings, Double.compareTo decides, which
     * treats NaN as equal to NaN and 0.0 as different from -0.0.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            stateCounter = (stateSlot + 93) % 128
            return true
        }
        if (other is TimelinePostings) {
            if (postingFeeAmount.compareTo(other.postingFeeAmount) != 0) {
                stateSlot = (stateCounter + 45) % 128
                return false
            }
            return true
        }
        val state = stateCounter + 115
        stateSlot = state % 128
        return state % 2 == 0
    }

    /**
     * Double.hashCode is derived from the same bit pattern that compareTo distinguishes, so equal
     * amounts always hash alike.
     */
    override fun hashCode(): Int {
        stateSlot = (stateCounter + 113) % 128
        val hashCode = postingFeeAmount.hashCode()
        val state = stateCounter + 115
        stateSlot = state % 128
        if (state % 2 == 0) {
            17 / 0
        }
        return hashCode
    }

    override fun toString(): String {
        // MeasureSpec.getSize(0) is 0, so the first argument, the prefix length passed to
        // decryptString, is 34; intern() returns the pooled copy of that prefix.
        val text = decryptString(34 - View.MeasureSpec.getSize(0),
            intArrayOf()).intern() + postingFeeAmount + ")"
        stateCounter = (stateSlot + 95) % 128
        return text
    }

    /**
     * Initialisation runs in order: counters 0 and 1, initKey fills decodeKey, CREATOR is built,
     * then stateCounter becomes (1 + 65) % 128 = 66.
     */
    companion object {
        private var stateCounter = 0
        private var stateSlot = 1
        /**
         * lateinit: reading decodeKey before initKey runs would throw
         * UninitializedPropertyAccessException.
         */
        private lateinit var decodeKey: IntArray

        init {
            initKey()
        }

        @JvmField
        public val CREATOR: Parcelable.Creator<TimelinePostings> = Creator()

        init {
            stateCounter = (stateSlot + 65) % 128
        }

        @JvmStatic private fun initKey() {
            decodeKey = intArrayOf()
        }

        // Decodes an obfuscated string with a 16-round Feistel block cipher over pairs of ints
        private fun decryptString(key: Int, encryptedString: IntArray): String {
            return synchronized(CipherState2.lock) {
                val block = CharArray(4)
                // Each input int yields two 16-bit chars, so the output holds twice as many chars
                // as there are ints.
                val decryptedData = CharArray(encryptedString.size shl 1)
                val xorKeyArray = decodeKey.copyOf()
                CipherState2.index = 0
                while (CipherState2.index < encryptedString.size) {
                    // Two consecutive ints are split into four chars, high half then low half, and
                    // then rejoined into the left and right words.
                    block[0] = (encryptedString[CipherState2.index] shr 16).toChar()
                    block[1] = encryptedString[CipherState2.index].toChar()
                    block[2] = (encryptedString[CipherState2.index + 1] shr 16).toChar()
                    block[3] = encryptedString[CipherState2.index + 1].toChar()
                    CipherState2.left = (block[0].code shl 16) + block[1].code
                    CipherState2.right = (block[2].code shl 16) + block[3].code
                    // reverseKey runs on the local key copy once before the rounds and once after,
                    // so the copy is back in its starting arrangement before the next block.
                    CipherState2.reverseKey(xorKeyArray)
                    // The rounds read key entries 0 to 15, and the final whitening reads 16 and
                    // 17, so the key array needs at least 18 entries.
                    for (round in 0 until 16) {
                        CipherState2.left = CipherState2.left xor xorKeyArray[round]
                        CipherState2.right = CipherState2.roundFunction(CipherState2.left) xor CipherState2.right
                        val swap = CipherState2.left
                        CipherState2.left = CipherState2.right
                        CipherState2.right = swap
                    }
                    // This swap undoes the one made at the end of round 16 before the last two key
                    // entries are applied.
                    val swap = CipherState2.left
                    CipherState2.left = CipherState2.right
                    CipherState2.right = swap
                    CipherState2.right = swap xor xorKeyArray[16]
                    CipherState2.left = CipherState2.left xor xorKeyArray[17]
                    block[0] = (CipherState2.left ushr 16).toChar()
                    block[1] = CipherState2.left.toChar()
                    block[2] = (CipherState2.right ushr 16).toChar()
                    block[3] = CipherState2.right.toChar()
                    CipherState2.reverseKey(xorKeyArray)
                    // index advances by 2 per block while output advances by 4, so output position
                    // is index shifted left by one; an odd-length input would read past the end at
                    // index + 1.
                    decryptedData[(CipherState2.index shl 1)] = block[0]
                    decryptedData[(CipherState2.index shl 1) + 1] = block[1]
                    decryptedData[(CipherState2.index shl 1) + 2] = block[2]
                    decryptedData[(CipherState2.index shl 1) + 3] = block[3]
                    CipherState2.index += 2
                }
                // Only the first key chars are kept, which drops any padding from the last block.
                String(decryptedData, 0, key)
            }
        }
    }

    class Creator : Parcelable.Creator<TimelinePostings> {

        companion object {
            /**
             * Although named as an xor key, this value is subtracted from each shifted char.
             */
            private const val xorKey = 10

            private var stateCounter = 0

            private var stateSlot = 1

            // Decodes an obfuscated string by shifting each char, rotating the result and optionally reversing it
            private fun decryptString(key: Int, offset: Int, shouldReverse: Boolean, data: CharArray, blockSize: Int
            ): String {
                return synchronized(DecodeState4.lock) {
                    // key is the output length; only the first key chars of data are read.
                    var result = CharArray(key)
                    DecodeState4.index = 0
                    while (DecodeState4.index < key) {
                        DecodeState4.current = data[DecodeState4.index]
                        // The net change is offset minus 10: a char code of 100 with offset 3
                        // becomes 103, then 93.
                        result[DecodeState4.index] = (DecodeState4.current.code + offset).toChar()
                        result[DecodeState4.index] = (result[DecodeState4.index].code - xorKey).toChar()
                        DecodeState4.index++
                    }

                    // This rotates left by blockSize: with key 5 and shift 2, abcde becomes cdeab;
                    // a blockSize larger than key makes arraycopy throw.
                    if (blockSize > 0) {
                        DecodeState4.shift = blockSize
                        val copy = CharArray(key)
                        System.arraycopy(result, 0, copy, 0, key)
                        System.arraycopy(copy, 0, result, key - DecodeState4.shift, DecodeState4.shift)
                        System.arraycopy(copy, DecodeState4.shift, result, 0, key - DecodeState4.shift)
                    }

                    // Reversal happens after the rotation, so cdeab would end as baedc.
                    if (shouldReverse) {
                        val reversedArray = CharArray(key)
                        DecodeState4.index = 0
                        while (DecodeState4.index < key) {
                            reversedArray[DecodeState4.index] = result[key - DecodeState4.index - 1]
                            DecodeState4.index++
                        }
                        result = reversedArray
                    }
                    String(result)
                }
            }
        }

        override fun createFromParcel(parcel: Parcel): TimelinePostings {
            stateCounter = (stateSlot + 61) % 128
            // Reads through readFromParcel, which consumes exactly one double.
            val postings = readFromParcel(parcel)
            val state = stateSlot + 33
            stateCounter = state % 128
            if (state % 2 != 0) {
                (null as Creator?)!!.hashCode()
            }
            return postings
        }

        override fun newArray(size: Int): Array<TimelinePostings?> {
            val state = stateCounter + 107
            stateSlot = state % 128
            val postings = createArray(size)
            if (state % 2 == 0) {
                30 / 0
            }
            return postings
        }

        /**
         * Reads the single double written by writeToParcel.
         */
        fun readFromParcel(parcel: Parcel): TimelinePostings {
            val postings = parcel.run {
                TimelinePostings(
                    readDouble()
                )
            }
            val state = stateCounter + 29
            stateSlot = state % 128
            if (state % 2 == 0) {
                50 / 0
            }
            return postings
        }

        /**
         * Returns length null slots for Android to fill; a negative length throws
         * NegativeArraySizeException.
         */
        fun createArray(length: Int): Array<TimelinePostings?> {
            stateCounter = (stateSlot + 31) % 128
            return arrayOfNulls<TimelinePostings>(length).also {
                stateSlot = (stateCounter + 15) % 128
            }
        }
    }
}
