/*
 * Describes an error with a numeric status, an optional ErrorCodeEnum code, a message, a display
 * text and a button label, and passes it through an Android Parcel. equals and hashCode cover all
 * five fields, and a null code hashes as 0. The nullable code is parceled as a presence int
 * followed by the constant name, and createFromParcel reads that layout back in the same order.
 */
package br.com.daldadex.iti.mygoals.domain.vo

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.mygoals.domain.enum_.ErrorCodeEnum

class MyGoalsErrorV0(
    private val status: Int,
    val code: ErrorCodeEnum?,
    val message: String,
    val display: String,
    val buttonLabel: String) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyGoalsErrorV0) return false
        if (status != other.status) return false
        if (code != other.code) return false
        if (message != other.message) return false
        if (display != other.display) return false
        if (buttonLabel != other.buttonLabel) return false
        return true
    }

    override fun hashCode(): Int {
        var result = status
        result = 31 * result + (code?.hashCode() ?: 0)
        result = 31 * result + message.hashCode()
        result = 31 * result + display.hashCode()
        result = 31 * result + buttonLabel.hashCode()
        return result
    }

    override fun toString(): String {
        return "MyGoalsErrorV0(status=$status, code=$code, message=$message, display=$display, buttonLabel=$buttonLabel)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(status)
        // A 0 marker means there is no code, and a 1 is followed by the enum constant's name. Only
        // the name, not the ordinal, has to match between writer and reader.
        if (code == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(code.name)
        }
        parcel.writeString(message)
        parcel.writeString(display)
        parcel.writeString(buttonLabel)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MyGoalsErrorV0> {
        override fun createFromParcel(parcel: Parcel): MyGoalsErrorV0 {
            return MyGoalsErrorV0(
                parcel.readInt(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // valueOf throws IllegalArgumentException if ErrorCodeEnum has no constant
                    // with the name that was read.
                    ErrorCodeEnum.valueOf(parcel.readString()!!)
                },
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<MyGoalsErrorV0?> {
            return arrayOfNulls(size)
        }
    }

}
