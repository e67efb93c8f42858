/*
 * Holds sweeping limits as nullable strings plus an optional nested periodic-limits object, and
 * moves them through an Android Parcel. writeToParcel and CREATOR.createFromParcel must handle the
 * fields in the same order: four strings, then a presence flag. If either side changes that order,
 * every later field is read shifted.
 */
package br.com.daldadex.iti.openfinancepayment.domain.entity.vo

data class SweepingVO(var totalAllowedAmount: String? = null,
                      var transactionLimit: String? = null,
                      var startDate: String? = null,
                      var endDate: String? = null,
                      var periodicLimits: PeriodicLimitsVO? = null):android.os.Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: android.os.Parcel, flags: Int) {
        out.writeString(totalAllowedAmount)
        out.writeString(transactionLimit)
        out.writeString(startDate)
        out.writeString(endDate)
        // The flag 1 comes before the nested fields. Because the let block yields Unit, the elvis
        // branch writes 0 only when periodicLimits is null.
        periodicLimits?.let { vo ->
            out.writeInt(1)
            vo.writeToParcel(out, flags)
        } ?: out.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<SweepingVO> = object : android.os.Parcelable.Creator<SweepingVO> {
            override fun createFromParcel(source: android.os.Parcel): SweepingVO {
                // Arguments are read in write order. A flag of 0 gives null, and any other value
                // hands the rest of the parcel to PeriodicLimitsVO's creator.
                return SweepingVO(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readInt().let { exists -> if(exists == 0) null else PeriodicLimitsVO.CREATOR.createFromParcel(source) }
                )
            }

            override fun newArray(size: Int): Array<SweepingVO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
