/*
 * Holds one open banking consent entry in display-ready form and makes it Parcelable by hand, so
 * it can be passed in a Bundle or Intent. writeToParcel flattens the twelve fields in a fixed
 * order, and the CREATOR companion rebuilds an instance by reading them back in that same order,
 * so the two sequences must change together. equals, hashCode and toString cover every field,
 * including the private creationDate, which gives instances value semantics like a data class.
 */
package com.daldadex.iti.features.openbankinguserconsent.model.domain

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.feature.domain.model.ManagementStatus

class ManagementConsentItemUi(
    val brandId: String,
    val brandName: String,
    val draftId: String,
    val consentId: String,
    val expirationDate: String,
    val revokedDate: String,
    private val creationDate: String,
    val status: ManagementStatus,
    val isAboutToExpire: Boolean,
    val expirationCountdownMessage: String,
    val doesNotExpire: Boolean,
    val doesNotExpireMessage: String
) : Parcelable {
    /**
     * Naming the companion CREATOR puts a static field with that name on the class, which is where
     * the Parcelable machinery looks for the factory.
     */
    companion object CREATOR : Parcelable.Creator<ManagementConsentItemUi> {
        override fun createFromParcel(parcel: Parcel): ManagementConsentItemUi {
            // Reads are positional: each read must match the type and slot of the matching write,
            // or later fields shift. The !! throws if a slot holds null. valueOf throws if the
            // stored name matches no current ManagementStatus constant.
            return ManagementConsentItemUi(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                ManagementStatus.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ManagementConsentItemUi?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Compares all twelve fields, so two items built from the same data are equal even as distinct
     * objects.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ManagementConsentItemUi) return false
        return brandId == other.brandId &&
                brandName == other.brandName &&
                draftId == other.draftId &&
                consentId == other.consentId &&
                expirationDate == other.expirationDate &&
                revokedDate == other.revokedDate &&
                creationDate == other.creationDate &&
                status == other.status &&
                isAboutToExpire == other.isAboutToExpire &&
                expirationCountdownMessage == other.expirationCountdownMessage &&
                doesNotExpire == other.doesNotExpire &&
                doesNotExpireMessage == other.doesNotExpireMessage
    }

    /**
     * Folds fields with the usual multiply-by-31 scheme over the same fields as equals, so equal
     * items hash alike. Each boolean adds 1 or 0; for example, true for isAboutToExpire adds 1
     * before the next multiply.
     */
    override fun hashCode(): Int {
        var result = brandId.hashCode()
        result = 31 * result + brandName.hashCode()
        result = 31 * result + draftId.hashCode()
        result = 31 * result + consentId.hashCode()
        result = 31 * result + expirationDate.hashCode()
        result = 31 * result + revokedDate.hashCode()
        result = 31 * result + creationDate.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + (if (isAboutToExpire) 1 else 0)
        result = 31 * result + expirationCountdownMessage.hashCode()
        result = 31 * result + (if (doesNotExpire) 1 else 0)
        result = 31 * result + doesNotExpireMessage.hashCode()
        return result
    }

    override fun toString(): String {
        return "ManagementConsentItemUi(" +
                "brandId=$brandId, " +
                "brandName=$brandName, " +
                "draftId=$draftId, " +
                "consentId=$consentId, " +
                "expirationDate=$expirationDate, " +
                "revokedDate=$revokedDate, " +
                "creationDate=$creationDate, " +
                "status=$status, " +
                "isAboutToExpire=$isAboutToExpire, " +
                "expirationCountdownMessage=$expirationCountdownMessage, " +
                "doesNotExpire=$doesNotExpire, " +
                "doesNotExpireMessage=$doesNotExpireMessage)"
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The status is written by name, and booleans are written as 1 or 0, because the reader
     * restores them with readInt() != 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(brandId)
        out.writeString(brandName)
        out.writeString(draftId)
        out.writeString(consentId)
        out.writeString(expirationDate)
        out.writeString(revokedDate)
        out.writeString(creationDate)
        out.writeString(status.name)
        out.writeInt(if (isAboutToExpire) 1 else 0)
        out.writeString(expirationCountdownMessage)
        out.writeInt(if (doesNotExpire) 1 else 0)
        out.writeString(doesNotExpireMessage)
    }
}
