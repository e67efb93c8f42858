/*
 * Holds one cancellation reason (a numeric id, a code and a description) that Gson fills from JSON
 * keys of the same names and that Android passes between components through a Parcel.
 * writeToParcel writes id, code and then description, and the nested Creator reads them back in
 * that same order to rebuild an equal instance. equals and hashCode both compare all three fields,
 * so instances behave as values in sets and map keys.
 */
package br.com.daldadex.iti.deleteaccount.domain.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class CancellationReason(
        @SerializedName("id")
        val id: Int = 0,
        @SerializedName("code")
        val code: String = "",
        @SerializedName("description")
        val description: String = ""
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<br.com.daldadex.iti.deleteaccount.domain.models.CancellationReason> = br.com.daldadex.iti.deleteaccount.domain.models.CancellationReason.Creator()
    }


    override fun describeContents(): kotlin.Int {
        return 0
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        // The field checks only run when other is a different object; the same reference skips
        // them and falls through to true.
        if (this !== other) {
            if (other !is br.com.daldadex.iti.deleteaccount.domain.models.CancellationReason) {
                return false
            }
            if (this.id != other.id) {
                return false
            }
            if (this@CancellationReason.code != other.code) {
                return false
            }
            if (this@CancellationReason.description != other.description) {
                return false
            }
        }

        return true
    }

    override fun hashCode(): kotlin.Int {
        // Starts from id and folds in the code and description hashes with multiplier 31, so any
        // two objects that equals accepts get the same hash.
        var result: kotlin.Int = this.id
        result = result * 31 + (this@CancellationReason.code?.hashCode() ?: 0)
        result = result * 31 + (this@CancellationReason.description?.hashCode() ?: 0)
        return result
    }

    override fun toString(): kotlin.String {
        return "CancellationReason(id=" + (this.id) + ", code=" + (this@CancellationReason.code) + ", description=" + (this@CancellationReason.description) + ")"
    }

    override fun writeToParcel(parcel: android.os.Parcel, flags: kotlin.Int) {
        // The write order must match the read order in Creator.fromParcel; changing one without
        // the other shifts every later field.
        parcel.writeInt(this.id)
        parcel.writeString(this@CancellationReason.code)
        parcel.writeString(this@CancellationReason.description)
    }

    class Creator : android.os.Parcelable.Creator<br.com.daldadex.iti.deleteaccount.domain.models.CancellationReason> {

        /**
         * Reads an int and then two strings, matching writeToParcel. The !! asserts non-null
         * strings, which holds for parcels written by writeToParcel because both fields are
         * non-null.
         */
        fun fromParcel(inParcel: android.os.Parcel): br.com.daldadex.iti.deleteaccount.domain.models.CancellationReason = br.com.daldadex.iti.deleteaccount.domain.models.CancellationReason(inParcel.readInt(), inParcel.readString()!!, inParcel.readString()!!)

        override fun createFromParcel(source: android.os.Parcel): br.com.daldadex.iti.deleteaccount.domain.models.CancellationReason = this@Creator.fromParcel(source)

        fun createArray(size: kotlin.Int): kotlin.Array<br.com.daldadex.iti.deleteaccount.domain.models.CancellationReason?> = kotlin.arrayOfNulls<br.com.daldadex.iti.deleteaccount.domain.models.CancellationReason>(size)

        /**
         * Returns an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(size: kotlin.Int): kotlin.Array<br.com.daldadex.iti.deleteaccount.domain.models.CancellationReason?>? = this@Creator.createArray(size = size)
    }
}
