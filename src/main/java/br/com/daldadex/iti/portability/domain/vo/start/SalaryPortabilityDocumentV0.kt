/*
 * Describes one document type by its type, display name and minimum and maximum length, and makes
 * it Parcelable so it can be passed through Android parcels. writeToParcel writes type, name,
 * minLength and maxLength in that order, and readDocument reads them back in the same order, so
 * the two must change together. equals and hashCode use all four fields, while toString returns
 * only the name.
 */
package br.com.daldadex.iti.portability.domain.vo.start

import android.os.Parcel
import android.os.Parcelable

class SalaryPortabilityDocumentV0(
    val type: String,
    val name: String,
    val minLength: Int,
    val maxLength: Int
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SalaryPortabilityDocumentV0) return false

        if (type != other.type) return false
        if (name != other.name) return false
        if (minLength != other.minLength) return false
        if (maxLength != other.maxLength) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + minLength
        result = 31 * result + maxLength
        return result
    }

    /**
     * String conversion yields only the name, so two unequal documents with the same name print
     * the same.
     */
    override fun toString(): String = name

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(name)
        parcel.writeInt(minLength)
        parcel.writeInt(maxLength)
    }

    companion object CREATOR : Parcelable.Creator<SalaryPortabilityDocumentV0> {
        override fun createFromParcel(parcel: Parcel): SalaryPortabilityDocumentV0 =
            readDocument(parcel)

        override fun newArray(size: Int): Array<SalaryPortabilityDocumentV0?> =
            newDocumentArray(size)

        fun readDocument(parcel: Parcel): SalaryPortabilityDocumentV0 {
            // The !! throws if the parcel holds a null string here, for example when the read
            // order no longer matches the write order.
            val type = parcel.readString()!!
            val name = parcel.readString()!!
            val minLength = parcel.readInt()
            val maxLength = parcel.readInt()
            return SalaryPortabilityDocumentV0(type, name, minLength, maxLength)
        }

        fun newDocumentArray(size: Int): Array<SalaryPortabilityDocumentV0?> =
            arrayOfNulls(size)
    }
}
