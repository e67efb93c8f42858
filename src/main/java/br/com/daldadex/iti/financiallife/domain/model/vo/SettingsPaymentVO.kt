package br.com.daldadex.iti.financiallife.domain.model.vo

import android.os.Parcel
import android.os.Parcelable

/**
 * Whether paying from the account is offered (enabled) and switched on (active), and whether the
 * payment method dialog is still to be shown for it.
 */
data class SettingsPaymentVO(
    val enabled: Boolean,
    val active: Boolean,
    val showPaymentMethodDialog: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeInt(if (active) 1 else 0)
        parcel.writeInt(if (showPaymentMethodDialog) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SettingsPaymentVO> = object : Parcelable.Creator<SettingsPaymentVO> {
            override fun createFromParcel(parcel: Parcel) =
                SettingsPaymentVO(parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0)

            override fun newArray(size: Int): Array<SettingsPaymentVO?> = arrayOfNulls(size)
        }
    }
}
