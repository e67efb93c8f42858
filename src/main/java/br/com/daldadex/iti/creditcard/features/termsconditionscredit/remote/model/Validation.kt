/*
 * Parcelable error entry made of a list of messages, a label and an id, written to a Parcel in
 * that fixed order and read back by CREATOR.
 */
package br.com.daldadex.iti.creditcard.features.termsconditionscredit.remote.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Validation(
    @SerializedName(
        value = "errors"
    )
    val errors: List<String>,
    @SerializedName(
        value = "label"
    )
    val label: String,
    @SerializedName(
        value = "id"
    )
    val id: String
) : Parcelable {

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeStringList(
            errors
        )
        parcel.writeString(
            label
        )
        parcel.writeString(
            id
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Validation> {
        override fun createFromParcel(parcel: Parcel): Validation {
            // Kotlin evaluates arguments in the order written, so these reads follow the write
            // order; each !! makes a null value from the parcel throw NullPointerException.
            return Validation(
                errors = parcel.createStringArrayList()!!,
                label = parcel.readString()!!,
                id = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Validation?> {
            return arrayOfNulls(
                size = size
            )
        }
    }

}
