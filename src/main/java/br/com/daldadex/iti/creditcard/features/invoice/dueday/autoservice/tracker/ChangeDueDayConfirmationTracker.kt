/*
 * Reports analytics for the due-day change confirmation flow by passing fixed string pairs to
 * CreditCardAnalytics: screen and confirmation events use trackEvent, while button clicks use
 * trackError keyed by screen or modal.
 */
package br.com.daldadex.iti.creditcard.features.invoice.dueday.autoservice.tracker

import br.com.daldadex.iti.creditcard.common.tracker.CreditCardAnalytics
import br.com.daldadex.iti.creditcard.common.tracker.CreditCardTracker

class ChangeDueDayConfirmationTracker(private val analytics: CreditCardAnalytics) :
    CreditCardTracker(analytics) {

    fun trackDueDayChange() = analytics.trackEvent("CartaoCred", "AlterarDataCartao")

    fun trackDueDayChangeView() = analytics.trackEvent("CartaoCred", "AlterarDataCartao")

    fun trackChangeButtonClick() = analytics.trackError("AlterarDataCartao", "BtnAlterarVencimento")

    /**
     * Confirm and cancel share the modal key and differ only in the button name.
     */
    fun trackConfirmClick() = analytics.trackError("ModalAlterarDataCartao", "BtnAlterar")

    fun trackCancelClick() = analytics.trackError("ModalAlterarDataCartao", "BtnCancelar")

    fun trackConfirmation() = analytics.trackEvent("CartaoCred", "ConfirmacaoDataAlterada")

    companion object
}
