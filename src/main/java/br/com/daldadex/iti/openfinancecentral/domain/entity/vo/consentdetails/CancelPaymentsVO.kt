/*
 * Carries an optional message between Android components. writeToParcel writes the one string, and
 * the private parcel constructor, reached through CREATOR, reads it back.
 */
package br.com.daldadex.iti.openfinancecentral.domain.entity.vo.consentdetails

import android.os.Parcel
import android.os.Parcelable

data class CancelPaymentsVO(
    val message: String?
): Parcelable {
    /**
     * Reads the single string written by writeToParcel, so a null message comes back as null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CancelPaymentsVO> {

        override fun createFromParcel(parcel: Parcel): CancelPaymentsVO {
            return CancelPaymentsVO(parcel)
        }

        override fun newArray(size: Int): Array<CancelPaymentsVO?> {
            return arrayOfNulls(size)
        }
    }
}
