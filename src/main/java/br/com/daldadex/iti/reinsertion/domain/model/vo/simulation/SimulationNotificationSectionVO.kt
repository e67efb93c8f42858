/*
 * Carries a discount text and a flexible-promise flag across a Parcel, writing and reading the two
 * fields in the same order.
 */
package br.com.daldadex.iti.reinsertion.domain.model.vo.simulation

import android.os.Parcel
import android.os.Parcelable

data class SimulationNotificationSectionVO(
	val discountValue: String,
	val flexiblePromiseValueAllowed: Boolean
) : Parcelable {

	companion object {
		@JvmField val CREATOR: Parcelable.Creator<SimulationNotificationSectionVO> = object : Parcelable.Creator<SimulationNotificationSectionVO> {
			// The string is read first, then the flag; any nonzero int reads back as true, and a
			// null string fails at !!.
			override fun createFromParcel(source: Parcel): SimulationNotificationSectionVO = SimulationNotificationSectionVO(
				source.readString()!!,
				source.readInt() != 0
			)
			override fun newArray(size: Int): Array<SimulationNotificationSectionVO?> = arrayOfNulls(size)
		}
	}

	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		writeString(discountValue)
		// Stores true as 1 and false as 0, matching the != 0 check on read.
		writeInt((if (flexiblePromiseValueAllowed) 1 else 0))
	}
}
