/*
 * Wraps a single code string, sent under the code key, so it can travel between Android components
 * as a Parcelable.
 */
package br.com.daldadex.iti.pix.core.domain.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class QrCodePosRedeRequest(
    @SerializedName("code")
    private val code: String
) : Parcelable {
    /**
     * code is non-null, so writeToParcel never stores a null here. A parcel holding null at this
     * position makes the !! throw a NullPointerException.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
    }

    companion object CREATOR : Parcelable.Creator<QrCodePosRedeRequest> {
        override fun createFromParcel(parcel: Parcel): QrCodePosRedeRequest {
            return QrCodePosRedeRequest(parcel)
        }

        override fun newArray(size: Int): Array<QrCodePosRedeRequest?> {
            return arrayOfNulls(size)
        }
    }
}
