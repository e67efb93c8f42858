/*
 * Error screens add a continue-button action to the base tag's icon actions and screen state.
 */
package br.com.daldadex.iti.receivepix.analytics.error

import br.com.daldadex.iti.receivepix.analytics.ReceivePixBaseAnalyticsTag
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action

interface ReceivePixErrorAnalyticsTag : ReceivePixBaseAnalyticsTag {

    val continueAction: Action
}
