/*
 * Holds a hidden balance entry's account data, turns it into an EditAccountVO for editing, and
 * copies itself to and from an Android Parcel by hand. writeToParcel and CREATOR.createFromParcel
 * must handle the fields in the same order, with the nested SettingsVO in sixth place, or every
 * later field is read from the wrong bytes.
 */
package br.com.daldadex.iti.financiallife.domain.model.vo

import android.os.Parcel
import android.os.Parcelable

data class BalanceEntryHiddenItemVO(
    val name: String,
    val internalId: String,
    val externalId: String,
    val accountId: String,
    val type: String,
    var settings: SettingsVO,
    var deleteEnabled: Boolean,
    val accountBranch: String?,
    val accountNumber: String?
) : BalanceEntryBaseItemVO(), Parcelable {

    /**
     * The display VO gets blank action and origin, and a null branch or number becomes an empty
     * string, so the result never holds null for either.
     */
    fun toEditAccount(confirmCloseDialogEnabled: Boolean): EditAccountVO {
        val displayVO = BalanceEntryDisplayVO(
            externalId, accountId, action = "", origin = ""
        )

        return EditAccountVO(
            displayVO,
            deleteEnabled,
            confirmCloseDialogEnabled,
            settings.alias,
            settings.aliasDefault,
            internalId,
            accountBranch.orEmpty(),
            accountNumber.orEmpty(),
            settings.settingsPayment,
        )
    }

    companion object CREATOR : Parcelable.Creator<BalanceEntryHiddenItemVO> {
        override fun createFromParcel(parcel: Parcel): BalanceEntryHiddenItemVO {
            // Each of the first five strings is asserted non-null with !!, so a parcel holding
            // null in any of those places throws NullPointerException.
            return BalanceEntryHiddenItemVO(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                SettingsVO.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<BalanceEntryHiddenItemVO?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(name)
            writeString(internalId)
            writeString(externalId)
            writeString(accountId)
            writeString(type)
            settings.writeToParcel(parcel, flags)
            // Stored as 1 or 0, and the reader takes any nonzero int as true.
            writeInt(if (deleteEnabled) 1 else 0)
            writeString(accountBranch)
            writeString(accountNumber)
        }
    }
}
