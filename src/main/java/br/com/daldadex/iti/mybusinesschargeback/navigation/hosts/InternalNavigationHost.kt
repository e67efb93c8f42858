/*
 * Pairs each in-module segue with a navigation action id used as its route. Lookup by segue goes
 * through NavigationHost.findBySegue, which scans external hosts first, then these, then deeplink
 * hosts, returning the first match.
 */
package br.com.daldadex.iti.mybusinesschargeback.navigation.hosts

import br.com.daldadex.iti.mybusinesschargeback.R

internal enum class InternalNavigationHost(override val segue: String, val route: Int) : NavigationHost {
    MY_BUSINESS_CHARGEBACK_LIST(
        segue = "mybusiness/chargeback",
        route = R.id.from_chargeback_to_chargebacks
    ),
    MY_BUSINESS_CHARGEBACK_DEFEND(
        segue = "mybusiness/chargeback/defend",
        route = R.id.from_chargeback_details_to_chargeback_defend
    ),
    MY_BUSINESS_CHARGEBACK_DEFEND_UPLOAD(
        segue = "mybusiness/chargeback/defendupload",
        route = R.id.from_chargeback_details_to_chargeback_defend_upload
    ),
    MY_BUSINESS_CHARGEBACK_DETAILS(
        segue = "mybusiness/chargeback/details",
        route = R.id.from_chargeback_to_chargeback_details
    ),
    /**
     * This segue routes to the moveToError action id, not to a cashback detail destination.
     */
    MY_BUSINESS_CASHBACK_DETAIL(
        segue = "mybusiness/cashbackdetail",
        route = R.id.moveToError
    ),
    MY_BUSINESS_CHARGEBACK_CONTESTATION_SUCCESS(
        segue = "mybusiness/chargeback/contestation",
        route = R.id.moveToDetailsChargeback
    )
}
