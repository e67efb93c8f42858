/*
 * Models one component shown on an inner screen: Gson fills its fields from JSON keys named by
 * SerializedName, and the Android Parcelable contract lets it pass between components through a
 * Parcel. writeToParcel and Creator.createFromParcel must handle the six fields in the same order
 * and with the same types, since a Parcel stores values by position, not by name. The companion
 * object supplies the CREATOR field that Android looks up, and holds state that its init block
 * sets once when the class is loaded.
 */
package br.com.daldadex.iti.limits.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import crypto.DecodeState6

data class InnerScreenComponent(
    @SerializedName("description") val description: String?,
    @SerializedName("icon") val icon: String,
    @SerializedName("key") val key: String,
    @SerializedName("order") val order: Int,
    @SerializedName("title") val title: String,
    @SerializedName("new") val new: Boolean
) : Parcelable {

    /**
     * Writes the fields in declaration order, which createFromParcel reads back in the same order.
     * The Boolean is stored as the int 1 or 0, and the reader turns any nonzero int back into
     * true.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(icon)
        parcel.writeString(key)
        parcel.writeInt(order)
        parcel.writeString(title)
        parcel.writeInt(if (new) 1 else 0)
    }

    /**
     * Returns 0 because none of the written values is a file descriptor.
     */
    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<InnerScreenComponent> {
        /**
         * Reads values in exactly the order writeToParcel wrote them, so reordering either side
         * shifts every later field. Only description may come back null. A null for icon, key or
         * title makes the !! throw NullPointerException, which can only happen if the parcel was
         * not written by writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): InnerScreenComponent = InnerScreenComponent(
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt() != 0
        )

        /**
         * Returns an array of the requested size filled with nulls, which the Parcel then fills
         * with instances.
         */
        override fun newArray(size: Int): Array<InnerScreenComponent?> = arrayOfNulls(size)
    }

    companion object {
        private var opIndex = 1
        private var lastIndex = 0

        /**
         * JvmField exposes CREATOR as a plain static field named CREATOR, which is where Android
         * looks when it rebuilds a Parcelable.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<InnerScreenComponent> = Creator()
        private var decodeTable: CharArray = charArrayOf()
        private var decodeKey = 2.toChar()

        // Pairwise substitution over decodeTable (a decodeKey-wide grid), then XOR with 0x359a.
        private fun decodeString(shift: Byte, input: CharArray, length: Int): String {
            synchronized(DecodeState6.j) {
                val table = decodeTable
                val key = decodeKey.code
                val output = CharArray(length)
                var pairedLength = length
                if (length % 2 != 0) {
                    pairedLength = length - 1
                    output[pairedLength] = (input[pairedLength].code - shift).toChar()
                }
                if (pairedLength > 1) {
                    DecodeState6.a = 0
                    while (DecodeState6.a < pairedLength) {
                        DecodeState6.b = input[DecodeState6.a]
                        DecodeState6.d = input[DecodeState6.a + 1]
                        if (DecodeState6.b == DecodeState6.d) {
                            output[DecodeState6.a] = (DecodeState6.b.code - shift).toChar()
                            output[DecodeState6.a + 1] = (DecodeState6.d.code - shift).toChar()
                        } else {
                            DecodeState6.c = DecodeState6.b.code / key
                            DecodeState6.f = DecodeState6.b.code % key
                            DecodeState6.e = DecodeState6.d.code / key
                            DecodeState6.i = DecodeState6.d.code % key
                            if (DecodeState6.f == DecodeState6.i) {
                                DecodeState6.c = (DecodeState6.c + key - 1) % key
                                DecodeState6.e = (DecodeState6.e + key - 1) % key
                                output[DecodeState6.a] = table[DecodeState6.c * key + DecodeState6.f]
                                output[DecodeState6.a + 1] = table[DecodeState6.e * key + DecodeState6.i]
                            } else if (DecodeState6.c == DecodeState6.e) {
                                DecodeState6.f = (DecodeState6.f + key - 1) % key
                                DecodeState6.i = (DecodeState6.i + key - 1) % key
                                output[DecodeState6.a] = table[DecodeState6.c * key + DecodeState6.f]
                                output[DecodeState6.a + 1] = table[DecodeState6.e * key + DecodeState6.i]
                            } else {
                                output[DecodeState6.a] = table[DecodeState6.c * key + DecodeState6.i]
                                output[DecodeState6.a + 1] = table[DecodeState6.e * key + DecodeState6.f]
                            }
                        }
                        DecodeState6.a += 2
                    }
                }
                for (index in 0 until length) {
                    output[index] = (output[index].code xor 13722).toChar()
                }
                return String(output)
            }
        }

        /**
         * Resets decodeTable to an empty array and decodeKey to char code 2, the same values their
         * initializers give.
         */
        private fun initDecodeTables() {
            decodeTable = charArrayOf()
            decodeKey = 2.toChar()
        }

        /**
         * Runs once when the companion is loaded. With opIndex at 1, lastIndex becomes (1 + 39) %
         * 128 = 40, which is even, so the branch below is not taken.
         */
        init {
            initDecodeTables()
            lastIndex = (opIndex + 39) % 128
            // Throws ArithmeticException when the counter is odd.
            if (lastIndex % 2 != 0) {
                93 / 0
            }
        }
    }
}
