/*
 * Pairs each insight icon's text key with its drawable resource through the ResourcesProvider
 * interface, one enum constant per icon. Most entries point at an ic_ drawable of matching name.
 * The keys are written out by hand, so a key is not always the constant name lowercased.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.customviews.insights

import br.com.daldadex.iti.mybusinessmanage.R
import br.com.daldadex.iti.mybusinessmanage.presentation.resources.ResourcesProvider

enum class InsightsResourcesProvider(
    override val key: String,
    override val resource: Int
) : ResourcesProvider {
    BALANCE(
        key = "balance",
        resource = R.drawable.my_business_manage_ic_balance
    ),
    BALANCING(
        key = "balancing",
        resource = R.drawable.my_business_manage_ic_balancing
    ),
    CARD(
        key = "card",
        resource = R.drawable.my_business_manage_ic_card
    ),
    CASH(
        key = "cash",
        resource = R.drawable.my_business_manage_ic_cash
    ),
    COINS(
        key = "coins",
        resource = R.drawable.my_business_manage_ic_coins
    ),
    /**
     * The key "countryside" has no underscore, unlike the constant name.
     */
    COUNTRY_SIDE(
        key = "countryside",
        resource = R.drawable.my_business_manage_ic_countryside
    ),
    HEART(
        key = "heart",
        resource = R.drawable.my_business_manage_ic_heart
    ),
    MACHINE(
        key = "machine",
        resource = R.drawable.my_business_manage_ic_machine
    ),
    /**
     * This entry points at my_business_manage_banner_flat_machine, the same drawable that
     * HighlightsResourcesProvider.FLAT_MACHINE uses, not at an ic_ drawable.
     */
    ORANGE_MACHINE(
        key = "orange_machine",
        resource = R.drawable.my_business_manage_banner_flat_machine
    ),
    MOBILITY(
        key = "mobility",
        resource = R.drawable.my_business_manage_ic_mobility
    ),
    MOTORCYCLE(
        key = "motorcycle",
        resource = R.drawable.my_business_manage_ic_motorcycle
    )
}
