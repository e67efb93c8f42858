/*
 * Carries one pix key's display data between Android components as a Parcelable. writeToParcel
 * writes all thirteen fields in constructor order and createFromParcel reads them back in that
 * same order, so both lists must change together. Enums travel as their constant names and are
 * rebuilt with valueOf.
 */
package br.com.daldadex.iti.pix.core.domain.entity

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.pix.core.data.dto.OwnershipReason
import br.com.daldadex.iti.pix.core.data.dto.PixKeyStatus
import br.com.daldadex.iti.pix.core.domain.mapper.PixKeyType

/** One pix key as the key list shows it: its masked value in [type]. */
data class PixKeyInfoVO(
    val name: String? = null,
    val keyCreationDate: String? = null,
    val lastChangeDate: String? = null,
    val type: String,
    val branch: String? = null,
    val accountNumber: String? = null,
    val status: PixKeyStatus? = null,
    val typeKey: PixKeyType,
    val accountType: String? = null,
    val amountExpirationDays: Int? = null,
    val resolutionPeriodEnd: String? = null,
    val completionPeriodEnd: String? = null,
    val ownershipReason: OwnershipReason? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(keyCreationDate)
        parcel.writeString(lastChangeDate)
        parcel.writeString(type)
        parcel.writeString(branch)
        parcel.writeString(accountNumber)
        parcel.writeString(status?.name)
        parcel.writeString(typeKey.name)
        parcel.writeString(accountType)
        // writeValue is used instead of writeInt because it also records a null, which readValue
        // turns back into null.
        parcel.writeValue(amountExpirationDays)
        parcel.writeString(resolutionPeriodEnd)
        parcel.writeString(completionPeriodEnd)
        parcel.writeString(ownershipReason?.name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PixKeyInfoVO> {
        /**
         * type and typeKey are forced with !!, so a missing value throws here. valueOf also throws
         * on a name that matches no constant, including an unknown status or reason.
         */
        override fun createFromParcel(parcel: Parcel) = PixKeyInfoVO(
            name = parcel.readString(),
            keyCreationDate = parcel.readString(),
            lastChangeDate = parcel.readString(),
            type = parcel.readString()!!,
            branch = parcel.readString(),
            accountNumber = parcel.readString(),
            status = parcel.readString()?.let { PixKeyStatus.valueOf(it) },
            typeKey = PixKeyType.valueOf(parcel.readString()!!),
            accountType = parcel.readString(),
            amountExpirationDays = parcel.readValue(Int::class.java.classLoader) as Int?,
            resolutionPeriodEnd = parcel.readString(),
            completionPeriodEnd = parcel.readString(),
            ownershipReason = parcel.readString()?.let { OwnershipReason.valueOf(it) }
        )

        /**
         * Required by the Creator contract; every slot of the new array starts as null.
         */
        override fun newArray(size: Int): Array<PixKeyInfoVO?> = arrayOfNulls(size)
    }
}
