/*
 * Carries a list of carrier offers, a show-limit flag, a limit amount and an optional
 * purchase-limit view object across Android Parcel boundaries. writeToParcel writes the fields in
 * a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in exactly
 * that order.
 */
package com.daldadex.iti.features.recharge.model

import android.os.Parcel
import android.os.Parcelable
import com.daldadex.iti.domain.models.business.RechargeCarrierOfferBO
import com.daldadex.iti.flows.limits.model.LimitsPurchaseViewData

data class RechargeCarrierOffersRulesVO(
    val offerList: List<RechargeCarrierOfferBO>,
    val showLimit: Boolean,
    val limitAmount: Double,
    val limitPurchase: LimitsPurchaseViewData?): Parcelable {
    constructor(parcel: Parcel) : this(
        mutableListOf<RechargeCarrierOfferBO?>().apply {
            // The leading int is the number of offers that follow. An empty list writes 0, so no
            // offer entries are read back.
            repeat(parcel.readInt()) {
                add(parcel.readParcelable(RechargeCarrierOffersRulesVO::class.java.classLoader))
            }
        } as List<RechargeCarrierOfferBO>,
        parcel.readInt() != 0,
        parcel.readDouble(),
        parcel.readParcelable(RechargeCarrierOffersRulesVO::class.java.classLoader)) {
    }

    /**
     * The write order must match the Parcel constructor field for field: offer count, each offer,
     * then the flag, the amount and the nullable purchase object. Reordering either side misreads
     * every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(offerList.size)
        for (item in offerList)
            parcel.writeParcelable(item, flags)
        // True is written as 1 and false as 0. The reader treats any non-zero int as true.
        parcel.writeInt(if (showLimit) 1 else 0)
        parcel.writeDouble(limitAmount)
        parcel.writeParcelable(limitPurchase, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RechargeCarrierOffersRulesVO> {
        override fun createFromParcel(parcel: Parcel): RechargeCarrierOffersRulesVO {
            return RechargeCarrierOffersRulesVO(parcel)
        }

        override fun newArray(size: Int): Array<RechargeCarrierOffersRulesVO?> {
            return arrayOfNulls(size)
        }
    }
}
