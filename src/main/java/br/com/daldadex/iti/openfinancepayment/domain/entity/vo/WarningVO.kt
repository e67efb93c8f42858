/*
 * Carries a warning's optional title and description between Android components by writing both
 * strings to a Parcel and reading them back in the same order.
 */
package br.com.daldadex.iti.openfinancepayment.domain.entity.vo

data class WarningVO(var title: String? = null,
                     var description: String? = null): android.os.Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: android.os.Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(description)
    }

    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<WarningVO> = object : android.os.Parcelable.Creator<WarningVO> {
            override fun createFromParcel(source: android.os.Parcel): WarningVO {
                // Reads title and then description, matching writeToParcel; swapping either side
                // would exchange the two fields.
                return WarningVO(
                    source.readString(),
                    source.readString()
                )
            }

            override fun newArray(size: Int): Array<WarningVO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
