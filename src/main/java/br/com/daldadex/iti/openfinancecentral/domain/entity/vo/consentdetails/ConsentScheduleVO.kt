/*
 * Carries a frequency and a schedule date string, and copies them into a Parcel and back.
 */
package br.com.daldadex.iti.openfinancecentral.domain.entity.vo.consentdetails

import android.os.Parcel
import android.os.Parcelable

data class ConsentScheduleVO(val frequency: String?, val scheduleDate: String?) : Parcelable {
    /**
     * Frequency is written before scheduleDate, and createFromParcel must read them in that same
     * order; null strings come back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(frequency)
        parcel.writeString(scheduleDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConsentScheduleVO> {
        override fun createFromParcel(parcel: Parcel) : ConsentScheduleVO {
            return ConsentScheduleVO(
                frequency = parcel.readString(),
                scheduleDate = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<ConsentScheduleVO?> =
            arrayOfNulls(size)
    }
}
