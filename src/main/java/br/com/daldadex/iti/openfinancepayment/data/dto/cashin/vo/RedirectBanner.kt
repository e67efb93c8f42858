/*
 * Carries a banner's body text, button label and redirect URL, and passes them through a Parcel as
 * three strings.
 */
package br.com.daldadex.iti.openfinancepayment.data.dto.cashin.vo

import android.os.Parcel
import android.os.Parcelable

class RedirectBanner(
    val bodyText: String,
    val buttonText: String,
    val redirectUrl: String
): Parcelable {
    companion object CREATOR : Parcelable.Creator<RedirectBanner> {
        /**
         * Strings are read back in the order writeToParcel writes them; a null read makes !! throw
         * NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): RedirectBanner {
            return RedirectBanner(
                bodyText = parcel.readString()!!,
                buttonText = parcel.readString()!!,
                redirectUrl = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<RedirectBanner?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bodyText)
        parcel.writeString(buttonText)
        parcel.writeString(redirectUrl)
    }
}
