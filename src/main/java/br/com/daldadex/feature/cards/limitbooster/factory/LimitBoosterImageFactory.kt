/*
 * Maps each image type to its drawable resource id; the when is exhaustive over the enum, so
 * adding a type needs a branch here before the code compiles.
 */
package br.com.daldadex.feature.cards.limitbooster.factory

import br.com.daldadex.feature.cards.limitbooster.R
import br.com.daldadex.feature.cards.limitbooster.factory.enum_.LimitBoosterImageType

/**
 * Gives the drawable shown for each image type.
 */
class LimitBoosterImageFactory {

    fun create(type: LimitBoosterImageType): Int =
        when (type) {
            LimitBoosterImageType.ITI_CARD -> R.drawable.clb_ic_iti_card
            LimitBoosterImageType.ITI_STATEMENT -> R.drawable.clb_ic_iti_statement
            LimitBoosterImageType.ITI_USER_DOCUMENT -> R.drawable.clb_ic_iti_user_document
            LimitBoosterImageType.ITI_CARD_ON_HANDS -> R.drawable.clb_ic_iti_card_on_hands
        }
}
