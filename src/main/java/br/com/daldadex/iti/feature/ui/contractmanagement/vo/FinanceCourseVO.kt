/*
 * Pairs a FinanceCourseStatus with optional FinanceCourseDataVO content and parcels both together.
 * The status is stored as its enum constant name and restored through valueOf, so renaming a
 * constant breaks reading of values written under the old name.
 */
package br.com.daldadex.iti.feature.ui.contractmanagement.vo

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.feature.data.model.enum_.FinanceCourseStatus

data class FinanceCourseVO(
    private val status: FinanceCourseStatus,
    private val data: FinanceCourseDataVO?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<FinanceCourseVO> {

        override fun createFromParcel(parcel: Parcel): FinanceCourseVO {
            // A 0 flag means no data follows, and any other value means the nested fields come
            // next in this same parcel.
            return FinanceCourseVO(
                status = FinanceCourseStatus.valueOf(parcel.readString()!!),
                data = if (parcel.readInt() != 0) FinanceCourseDataVO.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<FinanceCourseVO?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status.name)
        val data = data
        if (data != null) {
            parcel.writeInt(1)
            // The nested fields are written inline, so createFromParcel reads them straight from
            // the same parcel.
            data.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
    }
}
