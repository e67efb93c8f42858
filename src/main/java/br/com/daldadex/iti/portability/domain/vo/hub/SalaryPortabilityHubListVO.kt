/*
 * Wraps the hub's item list so it can travel as one Parcelable, by writing the item count and then
 * each item inline in order.
 */
package br.com.daldadex.iti.portability.domain.vo.hub

import android.os.Parcel
import android.os.Parcelable

data class SalaryPortabilityHubListVO(
        val hubData: List<SalaryPortabilityHubItemVO>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(hubData.size)
        hubData.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int { return 0 }

    companion object CREATOR : Parcelable.Creator<SalaryPortabilityHubListVO> {
        override fun createFromParcel(parcel: Parcel): SalaryPortabilityHubListVO {
            // Reads the count, then builds that many items from the following Parcel data; an
            // empty list round-trips as a single zero.
            return SalaryPortabilityHubListVO(
                    mutableListOf<SalaryPortabilityHubItemVO>().apply { repeat(parcel.readInt()) { add(SalaryPortabilityHubItemVO.CREATOR.createFromParcel(parcel)) } }
            )
        }

        override fun newArray(size: Int): Array<SalaryPortabilityHubListVO?> { return arrayOfNulls(size) }
    }
}
