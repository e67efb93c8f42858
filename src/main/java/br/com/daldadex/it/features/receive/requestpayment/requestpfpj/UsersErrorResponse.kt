/*
 * Wraps a list of ContactsBeneficiariesResponse entries, filled from the JSON key user_errors, so
 * it can travel through an Android Parcel. writeToParcel writes a count and then each entry, and
 * Creator reads them back in that order; CREATOR exposes Creator to Android.
 */
package br.com.daldadex.it.features.receive.requestpayment.requestpfpj

import android.os.Parcel
import android.os.Parcelable

import br.com.daldadex.it.model.domain.contactsbeneficiaries.ContactsBeneficiariesResponse

import com.google.gson.annotations.SerializedName

class UsersErrorResponse(
    @SerializedName("user_errors")
    val userErrors: List<ContactsBeneficiariesResponse> = mutableListOf()
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first so createFromParcel knows how many entries follow, so both methods
        // must keep this order.
        parcel.writeInt(userErrors.size)
        for (item in userErrors) {
            parcel.writeParcelable(item, flags)
        }
    }

    class Creator : Parcelable.Creator<UsersErrorResponse> {

        // Entries are taken as read from the parcel, without a null check
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): UsersErrorResponse {
            val lstSize: Int = parcel.readInt()
            val lst = ArrayList<ContactsBeneficiariesResponse?>(lstSize)
            // Reads exactly lstSize entries: with 0 the range 0..-1 is empty and an empty list
            // results, and with 3 it reads three.
            for (i in 0..lstSize - 1) {
                lst.add(parcel.readParcelable(UsersErrorResponse::class.java.classLoader))
            }

            return UsersErrorResponse(lst as List<ContactsBeneficiariesResponse>)
        }

        override fun newArray(size: Int): Array<UsersErrorResponse?> {
            return arrayOfNulls(size)
        }

    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<UsersErrorResponse> = Creator()
    }
}
