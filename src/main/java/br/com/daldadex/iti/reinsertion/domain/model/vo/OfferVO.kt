package br.com.daldadex.iti.reinsertion.domain.model.vo

import android.os.Parcelable
import br.com.daldadex.iti.reinsertion.domain.model.response.Fund
import br.com.daldadex.iti.reinsertion.domain.model.response.Wallet
import kotlinx.parcelize.Parcelize

/**
 * One offer: a fund holding only the wallet offered.
 */
@Parcelize
data class OfferVO(
    val fund: Fund,
    val wallet: Wallet
) : Parcelable
