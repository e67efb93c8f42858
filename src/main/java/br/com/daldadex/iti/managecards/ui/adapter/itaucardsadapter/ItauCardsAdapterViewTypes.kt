/*
 * View type codes that the card list adapter returns and switches on.
 */
package br.com.daldadex.iti.managecards.ui.adapter.itaucardsadapter

object ItauCardsAdapterViewTypes {
    const val CARD = 1
    const val SHOW_MORE = 2
    const val SHOW_LESS = 3
}
