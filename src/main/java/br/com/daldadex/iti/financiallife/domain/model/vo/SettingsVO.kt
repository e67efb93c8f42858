package br.com.daldadex.iti.financiallife.domain.model.vo

import android.os.Parcel
import android.os.Parcelable

/**
 * An account's settings as the screens read them: its alias, the institution's default alias and
 * the payment settings. Written inline into the parcels of the balance entries.
 */
data class SettingsVO(
    val aliasDefault: String,
    val alias: String,
    val settingsPayment: SettingsPaymentVO
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(aliasDefault)
        parcel.writeString(alias)
        settingsPayment.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SettingsVO> = object : Parcelable.Creator<SettingsVO> {
            override fun createFromParcel(parcel: Parcel) = SettingsVO(
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                SettingsPaymentVO.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<SettingsVO?> = arrayOfNulls(size)
        }
    }
}
