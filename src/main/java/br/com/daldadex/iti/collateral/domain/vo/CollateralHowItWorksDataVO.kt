/*
 * Bundles a terms link string, a boolean flag and an ordered list of how-it-works entries into one
 * Parcelable value. The list is written as a count followed by each entry inline. CREATOR reads
 * the count and then rebuilds that many entries, keeping their order.
 */
package br.com.daldadex.iti.collateral.domain.vo

import android.os.Parcel
import android.os.Parcelable

data class CollateralHowItWorksDataVO(
    val mobileTermsLink: String,
    val mobileTermsUsesWebView: Boolean,
    val dataHowItWorks: List<CollateralHowItWorksVO>
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CollateralHowItWorksDataVO> {
            override fun createFromParcel(parcel: Parcel): CollateralHowItWorksDataVO {
                val mobileTermsLink = parcel.readString()!!
                // Parcel has no Boolean field here, so writeToParcel stores 1 for true and 0 for
                // false, and any nonzero int reads back as true.
                val mobileTermsUsesWebView = parcel.readInt() != 0

                // This count also presizes the ArrayList; when it is 0, repeat runs zero times and
                // an empty list comes back.
                val dataHowItWorksSize = parcel.readInt()
                val dataHowItWorks = ArrayList<CollateralHowItWorksVO>(dataHowItWorksSize)
                repeat(dataHowItWorksSize) {
                    dataHowItWorks.add(CollateralHowItWorksVO.CREATOR.createFromParcel(parcel))
                }

                return CollateralHowItWorksDataVO(
                    mobileTermsLink, mobileTermsUsesWebView, dataHowItWorks
                )
            }

            override fun newArray(size: Int): Array<CollateralHowItWorksDataVO?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mobileTermsLink)
        dest.writeInt(if (mobileTermsUsesWebView) 1 else 0)
        // The size must come before the entries so the reader knows how many to consume; for
        // example, two entries produce 2 followed by two pairs of strings.
        dest.writeInt(dataHowItWorks.size)
        dataHowItWorks.forEach {
            it.writeToParcel(dest, 0)
        }
    }
}
