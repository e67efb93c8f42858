package br.com.daldadex.iti.receivepix.analytics

import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action

/**
 * Adds value, secondary and tertiary actions to the base screen tag contract.
 */
interface ReceivePixBaseValueAnalyticsTag : ReceivePixBaseAnalyticsTag {

    fun getValueAction(): Action

    fun getSecondaryAction(): Action

    fun getTertiaryAction(): Action
}
