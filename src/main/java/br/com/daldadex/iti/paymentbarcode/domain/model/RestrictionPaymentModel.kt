/*
 * Carries a restriction flag plus display and analytics strings as an Android Parcelable, so the
 * model can move between components. The parcel layout is one int for the flag, then the five
 * strings in constructor order. writeToParcel and CREATOR must keep that order in step.
 */
package br.com.daldadex.iti.paymentbarcode.domain.model

import android.os.Parcel
import android.os.Parcelable

data class RestrictionPaymentModel(
    val hasRestriction: Boolean,
    val title: String?,
    val subtitle: String?,
    val primaryActionTitle: String?,
    val tagAnalyticsPagename: String?,
    val tagAnalyticsActionButton: String?
    ): Parcelable {

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<RestrictionPaymentModel> = object : Parcelable.Creator<RestrictionPaymentModel> {
                override fun createFromParcel(parcel: Parcel): RestrictionPaymentModel {
                    // Reads the fields in the same order that writeToParcel writes them. Any
                    // nonzero int becomes true, so 1 gives true and 0 gives false, and null
                    // strings come back as null.
                    return RestrictionPaymentModel(
                        parcel.readInt() != 0,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString())
                }

                override fun newArray(size: Int): Array<RestrictionPaymentModel?> {
                    return arrayOfNulls(size)
                }
            }
        }
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            with(out) {
                // The boolean is written as an int, 1 or 0, to match the readInt check in
                // createFromParcel.
                writeInt(if (hasRestriction) 1 else 0)
                writeString(title)
                writeString(subtitle)
                writeString(primaryActionTitle)
                writeString(tagAnalyticsPagename)
                writeString(tagAnalyticsActionButton)
            }
        }
}
