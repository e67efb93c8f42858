/*
 * Holds one prepaid card's details as a value object that can be passed between Android components
 * through a Parcel. equals and hashCode both use all eleven constructor properties, so instances
 * with the same values behave as equal in sets and maps. writeToParcel and the CREATOR's readCard
 * must keep exactly the same order: a long, seven strings (the two enums as their names), then
 * three nullable booleans. Changing the order or count on one side only would shift every later
 * read.
 */
package br.com.daldadex.iti.prepaid.domain.model.vo

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.prepaid.domain.model.PrepaidCardStatus
import br.com.daldadex.iti.prepaid.domain.model.PrepaidCardType

class PrepaidCardDetailVO(
    val id: Long = 0,

    val type: PrepaidCardType,

    val name: String? = null,

    val pan: String? = null,

    var status: PrepaidCardStatus = PrepaidCardStatus.NORMAL,

    val expirationDate: String? = null,

    val securityCode: String? = null,

    var issueAt: String? = null,

    var issueExpired: Boolean? = null,

    var isNfcEnabled: Boolean? = null,

    val canOrderNewCard: Boolean? = null

) : Parcelable {
    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * status, issueAt, issueExpired and isNfcEnabled are var, so changing them alters equality and
     * the hash of an instance already stored in a hashed collection.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrepaidCardDetailVO) return false

        if (id != other.id) return false
        if (type != other.type) return false
        if (name != other.name) return false
        if (pan != other.pan) return false
        if (status != other.status) return false
        if (expirationDate != other.expirationDate) return false
        if (securityCode != other.securityCode) return false
        if (issueAt != other.issueAt) return false
        if (issueExpired != other.issueExpired) return false
        if (isNfcEnabled != other.isNfcEnabled) return false
        if (canOrderNewCard != other.canOrderNewCard) return false

        return true
    }

    override fun hashCode(): Int {
        // Each field folds in as 31 * result + hash, and a null field adds 0, so name = null and
        // name = "" give different hashes only through String's own hash.
        var result = id.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (pan?.hashCode() ?: 0)
        result = 31 * result + status.hashCode()
        result = 31 * result + (expirationDate?.hashCode() ?: 0)
        result = 31 * result + (securityCode?.hashCode() ?: 0)
        result = 31 * result + (issueAt?.hashCode() ?: 0)
        result = 31 * result + (issueExpired?.hashCode() ?: 0)
        result = 31 * result + (isNfcEnabled?.hashCode() ?: 0)
        result = 31 * result + (canOrderNewCard?.hashCode() ?: 0)

        return result
    }

    override fun toString(): String {
        return "PrepaidCardDetailVO(id=$id, type=$type, name=$name, pan=$pan, status=$status, expirationDate=$expirationDate, securityCode=$securityCode, issueAt=$issueAt, issueExpired=$issueExpired, isNfcEnabled=$isNfcEnabled, canOrderNewCard=$canOrderNewCard)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        // Enums travel by constant name, and readCard turns them back with valueOf, which throws
        // if the name is not a constant of the enum.
        out.writeString(type.name)
        out.writeString(name)
        out.writeString(pan)
        out.writeString(status.name)
        out.writeString(expirationDate)
        out.writeString(securityCode)
        out.writeString(issueAt)

        // Nullable booleans are written as a presence flag followed by the value
        val issueExpiredValue = issueExpired
        // For example, true writes the ints 1, 1, false writes 1, 0, and null writes only 0, so a
        // null takes one int instead of two.
        if (issueExpiredValue != null) {
            out.writeInt(1)
            out.writeInt(if (issueExpiredValue) 1 else 0)
        } else {
            out.writeInt(0)
        }

        val nfcEnabledValue = isNfcEnabled
        if (nfcEnabledValue != null) {
            out.writeInt(1)
            out.writeInt(if (nfcEnabledValue) 1 else 0)
        } else {
            out.writeInt(0)
        }

        // canOrderNewCard is a val, so Kotlin smart-casts it directly; the two var booleans above
        // are copied to locals first for the same reason.
        if (canOrderNewCard != null) {
            out.writeInt(1)
            out.writeInt(if (canOrderNewCard) 1 else 0)
        } else {
            out.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<PrepaidCardDetailVO> {
        override fun createFromParcel(parcel: Parcel) = parcel.readCard()

        /**
         * Returns an array of nulls that the framework fills with created cards.
         */
        override fun newArray(size: Int) = arrayOfNulls<PrepaidCardDetailVO?>(size)

        private fun Parcel.readCard(): PrepaidCardDetailVO {
            val id = this.readLong()
            // The !! throws if the string read is null, which writeToParcel never writes for type
            // or status.
            val cardType = PrepaidCardType.valueOf(this.readString()!!)
            val name = this.readString()
            val pan = this.readString()
            val cardStatus = PrepaidCardStatus.valueOf(this.readString()!!)
            val expirationDate = this.readString()
            val securityCode = this.readString()
            val issueAt = this.readString()
            // The second readInt runs only when the presence flag is nonzero, matching the one-int
            // encoding of null; any nonzero value reads as true.
            val issueExpired = if (this.readInt() == 0) null else this.readInt() != 0
            val isNfcEnabled = if (this.readInt() == 0) null else this.readInt() != 0
            val canOrderNewCard = if (this.readInt() == 0) null else this.readInt() != 0

            return PrepaidCardDetailVO(
                id,
                cardType,
                name,
                pan,
                cardStatus,
                expirationDate,
                securityCode,
                issueAt,
                issueExpired,
                isNfcEnabled,
                canOrderNewCard
            )
        }
    }
}
