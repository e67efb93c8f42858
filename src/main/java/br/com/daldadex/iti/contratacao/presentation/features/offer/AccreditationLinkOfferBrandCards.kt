/*
 * Holds the single brand list that offers show: every card brand, in declaration order.
 */
package br.com.daldadex.iti.contratacao.presentation.features.offer

import br.com.daldadex.iti.contratacao.presentation.customviews.iticardnetwork.AccreditationPlasticCardBrand
import br.com.daldadex.iti.contratacao.presentation.model.ImageFlagViewData

/** The card brands an offer shows, in order. */
enum class AccreditationLinkOfferBrandCards(val value: List<ImageFlagViewData>) {
    /**
     * Each entry gets its index, the brand, and the enum constant name rather than brandName; for
     * example, AMEX becomes ImageFlagViewData(4, AMEX, "AMEX").
     */
    LINK_PAYMENT_OFFER_TOP(
        AccreditationPlasticCardBrand.values().mapIndexed { position, brand ->
            ImageFlagViewData(position, brand, brand.name)
        }
    )
}
