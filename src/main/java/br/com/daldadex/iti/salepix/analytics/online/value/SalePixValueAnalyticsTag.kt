/*
 * Extends the value-screen tag contract with Event tokens for the next-page step and for QR code
 * generation, alongside the QR code action.
 */
package br.com.daldadex.iti.salepix.analytics.online.value

import br.com.daldadex.iti.salepix.analytics.SalePixBaseValueAnalyticsTag
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Event

interface SalePixValueAnalyticsTag : SalePixBaseValueAnalyticsTag {
    val nextPageToken: Event

    val generateQrCodeAction: Action
    val generateQrCodeToken: Event
}
