package br.com.daldadex.iti.reinsertion.ui.offers

import br.com.daldadex.iti.reinsertion.data.provider.RenegotiationProvider
import br.com.daldadex.iti.reinsertion.domain.map.flattenToOffers
import br.com.daldadex.iti.reinsertion.domain.model.response.Fund
import br.com.daldadex.iti.reinsertion.domain.model.vo.OfferVO
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseViewModel

/**
 * The offers screen: one offer per wallet of each fund; choosing one keeps its fund and wallet for
 * the simulation.
 */
class RenegotiationOffersViewModel(private val provider: RenegotiationProvider) : BaseViewModel() {

    fun offers(funds: List<Fund>): List<OfferVO> = funds.flattenToOffers()

    fun selectOffer(offer: OfferVO) {
        provider.fund = offer.fund
        provider.wallets = listOf(offer.wallet)
    }
}
