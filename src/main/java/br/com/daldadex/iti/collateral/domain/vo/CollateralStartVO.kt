/*
 * Holds two flags and a terms link as a Parcelable so Android can hand the value between
 * components. writeToParcel stores the fields as int, string, int, and CREATOR must read them back
 * in exactly that order.
 */
package br.com.daldadex.iti.collateral.domain.vo

import android.os.Parcel
import android.os.Parcelable

data class CollateralStartVO(
    val mobileHasCollateralSubAccount: Boolean,
    val mobileTermsLink: String,
    val mobileTermsUsesWebView: Boolean
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(if (mobileHasCollateralSubAccount) 1 else 0)
		parcel.writeString(mobileTermsLink)
		parcel.writeInt(if (mobileTermsUsesWebView) 1 else 0)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<CollateralStartVO> = object :
			Parcelable.Creator<CollateralStartVO> {
			// A read out of step with the write order would shift every later field; a null string
			// here makes !! throw.
			override fun createFromParcel(parcel: Parcel): CollateralStartVO {
				return CollateralStartVO(
					mobileHasCollateralSubAccount = parcel.readInt() != 0,
					mobileTermsLink = parcel.readString()!!,
					mobileTermsUsesWebView = parcel.readInt() != 0
				)
			}

			override fun newArray(size: Int): Array<CollateralStartVO?> {
				return arrayOfNulls(size)
			}
		}
	}
}
