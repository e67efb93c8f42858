/*
 * Parcelable request holding an agreement id and its debt owner, written and read as two strings
 * in the same order.
 */
package br.com.daldadex.iti.reinsertionaftersales.domain.model.request

import android.os.Parcel
import android.os.Parcelable

class AgreementDetailsRequest(val agreementId: String, val agreementDebtOwner: String) : Parcelable {
    /**
     * Reads in the order that writeToParcel writes; a null string throws NullPointerException
     * through !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(agreementId)
        parcel.writeString(agreementDebtOwner)
    }

    override fun describeContents(): Int {
        // No file descriptors are written, so no content flags are reported.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AgreementDetailsRequest> {
        override fun createFromParcel(parcel: Parcel): AgreementDetailsRequest {
            return AgreementDetailsRequest(parcel)
        }

        override fun newArray(size: Int): Array<AgreementDetailsRequest?> {
            return arrayOfNulls(size)
        }
    }
}
