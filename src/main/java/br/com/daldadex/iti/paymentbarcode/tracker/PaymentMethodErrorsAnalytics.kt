/*
 * Sends screen-state analytics for payment method errors and builds the tag strings for their
 * sections and buttons. Each track method passes one fixed page name to
 * PaymentBarcodeAnalytics.createState and tracks the result. The tag methods only return strings
 * and track nothing.
 */
package br.com.daldadex.iti.paymentbarcode.tracker

import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics

/**
 * Tracks the payment method error screens. The page and section names are plain placeholders: the
 * tree names none of them.
 */
class PaymentMethodErrorsAnalytics(private val analytics: ItauAnalytics) {

    fun trackInstallmentsError() = trackState("ErroParcelamento")

    fun trackOverDailyLimitError() = trackState("ErroLimiteDiario")

    fun trackOverDailyLimitDefault() = trackState("LimiteDiario")

    fun trackNoBalance() = trackState("SemSaldo")

    fun trackNoMoneyToPay() = trackState("SemDinheiroParaPagar")

    /**
     * These four pages share their constants with the section tags below, so each page and its
     * sections use the same name.
     */
    fun trackCardNotRegistered() = trackState(REGISTERED_CARD)

    fun trackCardItauNotRegistered() = trackState(ITAU_CARD)

    fun trackCardNotVerified() = trackState(VERIFY_CARD)

    fun trackMinimumTransaction() = trackState(MINIMUM)

    fun trackCheckDailyLimit() = trackState("VerificarLimiteDiario")

    fun registeredCardSectionTag(name: String) = sectionTag(REGISTERED_CARD, name)

    fun itauCardSectionTag(name: String) = sectionTag(ITAU_CARD, name)

    fun verifyCardSectionTag(name: String) = sectionTag(VERIFY_CARD, name)

    fun minimumSectionTag(name: String) = sectionTag(MINIMUM, name)

    /**
     * For example, buttonActionTag("ok") gives "Botao_ok" and minimumSectionTag("ok") gives
     * "ValorMinimo_ok".
     */
    fun buttonActionTag(name: String) = "${BUTTON}_$name"

    private fun sectionTag(section: String, name: String) = "${section}_$name"

    private fun trackState(pageName: String) {
        analytics.track(PaymentBarcodeAnalytics.createState(pageName))
    }

    private companion object {
        const val REGISTERED_CARD = "CartaoNaoCadastrado"
        const val ITAU_CARD = "CartaoItauNaoCadastrado"
        const val VERIFY_CARD = "CartaoNaoVerificado"
        const val MINIMUM = "ValorMinimo"
        const val BUTTON = "Botao"
    }
}
