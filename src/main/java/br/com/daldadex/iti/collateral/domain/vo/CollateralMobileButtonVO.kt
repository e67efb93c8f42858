/*
 * Carries one button's action, icon, title and its enabled and visible flags, and lets Android
 * pass it between components through a Parcel. writeToParcel writes the fields in a fixed order
 * and CREATOR reads them back in that same order, so the two must change together.
 */
package br.com.daldadex.iti.collateral.domain.vo

import android.os.Parcel
import android.os.Parcelable

data class CollateralMobileButtonVO(
    val action: String,
    val enabled: Boolean,
    val icon: String,
    val title: String,
    val visible: Boolean
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(action)
		// Booleans go into the parcel as ints, 1 for true and 0 for false, and reading treats any
		// nonzero value as true.
		parcel.writeInt(if (enabled) 1 else 0)
		parcel.writeString(icon)
		parcel.writeString(title)
		parcel.writeInt(if (visible) 1 else 0)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<CollateralMobileButtonVO> = object :
			Parcelable.Creator<CollateralMobileButtonVO> {
			override fun createFromParcel(parcel: Parcel): CollateralMobileButtonVO {
				return CollateralMobileButtonVO(
					action = parcel.readString()!!,
					enabled = parcel.readInt() != 0,
					icon = parcel.readString()!!,
					title = parcel.readString()!!,
					visible = parcel.readInt() != 0
				)
			}

			override fun newArray(size: Int): Array<CollateralMobileButtonVO?> {
				return arrayOfNulls(size)
			}
		}
	}

}
