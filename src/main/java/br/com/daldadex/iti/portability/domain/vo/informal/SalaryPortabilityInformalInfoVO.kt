/*
 * Holds one informal-info entry (title, optional icon, description, optional button) and flattens
 * it into an Android Parcel by hand. Each nullable field is preceded by a 0/1 presence flag.
 */
package br.com.daldadex.iti.portability.domain.vo.informal

import android.os.Parcel
import android.os.Parcelable

data class SalaryPortabilityInformalInfoVO(
    val title: String,
    val icon: Int? = null,
    val description: String,
    val button: SalaryPortabilityInformalButtonVO? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.title)
        // A null icon writes only flag 0. An icon of 5 writes 1 then 5.
        dest.writeInt(if (this.icon == null) 0 else 1)
        icon?.run { dest.writeInt(this) }
        dest.writeString(this.description)
        dest.writeInt(if (this.button == null) 0 else 1)
        // The button's fields are written inline into the same parcel, right after its flag.
        button?.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<SalaryPortabilityInformalInfoVO> {

        override fun createFromParcel(parcel: Parcel): SalaryPortabilityInformalInfoVO {
            return with(parcel) {
                // Reads must follow writeToParcel's exact order. Each flag is checked before its
                // value is read, so a 0 flag skips the value entirely.
                SalaryPortabilityInformalInfoVO(
                    title = readString()!!,
                    icon = if (readInt() == 0) null else readInt(),
                    description = readString()!!,
                    button = if (readInt() == 0) null else SalaryPortabilityInformalButtonVO.CREATOR.createFromParcel(parcel)
                )
            }
        }

        override fun newArray(size: Int): Array<SalaryPortabilityInformalInfoVO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SalaryPortabilityInformalInfoVO> = Creator()
    }
}
