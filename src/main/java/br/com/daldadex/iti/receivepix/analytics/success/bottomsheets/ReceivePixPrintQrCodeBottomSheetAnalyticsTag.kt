/*
 * Adds to the base bottom-sheet analytics tag two Action properties, one for each select button,
 * which every implementer must supply.
 */
package br.com.daldadex.iti.receivepix.analytics.success.bottomsheets

import br.com.daldadex.iti.receivepix.analytics.ReceivePixBaseBottomSheetAnalyticsTag
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action

interface ReceivePixPrintQrCodeBottomSheetAnalyticsTag : ReceivePixBaseBottomSheetAnalyticsTag {

    val pbSelectButtonAction: Action
    val coloredSelectButtonAction: Action
}
