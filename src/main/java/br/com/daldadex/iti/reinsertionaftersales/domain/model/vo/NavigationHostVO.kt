/*
 * Bundles a screen name with an optional agreement details response so navigation can pass them
 * through a Parcel. The nullable response is encoded behind an int flag and is rebuilt only when
 * that flag is non-zero.
 */
package br.com.daldadex.iti.reinsertionaftersales.domain.model.vo

import android.os.Parcel
import android.os.Parcelable

import br.com.daldadex.iti.reinsertionaftersales.domain.model.response.AgreementDetailsResponse

data class NavigationHostVO(
    val screen: String? = null,
    val agreementDetailsResponse: AgreementDetailsResponse? = null
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let {
            // Only 0 yields null, and then nothing more is read; any other value, not just 1,
            // means a response follows, and reads stay aligned only while both sides agree.
            if (it == 0) {
                null
            } else {
                AgreementDetailsResponse.CREATOR.createFromParcel(parcel)
            }
        }
    )

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(screen)
        // A leading 0/1 flag marks whether the response follows
        if (agreementDetailsResponse == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            agreementDetailsResponse.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<NavigationHostVO> {
        override fun createFromParcel(parcel: Parcel): NavigationHostVO {
            return NavigationHostVO(parcel)
        }

        override fun newArray(size: Int): Array<NavigationHostVO?> = arrayOfNulls(size)
    }
}
