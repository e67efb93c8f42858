/*
 * Holds three integer counts mapped from the JSON fields "open", "cancelled" and "rejected"
 * through Gson's SerializedName, and carries them between Android components as a Parcelable.
 * writeToParcel writes the three ints in constructor order, and the nested Creator rebuilds an
 * instance by reading them back in that same order, so that order is the parcel format. Accessors
 * and Parcelable methods also advance stateCounter and stateSlot, companion counters shared by
 * every instance that no returned value depends on. Creator keeps its own counters of the same
 * names in its own companion.
 */
package br.com.daldadex.it.model.domain.timeline

import android.os.Parcel
import android.os.Parcelable
import cipher.CipherState
import cipher.CipherState3
import com.google.gson.annotations.SerializedName

/**
 * Each count defaults to 0 when the constructor is called from Kotlin with no arguments; cancelled
 * is used only by the parcel code in this class.
 */
class TimelineOpenChargesRequestData(

    @SerializedName("open") private val open: Int = 0,
    @SerializedName("cancelled") private val cancelled: Int = 0,
    @SerializedName("rejected") private val rejected: Int = 0
) : Parcelable {

    /**
     * The property is private, so no Kotlin getter is generated, and this function supplies the
     * JVM name getOpen by hand; it returns open unchanged.
     */
    @JvmName("getOpen")
    fun getOpen(): Int {
        // The modulo keeps the counter in 0..127 for non-negative inputs; with stateSlot at 112
        // after companion init, this gives (112 + 121) % 128 = 105.
        stateCounter = (stateSlot + 121) % 128
        val value = open
        val state = stateSlot + 71
        stateCounter = state % 128
        if (state % 2 == 0) {
            (null as TimelineOpenChargesRequestData?)!!.hashCode()
        }
        return value
    }

    @JvmName("getRejected")
    fun getRejected(): Int {
        stateCounter = (stateSlot + 17) % 128
        val value = rejected
        val state = stateSlot + 123
        stateCounter = state % 128
        if (state % 2 == 0) {
            (null as TimelineOpenChargesRequestData?)!!.hashCode()
        }
        return value
    }

    /**
     * Returns 0, meaning the parcel holds no file descriptors; the finally block updates the
     * counter after the return value is fixed.
     */
    override fun describeContents(): Int {
        stateCounter = (stateSlot + 3) % 128
        return try {
            0
        } finally {
            stateCounter = (stateSlot + 29) % 128
        }
    }

    /**
     * flags is ignored, and the write order open, cancelled, rejected must stay in step with
     * Creator.readFromParcel or the values come back in the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        stateCounter = (stateSlot + 59) % 128
        parcel.apply {
            writeInt(open)
            writeInt(cancelled)
            writeInt(rejected)
        }
    }

    /**
     * Companion members initialise in textual order: the counters start at 1 and 0, initKey sets
     * xorKey, CREATOR is built, then stateSlot becomes (1 + 111) % 128 = 112.
     */
    companion object {
        private var stateCounter = 1
        private var stateSlot = 0
        private var xorKey = 0L

        init {
            initKey()
        }

        @JvmField
        public val CREATOR: Parcelable.Creator<TimelineOpenChargesRequestData> = Creator()

        init {
            stateSlot = (stateCounter + 111) % 128
        }

        @JvmStatic private fun initKey() {
            xorKey = -8997332800240751943L
        }

        // Decodes an obfuscated string by xor-ing each char with its position times the key and the xor key
        private fun decryptString(key: Int, string: CharArray): String {
            // The key and loop index live in shared CipherState3 fields, so the lock keeps
            // concurrent calls from overwriting each other's index mid-loop.
            return synchronized(CipherState3.lock) {
                CipherState3.key = key
                val decrypted = CharArray(string.size)
                CipherState3.index = 0
                while (CipherState3.index < string.size) {
                    // Each char is xor-ed with its position times the key, widened to Long, xor-ed
                    // with xorKey, then cut back to 16 bits by toChar; at position 0 the position
                    // term is 0, so only xorKey's low bits change that char.
                    decrypted[CipherState3.index] = ((string[CipherState3.index].code
                        xor (CipherState3.index * CipherState3.key)).toLong()
                        xor xorKey).toInt().toChar()
                    CipherState3.index++
                }
                String(decrypted)
            }
        }
    }

    class Creator : Parcelable.Creator<TimelineOpenChargesRequestData> {

        /**
         * Delegates to readFromParcel; only Creator's own companion counters change here, not the
         * outer class's.
         */
        override fun createFromParcel(parcel: Parcel): TimelineOpenChargesRequestData {
            val state = stateSlot + 87
            stateCounter = state % 128
            val data = readFromParcel(parcel)
            if (state % 2 != 0) {
                (null as Array<Any>?)!!.size
            }
            stateCounter = (stateSlot + 53) % 128
            return data
        }

        /**
         * Android calls this to allocate arrays when reading a list of these objects; the array
         * comes from createArray.
         */
        override fun newArray(size: Int): Array<TimelineOpenChargesRequestData?> {
            val state = stateSlot + 47
            stateCounter = state % 128
            val array = createArray(size)
            if (state % 2 != 0) {
                (null as Array<Any>?)!!.size
            }
            stateCounter = (stateSlot + 65) % 128
            return array
        }

        /**
         * Kotlin evaluates constructor arguments left to right, so the three readInt calls fill
         * open, cancelled and rejected in the order writeToParcel wrote them.
         */
        fun readFromParcel(parcel: Parcel): TimelineOpenChargesRequestData {
            val data = parcel.run {
                TimelineOpenChargesRequestData(
                    readInt(),
                    readInt(),
                    readInt()
                )
            }
            val state = stateSlot + 17
            stateCounter = state % 128
            if (state % 2 != 0) {
                (null as Array<Any>?)!!.size
            }
            return data
        }

        /**
         * arrayOfNulls returns size null slots, and a negative size throws
         * NegativeArraySizeException.
         */
        fun createArray(size: Int): Array<TimelineOpenChargesRequestData?> {
            val state = stateCounter + 51
            stateSlot = state % 128
            val array = arrayOfNulls<TimelineOpenChargesRequestData>(size)
            if (state % 2 == 0) {
                33 / 0
            }
            val next = stateCounter + 89
            stateSlot = next % 128
            if (next % 2 == 0) {
                (null as Array<Any>?)!!.size
            }
            return array
        }

        /**
         * Inside Creator these counters shadow the outer companion's fields of the same names.
         */
        companion object {
            private var stateCounter = 0
            private var stateSlot = 1
            private var xorIntKey = 0
            private var xorLongKey = 0L
            private var xorCharKey = '\ub781'

            // Decodes an obfuscated string with a four-slot linear generator xor-ed with the fixed keys
            private fun decryptString(seed: Char, state: CharArray, carry: CharArray, data: CharArray, offset: Int): String {
                return synchronized(CipherState.lock) {
                    // Working on copies leaves the caller's state and carry arrays unchanged
                    // across calls.
                    val modifiedState = state.copyOf()
                    val modifiedCarry = carry.copyOf()
                    modifiedState[0] = (seed.code xor modifiedState[0].code).toChar()
                    // Adding offset and converting back to Char keeps carry[2] within 16 bits.
                    modifiedCarry[2] = (modifiedCarry[2].code + offset.toChar().code).toChar()
                    val length = data.size
                    val decrypted = CharArray(length)
                    CipherState.index = 0
                    while (CipherState.index < length) {
                        // The four slots rotate: at index 0 next is 2 and target is 3, at index 1
                        // they are 3 and 0.
                        val next = (CipherState.index + 2) % 4
                        val target = (CipherState.index + 3) % 4
                        CipherState.temp = ((modifiedState[CipherState.index % 4].code * 32718
                            + modifiedCarry[next].code) % 65535).toChar()
                        // The carry for target is computed from the old modifiedState[target]
                        // before the next line overwrites it; swapping the two lines would change
                        // every later char.
                        modifiedCarry[target] = ((modifiedState[target].code * 32718
                            + modifiedCarry[next].code) / 65535).toChar()
                        modifiedState[target] = CipherState.temp
                        // The freshly generated slot value, the data char and the three fixed keys
                        // are xor-ed together and truncated to one char.
                        decrypted[CipherState.index] = (modifiedState[target].code.toLong()
                            xor data[CipherState.index].code.toLong()
                            xor xorLongKey
                            xor xorIntKey.toLong()
                            xor xorCharKey.code.toLong()).toInt().toChar()
                        CipherState.index++
                    }
                    String(decrypted)
                }
            }
        }
    }
}
