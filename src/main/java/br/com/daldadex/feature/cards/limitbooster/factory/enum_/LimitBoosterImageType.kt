/*
 * Image choices for a task, each mapped to a drawable by the image factory.
 */
package br.com.daldadex.feature.cards.limitbooster.factory.enum_

enum class LimitBoosterImageType {
    ITI_CARD,
    ITI_STATEMENT,
    ITI_USER_DOCUMENT,
    ITI_CARD_ON_HANDS
}
