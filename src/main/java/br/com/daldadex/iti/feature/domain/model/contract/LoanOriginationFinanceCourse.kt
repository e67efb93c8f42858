/*
 * Holds a visibility status plus optional card data, mapped from the JSON keys "status" and "data"
 * by Gson and passed between Android components as a Parcelable. writeToParcel writes the status
 * constant's name, then a 1 or 0 flag, then the nested data's own fields when the flag is 1.
 * CREATOR reads these back in exactly that order, so the two sides must change together.
 */
package br.com.daldadex.iti.feature.domain.model.contract

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class LoanOriginationFinanceCourse(
    @SerializedName("status") val status: LoanOriginationFinanceCourseStatus,
    @SerializedName("data") val data: LoanOriginationFinanceCourseData?
) : Parcelable {
    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoanOriginationFinanceCourse) return false

        if (status != other.status) return false
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        var result = status.hashCode()
        // A null data adds 0, so two instances with the same status and no data hash alike.
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LoanOriginationFinanceCourse(status=$status, data=$data)"
    }

    companion object {
        @JvmField
        @Suppress("unused") val CREATOR: Parcelable.Creator<LoanOriginationFinanceCourse> = object : Parcelable.Creator<LoanOriginationFinanceCourse> {
            override fun createFromParcel(parcel: Parcel): LoanOriginationFinanceCourse = LoanOriginationFinanceCourse(
                LoanOriginationFinanceCourseStatus.valueOf(parcel.readString()!!),
                if (0 == parcel.readInt()) null else LoanOriginationFinanceCourseData.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<LoanOriginationFinanceCourse?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        out.writeString(status.name)
        // The flag has to come before the nested fields so the reader knows whether to parse them.
        if (data != null) {
            out.writeInt(1)
            val tmpData: LoanOriginationFinanceCourseData? = this.data
            tmpData!!.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }
    }
}
