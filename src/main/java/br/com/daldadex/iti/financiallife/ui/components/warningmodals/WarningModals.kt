/*
 * Shows a warning sheet as a side effect of construction, so an instance holds no state and needs
 * no further calls. The warning's discriminator chooses the sheet: only CONSENT_EXPIRED builds and
 * shows one, and a null warning or any other value shows nothing.
 */
package br.com.daldadex.iti.financiallife.ui.components.warningmodals

import android.content.Context
import br.com.daldadex.iti.financiallife.domain.enum_.WarningModalsEnum
import br.com.daldadex.iti.financiallife.domain.interfaces.WarningModalsListeners
import br.com.daldadex.iti.financiallife.domain.model.vo.WarningVO
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import com.daldadex.ids.components.IdsActionSheet

internal class WarningModals(
    context: Context,
    tracker: ItauAnalytics,
    warningVOList: WarningVO?,
    warningModalsListeners: WarningModalsListeners?,
) {

    private fun buildConsentExpiredSheet(
        context: Context,
        analytics: ItauAnalytics,
        warningVO: WarningVO,
        warningModalsListeners: WarningModalsListeners?,
    ): IdsActionSheet {
        return WarningModalsConsentExpired.createSheet(context, analytics, warningVO, warningModalsListeners)
    }

    init {
        warningVOList?.run {
            when (WarningModalsEnum.fromValue(discriminator)) {
                WarningModalsEnum.CONSENT_EXPIRED -> {
                    // The sheet is shown straight away, so the caller never gets a handle to it.
                    buildConsentExpiredSheet(context, tracker, this, warningModalsListeners).show()
                }
                else -> Unit
            }
        }
    }
}
