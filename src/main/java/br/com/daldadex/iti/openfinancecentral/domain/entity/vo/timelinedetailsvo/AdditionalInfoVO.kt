/*
 * Carries an optional name/value pair of strings that can travel inside an Android Parcel, on its
 * own or nested in ChargeVO's list.
 */
package br.com.daldadex.iti.openfinancecentral.domain.entity.vo.timelinedetailsvo

import android.os.Parcel
import android.os.Parcelable

data class AdditionalInfoVO(
    val name: String?,
    val value: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AdditionalInfoVO> {
        override fun createFromParcel(parcel: Parcel): AdditionalInfoVO {
            // Reads name first and value second, the same order writeToParcel wrote them, so both
            // methods must change together.
            return AdditionalInfoVO(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<AdditionalInfoVO?> {
            return arrayOfNulls(size)
        }
    }
}
