/*
 * Carries the five text fields of a finance course card and its link, mapped from JSON keys by
 * Gson. The Parcelable form is just the five strings written in constructor order, and
 * createFromParcel reads them back in that same order. Adding, removing or reordering a field
 * therefore means updating the constructor, writeToParcel and CREATOR together, plus equals and
 * hashCode, which compare all five strings.
 */
package br.com.daldadex.iti.feature.domain.model.contract

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class LoanOriginationFinanceCourseData(
    @SerializedName("sectionTitle") val sectionTitle: String,
    @SerializedName("cardTitle") val cardTitle: String,
    @SerializedName("description") val description: String,
    @SerializedName("linkName") val linkName: String,
    @SerializedName("linkUrl") val linkUrl: String
) : Parcelable {
    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoanOriginationFinanceCourseData) return false

        if (sectionTitle != other.sectionTitle) return false
        if (cardTitle != other.cardTitle) return false
        if (description != other.description) return false
        if (linkName != other.linkName) return false
        if (linkUrl != other.linkUrl) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step folds in one more field as result times 31 plus that field's hash, so field
        // order affects the final value.
        var result = sectionTitle.hashCode()
        result = 31 * result + cardTitle.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + linkName.hashCode()
        result = 31 * result + linkUrl.hashCode()
        return result
    }

    override fun toString(): String {
        return "LoanOriginationFinanceCourseData(sectionTitle=$sectionTitle, cardTitle=$cardTitle, description=$description, linkName=$linkName, linkUrl=$linkUrl)"
    }

    companion object {
        @JvmField
        @Suppress("unused") val CREATOR: Parcelable.Creator<LoanOriginationFinanceCourseData> = object : Parcelable.Creator<LoanOriginationFinanceCourseData> {
            // Arguments are read positionally in the order written by writeToParcel; any string
            // read back as null throws NullPointerException at its assertion.
            override fun createFromParcel(parcel: Parcel): LoanOriginationFinanceCourseData = LoanOriginationFinanceCourseData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<LoanOriginationFinanceCourseData?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        // The write order must match the read order in CREATOR, or values land in the wrong
        // fields.
        out.writeString(sectionTitle)
        out.writeString(cardTitle)
        out.writeString(description)
        out.writeString(linkName)
        out.writeString(linkUrl)
    }
}
