/*
 * Maps the key "coins" to the coins drawable through the ResourcesProvider contract.
 */
package br.com.daldadex.iti.mybusiness.presentation.customviews.insights

import br.com.daldadex.iti.mybusiness.R
import br.com.daldadex.iti.mybusiness.presentation.resources.ResourcesProvider

enum class InsightsResourcesProvider(
    override val key: String,
    override val resource: Int
) : ResourcesProvider {
    COINS(
        key = "coins",
        resource = R.drawable.my_business_ic_coins
    )
}
