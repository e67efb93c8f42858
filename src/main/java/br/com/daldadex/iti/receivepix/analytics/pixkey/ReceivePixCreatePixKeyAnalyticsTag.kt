/*
 * Create-Pix-key screens add one button action to the base tag's icon actions and screen state.
 */
package br.com.daldadex.iti.receivepix.analytics.pixkey

import br.com.daldadex.iti.receivepix.analytics.ReceivePixBaseAnalyticsTag
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action

interface ReceivePixCreatePixKeyAnalyticsTag : ReceivePixBaseAnalyticsTag {

    val buttonAction: Action
}
