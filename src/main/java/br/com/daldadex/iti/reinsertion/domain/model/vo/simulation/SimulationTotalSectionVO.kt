/*
 * Carries the discount and total texts across a Parcel as two strings, written and read in the
 * same order.
 */
package br.com.daldadex.iti.reinsertion.domain.model.vo.simulation

import android.os.Parcel
import android.os.Parcelable

data class SimulationTotalSectionVO(
	val discountValue: String,
	val totalValue: String
) : Parcelable {

	companion object {
		@JvmField val CREATOR: Parcelable.Creator<SimulationTotalSectionVO> = object : Parcelable.Creator<SimulationTotalSectionVO> {
			// Reads discountValue and then totalValue to match writeToParcel; changing the order
			// on either side swaps the fields, and a null string fails at !!.
			override fun createFromParcel(source: Parcel): SimulationTotalSectionVO = SimulationTotalSectionVO(
				source.readString()!!,
				source.readString()!!
			)
			override fun newArray(size: Int): Array<SimulationTotalSectionVO?> = arrayOfNulls(size)
		}
	}

	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		writeString(discountValue)
		writeString(totalValue)
	}
}
