/*
 * Adds three more Action properties to the base screen tag contract.
 */
package br.com.daldadex.iti.receivepix.analytics

import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action

interface ReceivePixBaseValueAnalyticsTag : ReceivePixBaseAnalyticsTag {

    val valueAction: Action

    val secondaryAction: Action

    val tertiaryAction: Action
}
