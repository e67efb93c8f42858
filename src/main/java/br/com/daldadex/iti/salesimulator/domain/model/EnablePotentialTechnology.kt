/*
 * Pairs a technology enum value with an on/off flag and a display title, and flattens it into a
 * Parcel as the enum name, then an int flag, then the title.
 */
package br.com.daldadex.iti.salesimulator.domain.model

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.salesimulator.domain.enums.MyBusinessPotentialTechnologiesEnum

data class EnablePotentialTechnology(
    val type: MyBusinessPotentialTechnologiesEnum,
    val enable: Boolean,
    val title: String,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum is stored by name, so reading uses valueOf, which throws
        // IllegalArgumentException if the name is not a current constant.
        parcel.writeString(type.name)
        // The flag is stored as 1 for true and 0 for false, and any nonzero int reads back as
        // true.
        parcel.writeInt(if (enable) 1 else 0)
        parcel.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<EnablePotentialTechnology> {
        override fun createFromParcel(parcel: Parcel): EnablePotentialTechnology {
            return EnablePotentialTechnology(
                MyBusinessPotentialTechnologiesEnum.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<EnablePotentialTechnology?> {
            return arrayOfNulls(size)
        }
    }
}
