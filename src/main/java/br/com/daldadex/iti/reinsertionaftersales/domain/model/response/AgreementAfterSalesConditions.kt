/*
 * Carries a content type and a data string, filled by Gson from the content_type and data keys,
 * and moves them between Android components as a Parcelable. The parcel holds the enum constant's
 * name followed by the data string, so writeToParcel and Creator.createFromParcel must keep that
 * order in step.
 */
package br.com.daldadex.iti.reinsertionaftersales.domain.model.response

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.reinsertionaftersales.domain.model.enums.ContentTypes
import com.google.gson.annotations.SerializedName

class AgreementAfterSalesConditions(

    @SerializedName("content_type")
    private val contentType: ContentTypes,

    @SerializedName("data")
    private val data: String

) : Parcelable {

    override fun equals(other: Any?): Boolean {
        return if (this === other) true else {
            if (other is AgreementAfterSalesConditions) {
                if (contentType != other.contentType) {
                    return false
                }

                if (data != other.data) {
                    return false
                }

                return true
            }
            false
        }
    }

    override fun hashCode(): Int {
        // Enum hashCode is identity-based, so this value can differ between processes even for
        // equal objects and suits only in-memory hashing.
        return contentType.hashCode() * 31 + data.hashCode()
    }

    override fun toString(): String {
        return "AgreementAfterSalesConditions(contentType=$contentType, data=$data)"
    }

    //region Parcelable
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AgreementAfterSalesConditions> = Creator()
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Written by name so createFromParcel can rebuild the constant with ContentTypes.valueOf,
        // which throws IllegalArgumentException for a name that is not a constant.
        out.writeString(contentType.name)
        out.writeString(data)
    }

    class Creator : Parcelable.Creator<AgreementAfterSalesConditions> {

        override fun createFromParcel(parcel: Parcel) = parcel.run {
            AgreementAfterSalesConditions(
                ContentTypes.valueOf(readString()!!),
                readString()!!,
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<AgreementAfterSalesConditions>(size)

    }
    //endregion
}
