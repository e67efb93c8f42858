/*
 * Carries three nullable strings and writes them to a Parcel in the order cnpj, ispb, name; the
 * Parcel constructor reads them back in that same order. Both holder types embed this object
 * behind a presence flag.
 */
package br.com.daldadex.iti.openfinancecentral.domain.entity.vo.timelinedetailsvo

import android.os.Parcel
import android.os.Parcelable

data class ParticipantVO(
    val cnpj: String?,
    val ispb: String?,
    val name: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Strings need no presence flag because writeString accepts null and readString returns it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cnpj)
        parcel.writeString(ispb)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ParticipantVO> {
        override fun createFromParcel(parcel: Parcel): ParticipantVO {
            return ParticipantVO(parcel)
        }

        override fun newArray(size: Int): Array<ParticipantVO?> {
            return arrayOfNulls(size)
        }
    }
}
