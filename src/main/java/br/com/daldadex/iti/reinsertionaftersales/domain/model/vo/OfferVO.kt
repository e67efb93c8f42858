/*
 * Pairs a fund with a wallet as a single offer that can travel in a Parcel. writeToParcel writes
 * the fund and then the wallet, and the Parcel constructor reads them back in that order.
 */
package br.com.daldadex.iti.reinsertionaftersales.domain.model.vo

import android.os.Parcel
import android.os.Parcelable

import br.com.daldadex.iti.reinsertion.domain.model.response.Fund
import br.com.daldadex.iti.reinsertion.domain.model.response.Wallet

data class OfferVO(
    val fund: Fund,
    val wallet: Wallet,
): Parcelable {
    /**
     * Neither part has a null flag, so both must be present on each side.
     */
    constructor(parcel: Parcel) : this(
        Fund.createFromParcel(parcel),
        Wallet.createFromParcel(parcel)
    )

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        fund.writeToParcel(parcel, flags)
        wallet.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<OfferVO> {
        override fun createFromParcel(parcel: Parcel): OfferVO {
            return OfferVO(parcel)
        }

        override fun newArray(size: Int): Array<OfferVO?> = arrayOfNulls(size)
    }
}
