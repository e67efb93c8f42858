/*
 * Holds a charge's due date, limit date and an optional integer for paying after the due date, and
 * can be parcelled inside ChargeVO. The two dates are plain strings; the integer goes through a
 * presence flag because it is nullable.
 */
package br.com.daldadex.iti.openfinancecentral.domain.entity.vo.timelinedetailsvo

import android.os.Parcel
import android.os.Parcelable

data class DatesVO(
    val dueDate: String?,
    val limitDate: String?,
    val payableAfterDueDate: Int?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dueDate)
        parcel.writeString(limitDate)
        // A null writes only the flag 0, while 5 writes 1 then 5, so the Parcel holds one or two
        // ints here.
        if (payableAfterDueDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(payableAfterDueDate)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DatesVO> {
        override fun createFromParcel(parcel: Parcel): DatesVO {
            return DatesVO(
                parcel.readString(),
                parcel.readString(),

                parcel.readInt().let { payableAfterDueDate ->
                    if (payableAfterDueDate == 0) {
                        // A flag of 0 means no second int was written, so nothing more is read.
                        null
                    } else {
                        // Reads the value that follows a nonzero flag, for example the 5 after a
                        // 1.
                        parcel.readInt()
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<DatesVO?> {
            return arrayOfNulls(size)
        }
    }
}
