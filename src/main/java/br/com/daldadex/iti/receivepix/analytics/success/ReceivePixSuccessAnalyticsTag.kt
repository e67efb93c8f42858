/*
 * Extends the base screen tags with the success screen's three export actions: a PDF, a copied Pix
 * code and a shared link.
 */
package br.com.daldadex.iti.receivepix.analytics.success

import br.com.daldadex.iti.receivepix.analytics.ReceivePixBaseAnalyticsTag
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action

interface ReceivePixSuccessAnalyticsTag : ReceivePixBaseAnalyticsTag {
    val generatePdfAction: Action

    val copyPixCodeAction: Action

    val shareLinkAction: Action
}
