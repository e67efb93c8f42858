/*
 * Field validation result that can travel through a Parcel and compares by value across its error
 * list, label and id. writeToParcel and CREATOR.createFromParcel must handle the fields in the
 * same order: string list, label, then id.
 */
package com.daldadex.iti.features.creditcard.data.model.referral

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Validation(
  @SerializedName("errors") val errors: List<String>,
  @SerializedName("label") private val label: String,
  @SerializedName("id") val id: String
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Validation) return false

        if (errors != other.errors) return false
        if (label != other.label) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same three fields that equals compares, using the usual 31 multiplier, so
        // equal instances hash equally.
        var result = errors.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + id.hashCode()
        return result
    }

    override fun toString(): String {
        return "Validation(errors=$errors, label=$label$id)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(errors)
        parcel.writeString(label)
        parcel.writeString(id)
    }

    companion object CREATOR : Parcelable.Creator<Validation> {
        /**
         * Throws a NullPointerException if the parcel holds null where a field is expected, since
         * each read is forced non-null.
         */
        override fun createFromParcel(parcel: Parcel): Validation =
            Validation(
                errors = parcel.createStringArrayList()!!,
                label = parcel.readString()!!,
                id = parcel.readString()!!
            )

        override fun newArray(size: Int): Array<Validation?> = arrayOfNulls(size)
    }
}
