/*
 * Carries one prepaid card's fields as Gson fills them from JSON, and lets them travel between
 * Android components through a Parcel. writeToParcel and Creator.createFromParcel form one wire
 * format and must change together: the fixed fields come first, then each nullable Boolean or enum
 * as a presence int followed by its value when set. equals, hashCode and toString all work over
 * the eight properties. The companion also holds a char-pair decoding routine whose table is
 * assigned once when the companion initializes and whose working variables live in DecodeState6,
 * guarded by its lock.
 */
package br.com.daldadex.iti.prepaid.data.dto.response

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.prepaid.domain.model.PrepaidCardStage
import br.com.daldadex.iti.prepaid.domain.model.PrepaidCardStatus
import br.com.daldadex.iti.prepaid.domain.model.PrepaidCardType
import com.google.gson.annotations.SerializedName
import crypto.DecodeState6

/**
 * Property names differ from the JSON keys where SerializedName says so; for example
 * "contactless_enabled" fills nfcEnabled.
 */
class PrepaidCardResponse(
        @SerializedName("id") val id: Long,
        @SerializedName("status") val status: PrepaidCardStatus,
        @SerializedName("type") val type: PrepaidCardType,
        @SerializedName("stage") val stage: PrepaidCardStage?,
        @SerializedName("enable_unlock") val enableUnlock: Boolean?,
        @SerializedName("delivery_prevision") val deliveryPrevision: String?,
        @SerializedName("issued_expired") val issuedExpired: Boolean?,
        @SerializedName("contactless_enabled") val nfcEnabled: Boolean?) : Parcelable {


    override fun describeContents(): Int = 0

    /**
     * The write order here is the read order in createFromParcel, so moving one write shifts every
     * later read. Enums are written by name, so renaming a constant breaks reading parcels that
     * hold the old name.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(this.id)
        out.writeString(this.status.name)
        out.writeString(this.type.name)
        // For a nullable enum, 0 means absent; otherwise 1 is written, then the name.
        if (stage == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(this.stage.name)
        }
        // A set nullable Boolean takes two ints: enableUnlock = false writes 1 then 0, while null
        // writes only 0.
        if (this.enableUnlock == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (this.enableUnlock) 1 else 0)
        }

        // No presence flag is needed here because writeString records null itself and readString
        // returns it.
        out.writeString(this.deliveryPrevision)
        if (this.issuedExpired != null) {
            out.writeInt(1)
            out.writeInt(if (this.issuedExpired) 1 else 0)
        } else {
            out.writeInt(0)
        }
        if (nfcEnabled == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (nfcEnabled) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<PrepaidCardResponse> {
        override fun createFromParcel(parcel: Parcel): PrepaidCardResponse {
            val id = parcel.readLong()
            // valueOf throws IllegalArgumentException if the stored name is no longer a constant
            // of the enum, and !! throws if the string read back is null.
            val status = PrepaidCardStatus.valueOf(parcel.readString()!!)
            val type = PrepaidCardType.valueOf(parcel.readString()!!)
            val stage: PrepaidCardStage? = if (parcel.readInt() == 0) null else PrepaidCardStage.valueOf(parcel.readString()!!)
            // The presence int is read first, and the value int only when it is nonzero, so an
            // absent field uses one int and a present one uses two, matching writeToParcel.
            val enableUnlock: Boolean? = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val deliveryPrevision = parcel.readString()
            val issuedExpired: Boolean? = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val nfcEnabled: Boolean? = if (parcel.readInt() == 0) null else parcel.readInt() != 0

            return PrepaidCardResponse(id, status, type, stage, enableUnlock, deliveryPrevision, issuedExpired, nfcEnabled)
        }

        override fun newArray(size: Int): Array<PrepaidCardResponse?> = arrayOfNulls(size)
    }

    /**
     * Nullable properties count as equal when both are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrepaidCardResponse) return false

        if (id != other.id) return false
        if (status != other.status) return false
        if (type != other.type) return false
        if (stage != other.stage) return false
        if (enableUnlock != other.enableUnlock) return false
        if (deliveryPrevision != other.deliveryPrevision) return false
        if (issuedExpired != other.issuedExpired) return false
        if (nfcEnabled != other.nfcEnabled) return false

        return true
    }

    /**
     * A 31-multiplier fold in declaration order, where each null property adds 0, so objects that
     * are equal under equals hash the same.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + (stage?.hashCode() ?: 0)
        result = 31 * result + (enableUnlock?.hashCode() ?: 0)
        result = 31 * result + (deliveryPrevision?.hashCode() ?: 0)
        result = 31 * result + (issuedExpired?.hashCode() ?: 0)
        result = 31 * result + (nfcEnabled?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PrepaidCardResponse(id=$id, status=$status, type=$type, stage=$stage, enableUnlock=$enableUnlock, deliveryPrevision=$deliveryPrevision, issuedExpired=$issuedExpired, nfcEnabled=$nfcEnabled)"
    }


    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for it when
         * unparceling.
         */
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<PrepaidCardResponse> = Creator()

        /**
         * Runs when the companion is first initialized, so decodeTable is assigned before
         * decryptString can read it; reading the lateinit field earlier would throw.
         */
        init {
            /* initialize */
            initDecodeTables()
        }

        /**
         * The table is square with side decodeKey, and each char value splits into row = value /
         * key and column = value % key; with key 3, a char of value 7 sits at row 2, column 1. The
         * index, chars, rows and columns are shared fields of DecodeState6, so the whole decode
         * runs under its lock; two callers interleaving would overwrite each other's position.
         */
        @JvmStatic
        private fun decryptString(encryptKey: Byte, originalText: CharArray, length: Int): String {
            // Pairwise substitution through the decode table, then an XOR mask over every char
            return synchronized(DecodeState6.lock) {
                val buffer = decodeTable
                val key = decodeKey.toInt()
                val encryptedText = CharArray(length)

                // An odd trailing char is only shifted by the key byte
                var procLen = length
                // For example, with length 5, chars 0 to 3 go through the pair loop and char 4
                // takes only the shift.
                if (length % 2 != 0) {
                    procLen = length - 1
                    encryptedText[procLen] = (originalText[procLen].toInt() - encryptKey).toChar()
                }

                // Decode char pairs
                if (procLen > 1) {
                    // The index is reset because it is shared and still holds the end position of
                    // the previous call.
                    DecodeState6.index = 0
                    while (DecodeState6.index < procLen) {
                        DecodeState6.firstChar = originalText[DecodeState6.index]
                        DecodeState6.secondChar = originalText[DecodeState6.index + 1]

                        // A pair of equal chars has no distinct cells to work from, so both chars
                        // are only shifted down by encryptKey.
                        if (DecodeState6.firstChar == DecodeState6.secondChar) {
                            encryptedText[DecodeState6.index] = (DecodeState6.firstChar.toInt() - encryptKey).toChar()
                            encryptedText[DecodeState6.index + 1] = (DecodeState6.secondChar.toInt() - encryptKey).toChar()
                        } else {
                            // Row and column come from decodeKey, not from encryptKey, which is
                            // used only for the plain shifts.
                            DecodeState6.firstRow = DecodeState6.firstChar.toInt() / key
                            DecodeState6.firstColumn = DecodeState6.firstChar.toInt() % key
                            DecodeState6.secondRow = DecodeState6.secondChar.toInt() / key
                            DecodeState6.secondColumn = DecodeState6.secondChar.toInt() % key

                            // In the same column, each row steps up one and wraps around; with key
                            // 3, rows 1 and 2 become 0 and 1.
                            if (DecodeState6.firstColumn == DecodeState6.secondColumn) {
                                DecodeState6.firstRow = (DecodeState6.firstRow + key - 1) % key
                                DecodeState6.secondRow = (DecodeState6.secondRow + key - 1) % key
                                val firstIndex = DecodeState6.firstRow * key + DecodeState6.firstColumn
                                val secondIndex = DecodeState6.secondRow * key + DecodeState6.secondColumn
                                encryptedText[DecodeState6.index] = buffer[firstIndex]
                                encryptedText[DecodeState6.index + 1] = buffer[secondIndex]
                            } else if (DecodeState6.firstRow == DecodeState6.secondRow) {
                                // In the same row, each column steps left one and wraps from 0 to
                                // key - 1.
                                DecodeState6.firstColumn = (DecodeState6.firstColumn + key - 1) % key
                                DecodeState6.secondColumn = (DecodeState6.secondColumn + key - 1) % key
                                val firstIndex = DecodeState6.firstRow * key + DecodeState6.firstColumn
                                val secondIndex = DecodeState6.secondRow * key + DecodeState6.secondColumn
                                encryptedText[DecodeState6.index] = buffer[firstIndex]
                                encryptedText[DecodeState6.index + 1] = buffer[secondIndex]
                            } else {
                                // With a different row and column, each char keeps its own row and
                                // takes the other char's column, which is the opposite corner of
                                // their rectangle.
                                val firstIndex = DecodeState6.firstRow * key + DecodeState6.secondColumn
                                val secondIndex = DecodeState6.secondRow * key + DecodeState6.firstColumn
                                encryptedText[DecodeState6.index] = buffer[firstIndex]
                                encryptedText[DecodeState6.index + 1] = buffer[secondIndex]
                            }

                        }

                        DecodeState6.index += 2
                    }
                }

                // Remove the XOR mask
                var btn = 0
                // The mask covers every char, including the odd trailing char and the chars of
                // equal pairs.
                while (btn < length) {
                    encryptedText[btn] = (encryptedText[btn].toInt() xor 0x359a).toChar()
                    btn++
                }

                String(encryptedText)
            }
        }

        private lateinit var decodeTable : CharArray
        private var decodeKey : Char = '\u0003'

        private fun initDecodeTables() {
            decodeTable = "".toCharArray()
        }
    }
}
