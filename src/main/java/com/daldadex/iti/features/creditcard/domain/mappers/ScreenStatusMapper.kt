/*
 * Looks up the CreditCardLoadingScreenRoute whose id matches the given string, ignoring case,
 * returning the first match or UNKNOWN when none matches.
 */
package com.daldadex.iti.features.creditcard.domain.mappers

import com.daldadex.iti.features.creditcard.domain.model.CreditCardLoadingScreenRoute

object ScreenStatusMapper {
    fun findRoute(route: String): CreditCardLoadingScreenRoute {
        return CreditCardLoadingScreenRoute.values().firstOrNull { it.id.equals(route, ignoreCase = true) } ?: CreditCardLoadingScreenRoute.UNKNOWN
    }
}
