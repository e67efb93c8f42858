/*
 * Holds one phone entry and moves it into and out of an Android Parcel, and PersonBO does this for
 * each item in its phones list. writeToParcel and readPhoneBO go through the fields in the same
 * order, and each nullable Boolean is stored as a presence flag followed by 1 or 0.
 */
package com.daldadex.iti.common.domain.person

import android.os.Parcel
import android.os.Parcelable

data class PhoneBO(
    val id: String?,
    var main: Boolean?,
    var cellPhone: Boolean?,
    var ddi: String?,
    var ddd: String?,
    var number: String?,
    var updateDate: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // Each Boolean takes up to two ints: true writes 1, 1; false writes 1, 0; null writes only
        // 0.
        if (main == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (main!!) 1 else 0)
        }
        if (cellPhone == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (cellPhone!!) 1 else 0)
        }
        parcel.writeString(ddi)
        parcel.writeString(ddd)
        parcel.writeString(number)
        parcel.writeString(updateDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PhoneBO> {
        override fun createFromParcel(parcel: Parcel): PhoneBO {
            return parcel.readPhoneBO()
        }

        override fun newArray(size: Int): Array<PhoneBO?> {
            return arrayOfNulls(size)
        }

        /**
         * For main and cellPhone the reader takes a flag first and, only if it is nonzero, a
         * second int that it compares with 0 to rebuild the Boolean.
         */
        private fun Parcel.readPhoneBO(): PhoneBO {
            return PhoneBO(
                id = readString(),
                main = if (readInt() == 0) null else readInt() != 0,
                cellPhone = if (readInt() == 0) null else readInt() != 0,
                ddi = readString(),
                ddd = readString(),
                number = readString(),
                updateDate = readString()
            )
        }
    }
}
