/*
 * Holds a cancellation reason as a description and a numeric id, filled by Gson from matching JSON
 * keys and passed between Android components as a Parcelable. Unlike CancellationReason it has no
 * code field, and its parcel layout puts the description string first and the id second. The
 * nested Creator reads the fields back in that order, and equals and hashCode use both fields.
 */
package br.com.daldadex.iti.deleteaccount.domain.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class CancellationReasonBO(
        @SerializedName("description")
        val description: String = "",
        @SerializedName("id")
        val id: Int = 0
) : Parcelable {

    companion object {

        /**
         * Exposed as a static field so the framework can find the factory when it unparcels this
         * type.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<br.com.daldadex.iti.deleteaccount.domain.models.CancellationReasonBO> = br.com.daldadex.iti.deleteaccount.domain.models.CancellationReasonBO.Creator()
    }


    override fun describeContents(): kotlin.Int {
        return 0
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        // A same-reference check returns early; other types are rejected before any fields are
        // compared.
        if (this === other) return true
        if (other !is br.com.daldadex.iti.deleteaccount.domain.models.CancellationReasonBO) return false

        if (this.description != other.description) return false
        if (this.id != other.id) return false

        return true
    }

    override fun hashCode(): kotlin.Int {
        // Starts from the description hash and mixes in id: a description hash of h and an id of 5
        // give 31*h + 5.
        var result = this.description?.hashCode() ?: 0
        result = 31 * result + this.id
        return result
    }

    override fun toString(): kotlin.String {
        return "CancellationReasonBO(description=" + this.description + "" + this.id + ")"
    }

    override fun writeToParcel(parcel: android.os.Parcel, flags: kotlin.Int) {
        // The string comes before the int here, the reverse of CancellationReason, and
        // Creator.fromParcel must read in this order.
        parcel.writeString(this.description)
        parcel.writeInt(this.id)
    }

    class Creator : android.os.Parcelable.Creator<br.com.daldadex.iti.deleteaccount.domain.models.CancellationReasonBO> {

        /**
         * The !! holds for parcels written by writeToParcel, since description is never null.
         */
        fun fromParcel(inParcel: android.os.Parcel): br.com.daldadex.iti.deleteaccount.domain.models.CancellationReasonBO = br.com.daldadex.iti.deleteaccount.domain.models.CancellationReasonBO(inParcel.readString()!!, inParcel.readInt())

        override fun createFromParcel(source: android.os.Parcel): br.com.daldadex.iti.deleteaccount.domain.models.CancellationReasonBO = this@Creator.fromParcel(source)

        fun createArray(size: kotlin.Int): kotlin.Array<br.com.daldadex.iti.deleteaccount.domain.models.CancellationReasonBO?> = kotlin.arrayOfNulls<br.com.daldadex.iti.deleteaccount.domain.models.CancellationReasonBO>(size)

        override fun newArray(size: kotlin.Int): kotlin.Array<br.com.daldadex.iti.deleteaccount.domain.models.CancellationReasonBO?>? = this@Creator.createArray(size)
    }
}
