/*
 * Wraps one navigation to the cashback detail destination as a no-argument function, so it can be
 * passed around as a callback.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.selling.detail

import br.com.daldadex.iti.mybusinessmanage.navigation.hosts.InternalNavigationHost
import br.com.daldadex.iti.mybusinessmanage.presentation.customviews.statussell.CardStatusSellView
import br.com.daldadex.iti.mybusinessmanage.presentation.extensions.navigate

internal class CashbackDetailNavigation(private val view: CardStatusSellView) : () -> Unit {
    override fun invoke() {
        view.navigate(InternalNavigationHost.MY_BUSINESS_CASHBACK_DETAIL)
    }
}
