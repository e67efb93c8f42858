/*
 * Maps string keys to the icon drawables used on insight cards through ResourcesProvider.
 * InsightItem icons are lists of drawable ids, so these constants supply values of that kind.
 */
package br.com.daldadex.iti.mybusinesschargeback.presentation.customviews.insights

import br.com.daldadex.iti.mybusinesschargeback.R
import br.com.daldadex.iti.mybusinessmanage.presentation.resources.ResourcesProvider

internal enum class InsightsResourcesProvider(
    override val key: String,
    override val resource: Int
) : ResourcesProvider {
    BALANCE("balance", R.drawable.my_business_chargeback_ic_balance),
    BALANCING("balancing", R.drawable.my_business_chargeback_ic_balancing),
    CARD("card", R.drawable.my_business_chargeback_ic_card),
    CASH("cash", R.drawable.my_business_chargeback_ic_cash),
    COINS("coins", R.drawable.my_business_chargeback_ic_coins),
    /**
     * The key "countryside" has no underscore, even though the constant name has one.
     */
    COUNTRY_SIDE("countryside", R.drawable.my_business_chargeback_ic_countryside),
    HEART("heart", R.drawable.my_business_chargeback_ic_heart),
    MACHINE("machine", R.drawable.my_business_chargeback_ic_machine),
    /**
     * This constant points to the banner drawable for the flat machine, which
     * HighlightsResourcesProvider also uses for "flat_machine", and not to an ic_ icon.
     */
    ORANGE_MACHINE("orange_machine", R.drawable.my_business_chargeback_banner_flat_machine),
    MOBILITY("mobility", R.drawable.my_business_chargeback_ic_mobility),
    MOTORCYCLE("motorcycle", R.drawable.my_business_chargeback_ic_motorcycle)
}
