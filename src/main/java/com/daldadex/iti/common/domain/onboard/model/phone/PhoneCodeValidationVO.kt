/*
 * Holds the result of checking a phone code, read by Gson from "match" and "remaining_attempts":
 * whether the code matched and how many attempts remain. Both values are parcelled as two ints in
 * that order, and createFromParcel must read them back in the same order. equals, toString and
 * hashCode are written by hand over both fields.
 */
package com.daldadex.iti.common.domain.onboard.model.phone

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PhoneCodeValidationVO (

    @SerializedName("match")
    val match: Boolean = false,

    @SerializedName("remaining_attempts")
    val remainingAttempts: Int = 0

): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt((if (match) 1 else 0))
        parcel.writeInt(remainingAttempts)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "PhoneCodeValidationVO(match=$match, remainingAttempts=$remainingAttempts)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhoneCodeValidationVO) return false

        if (match != other.match) return false
        if (remainingAttempts != other.remainingAttempts) return false

        return true
    }

    override fun hashCode(): Int {
        var result = if (match) 1 else 0
        // For example, match true with 3 attempts gives 31 * 1 + 3 = 34, and match false with 3
        // attempts gives 3.
        result = 31 * result + remainingAttempts
        return result
    }

    companion object CREATOR : Parcelable.Creator<PhoneCodeValidationVO> {

        override fun createFromParcel(parcel: Parcel): PhoneCodeValidationVO {
            // Kotlin evaluates the arguments left to right, so the flag int is read before the
            // attempt count, which matches the write order.
            return PhoneCodeValidationVO(parcel.readInt() != 0, parcel.readInt())
        }

        override fun newArray(size: Int): Array<PhoneCodeValidationVO?> = arrayOfNulls(size)

    }

}
