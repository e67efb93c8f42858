/*
 * PartnerResponse holds a region string and a list of Benefit items, filled from JSON by Gson
 * through the SerializedName keys, and it can be sent through an Android Parcel. writeToParcel
 * writes the region, then the list size, then each Benefit in turn; Creator.readFromParcel reads
 * them back in that same order to build a new instance. equals and hashCode both look at region
 * and then benefits. Several methods also advance two counters kept in companion objects, each
 * wrapped into 0..127 by % 128. toString builds its label text through decryptString, which holds
 * CipherState.lock while it runs.
 */
package br.com.daldadex.it.model.domain.benefit

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import crypto.CipherState

class PartnerResponse(
    @SerializedName("regiao") private val region: String = kotlin.run {
        /**
         * The default region is an empty string; the counters still advance, e.g. flagCounter 0
         * gives next 95 and flagIndex 95.
         */
        val flag = try { PartnerResponse.flagCounter } catch (e: Exception) { throw e }
        val next = flag + 95
        try { PartnerResponse.flagIndex = next % 128 } catch (e: Exception) { throw e }
        if ((if (next % 2 == 0) 0 else 1) != 1) {
            try {
                (null as PartnerResponse?)!!.hashCode()
            } catch (e: Throwable) { throw e }
        }
        ""
    },
    @SerializedName("parceiros") private val benefits: List<Benefit> = kotlin.run {
        // The default benefit list is empty; with flagCounter 0, step is 11 (flagIndex 11), then
        // next is 84 (flagCounter 84).
        val step = PartnerResponse.flagCounter + 11
        PartnerResponse.flagIndex = step % 128
        val parity = step % 2
        val list = emptyList<Benefit>()
        val next = PartnerResponse.flagIndex + 73
        PartnerResponse.flagCounter = next % 128
        val nextParity = next % 2
        list
    }
) : Parcelable {

    // Returns 0, the Parcelable value for contents with no special objects such as file
    // descriptors.
    override fun describeContents(): Int {
        val step = flagCounter + 59
        flagIndex = step % 128
        val parity = step % 2
        val next = flagIndex + 17
        flagCounter = next % 128
        if ((if (next % 2 != 0) 0 else 1) != 1) {
            try {
                val length = (null as Array<*>?)!!.size
                return 0
            } catch (e: Throwable) { throw e }
        }
        return 0
    }

    override fun equals(other: Any?): Boolean {
        // The selector is 30 only when both references are the same object, so identity gives true
        // without comparing fields.
        if ((if (this === other) 30 else 17) != 17) {
            val step = flagIndex + 11
            flagCounter = step % 128
            val parity = step % 2
            return true
        }

        if (other !is PartnerResponse) {
            return false
        }

        // A differing region yields 62, which is not 3, so the method returns false before
        // benefits are compared.
        if ((if (this.region != other.region) 62 else 3) != 3) {
            val step = flagIndex + 35
            flagCounter = step % 128
            if (step % 2 != 0) { } // parity noise
            val next = flagIndex + 85
            flagCounter = next % 128
            val parity = next % 2
            return false
        }

        // The selector is 35 only when the lists differ, so the result is true exactly when
        // benefits are equal.
        return (if (this.benefits != other.benefits) 35 else 90) != 35
    }

    override fun hashCode(): Int {
        val step = flagCounter + 57
        flagIndex = step % 128
        val parity = step % 2
        // Uses the usual 31-multiplier combination, e.g. region "" (hash 0) with an empty list
        // (List hash 1) gives 0 * 31 + 1 = 1.
        val hash = region.hashCode() * 31 + benefits.hashCode()
        val next = flagIndex + 85
        flagCounter = next % 128
        val nextParity = next % 2
        return hash
    }

    override fun toString(): String {
        // The result is two decryptString pieces placed around region and benefits, closed by ")";
        // intern makes equal decoded pieces share one String instance.
        val text = decryptString(
            TextUtils.indexOf("", "").toChar(),
            charArrayOf(),
            charArrayOf(),
            charArrayOf(),
            TextUtils.getOffsetBefore("", 0) + 227529565
        ).intern() + region + decryptString(
            Color.green(0).toChar(),
            charArrayOf(),
            charArrayOf(),
            charArrayOf(),
            Color.rgb(0, 0, 0) + 1931252927
        ).intern() + benefits + ")"
        val step = flagIndex + 29
        flagCounter = step % 128
        if ((if (step % 2 != 0) 71 else 26) != 26) {
            try {
                val quotient = 10 / 0
                return text
            } catch (e: Throwable) { throw e }
        }
        return text
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(region)
        val size = benefits.size
        // The size goes before the elements so that readFromParcel knows how many Benefit records
        // follow.
        parcel.writeInt(size)
        for (benefit in benefits) {
            // Each Benefit writes itself with the same flags, in list order, which readFromParcel
            // relies on.
            benefit.writeToParcel(parcel, flags)
            val step = flagIndex + 89
            flagCounter = step % 128
            val parity = step % 2
        }
        val step = flagCounter + 101
        flagIndex = step % 128
        val parity = step % 2
    }

    // The counters and keys are static, so every instance shares them, and they are updated
    // without any locking.
    companion object {
        private var flagIndex: Int = 1
        private var cipherCharKey: Char = '\u0000'
        private var cipherIntKey: Int = 0
        private var cipherLongKey: Long = 0L
        private var flagCounter: Int = 0

        /**
         * Companion initializers run in source order, so the keys are set before CREATOR exists
         * and before the second init block runs.
         */
        init { initStaticFields() }

        @JvmField
        val CREATOR: Parcelable.Creator<PartnerResponse> = Creator()

        init {
            val flag = try { flagCounter } catch (e: Exception) { throw e }
            // With flagCounter 0, next is 67, so flagIndex becomes 67 once the class is loaded.
            val next = flag + 67
            val wrapped = next % 128
            try { flagIndex = wrapped } catch (e: Exception) { throw e }
            if ((if (next % 2 == 0) 0 else 1) != 1) {
                try {
                    (null as PartnerResponse?)!!.hashCode()
                } catch (e: Throwable) { throw e }
            }
        }

        /**
         * Sets the three key values that decryptString XORs into every output character.
         */
        private fun initStaticFields() {
            cipherIntKey = 0
            cipherCharKey = '\u207d'
            cipherLongKey = 0L
        }

        // Decodes an obfuscated string using the shared cipher state
        private fun decryptString(
            key: Char,
            cs: CharArray,
            cs1: CharArray,
            cs2: CharArray,
            shift: Int
        ): String = synchronized(CipherState.lock) {
            // Works on copies, so the caller's arrays stay unchanged while the state is mixed.
            val cs3 = cs.clone()
            val cs4 = cs1.clone()
            cs3[0] = (key.code xor cs3[0].code).toChar()
            // The shift is cut to a 16-bit Char before it is added, and the sum is cut to 16 bits
            // again.
            cs4[2] = (cs4[2].code + shift.toChar().code).toChar()

            val length = cs2.size
            val cs5 = CharArray(length)
            // The loop index lives in the shared CipherState, which is why the whole routine runs
            // under CipherState.lock.
            CipherState.position = 0
            while (CipherState.position < length) {
                // The indices cycle through 0..3; at position 5 they are position % 4 = 1,
                // shiftedA = 3 and shiftedB = 0.
                val shiftedA = (CipherState.position + 2) % 4
                val shiftedB = (CipherState.position + 3) % 4
                // The remainder modulo 65535 becomes the new state character, while the matching
                // quotient is stored into cs4 as a carry.
                CipherState.temp = (
                    (cs3[CipherState.position % 4].code * 32718 + cs4[shiftedA].code) % 65535
                ).toChar()
                cs4[shiftedB] = (
                    (cs3[shiftedB].code * 32718 + cs4[shiftedA].code) / 65535
                ).toChar()
                cs3[shiftedB] = CipherState.temp
                val position = CipherState.position
                val encrypted = cs2[CipherState.position]
                // Each output character is the updated state XOR the input character XOR all three
                // keys, cut back to a Char.
                cs5[position] = (
                    cs3[shiftedB].code.toLong() xor
                        encrypted.code.toLong() xor
                        cipherLongKey xor
                        cipherIntKey.toLong() xor
                        cipherCharKey.code.toLong()
                ).toInt().toChar()
                CipherState.position++
            }

            String(cs5)
        }
    }

    class Creator : Parcelable.Creator<PartnerResponse> {

        /**
         * Both branches return readFromParcel's result for the same parcel.
         */
        override fun createFromParcel(parcel: Parcel): PartnerResponse {
            val step = creatorFlagCounter + 31
            creatorFlagIndex = step % 128
            val result = if ((if (step % 2 == 0) 2 else 57) != 2) {
                readFromParcel(parcel)
            } else {
                val parsed = readFromParcel(parcel)
                try { val q = 37 / 0 } catch (e: Throwable) { throw e }
                parsed
            }
            val next = creatorFlagCounter + 9
            creatorFlagIndex = next % 128
            val parity = next % 2
            return result
        }

        override fun newArray(size: Int): Array<PartnerResponse?> {
            try { val s = creatorFlagCounter + 61; creatorFlagIndex = s % 128; val p = s % 2 } catch (e: Exception) { throw e }
            val result = createArray(size)
            val flag = try { val s = creatorFlagCounter + 43; creatorFlagIndex = s % 128; if (s % 2 == 0) 86 else 3 } catch (e: Exception) { throw e }
            if (flag != 3) {
                try { val q = (null as Array<*>?)!!.size; return result } catch (e: Throwable) { throw e }
            }
            return result
        }

        fun createArray(size: Int): Array<PartnerResponse?> {
            val next = creatorFlagIndex + 51
            creatorFlagCounter = next % 128
            val parity = next % 2
            // Returns size slots that are all null; a negative size throws
            // NegativeArraySizeException.
            val result = arrayOfNulls<PartnerResponse>(size)
            val step = creatorFlagCounter + 35
            creatorFlagIndex = step % 128
            if ((if (step % 2 == 0) 48 else 82) != 82) {
                try {
                    val q = (null as Array<*>?)!!.size
                    return result
                } catch (e: Throwable) { throw e }
            }
            return result
        }

        fun readFromParcel(parcel: Parcel): PartnerResponse {
            // Reads fields in the order writeToParcel wrote them, and a null region string throws
            // here.
            val id = parcel.readString()!!
            // The count is used as the list capacity and as the loop bound, and a negative count
            // makes ArrayList throw IllegalArgumentException.
            val type = parcel.readInt()
            val list = ArrayList<Benefit>(type).let {
                var i = 0
                val next = creatorFlagIndex + 5
                creatorFlagCounter = next % 128
                val parity = next % 2
                while (i != type) {
                    val s = creatorFlagIndex + 29
                    creatorFlagCounter = s % 128
                    val p = s % 2
                    // Each Benefit comes from the parcel in write order through its own CREATOR.
                    it.add(Benefit.CREATOR.createFromParcel(parcel))
                    i++
                }
                it
            }
            val result = PartnerResponse(id, list)
            val s = creatorFlagIndex + 23
            creatorFlagCounter = s % 128
            return if ((if (s % 2 != 0) 56 else 63) != 56) { result } else {
                try { (null as Creator?)!!.hashCode(); result } catch (e: Throwable) { throw e }
            }
        }

        companion object {
            /**
             * These counters belong to Creator and are kept apart from the outer class's counters.
             */
            private var creatorFlagIndex: Int = 1
            private var creatorFlagCounter: Int = 0
        }
    }
}
