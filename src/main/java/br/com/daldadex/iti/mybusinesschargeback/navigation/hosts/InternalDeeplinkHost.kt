/*
 * Maps deeplink hosts to string resource routes; both entries share one segue, which
 * InternalNavigationHost.MY_BUSINESS_CHARGEBACK_DETAILS also uses, so NavigationHost.findBySegue
 * returns that earlier entry instead.
 */
package br.com.daldadex.iti.mybusinesschargeback.navigation.hosts

import br.com.daldadex.iti.mybusinesschargeback.R

internal enum class InternalDeeplinkHost(override val segue: String, val route: Int) : NavigationHost {
    MY_BUSINESS_CHARGEBACK_DETAIL_DEEPLINK(
        segue = "mybusiness/chargeback/details",
        route = R.string.my_business_chargeback_detail
    ),
    MY_BUSINESS_CHARGEBACK_DEFENSE_NOT_SENT_DEEPLINK(
        segue = "mybusiness/chargeback/details",
        route = R.string.my_business_chargeback_review_contest
    )
}
