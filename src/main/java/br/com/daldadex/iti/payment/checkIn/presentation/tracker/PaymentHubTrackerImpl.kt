/*
 * Turns each numbered event of PaymentHubTracker into one call on the injected
 * PaymentCheckInAnalytics, and keeps no state of its own. Screen views go through sendPage with
 * the PagarPessoas section and a screen name. The four change and modal screens also pass
 * EscolherRecebedor as a third argument. Taps go through singleTrack, which sends the
 * PagarPessoas/EscolherRecebedor path with the tapped element's label. The trackSingle methods
 * hold the labels, and the override block at the end only routes each interface method to one of
 * them.
 */
package br.com.daldadex.iti.payment.checkIn.presentation.tracker

import br.com.daldadex.iti.payment.checkIn.init.analytics.PaymentCheckInAnalytics

/**
 * Holds only the analytics reference, and each method is a single forwarding call, so methods can
 * be called in any order and any number of times.
 */
class PaymentHubTrackerImpl(
    private val analytics: PaymentCheckInAnalytics,
) : PaymentHubTracker {

    // Single Page
    fun trackSinglePaymentEmpty() {
        // Two-argument form with the section first and the screen name second, unlike the fixed
        // pages further down, which also pass EscolherRecebedor.
        analytics.sendPage(
            "PagarPessoas",
            "EscolherRecebedor",
        )
    }

    fun trackSinglePaymentWithoutContact() {
        analytics.sendPage(
            "PagarPessoas",
            "EscolherRecebedor_SemContatos",
        )
    }

    fun trackSinglePaymentErrorExecutedWithoutSuccess() {
        analytics.sendPage(
            "PagarPessoas",
            "EscolherRecebedor_ErroPagarDeNovo",
        )
    }

    fun trackSingleKeyDictNotFound() {
        analytics.sendPage(
            "PagarPessoas",
            "ErroPIX_DICTChaveNaoEncontrada",
        )
    }

    fun trackSingleKeyDictLimitError() {
        analytics.sendPage(
            "PagarPessoas",
            "ErroPIX_DICTLimiteTentativasExcedido",
        )
    }

    fun trackSingleErrorReview() {
        analytics.sendPage(
            "PagarPessoas",
            "",
        )
    }

    fun trackSingleKeyDictError() {
        analytics.sendPage(
            "PagarPessoas",
            "ErroPIX_DICTgenerico",
        )
    }

    fun trackSingleLoadingError() {
        analytics.sendPage(
            "PagarPessoas",
            "Erro_CarregamentoFalhou",
        )
    }

    fun trackSingleInternetConectionError() {
        analytics.sendPage(
            "PagarPessoas",
            "Erro_SemConexaoInternet",
        )
    }

    fun trackSinglePaymentUnexpectedError() {
        analytics.sendPage(
            "PagarPessoas",
            "Erro_ErroInesperado",
        )
    }

    // Single Tracks
    private fun singleTrack(attrText: String) {
        // Every tap on the receiver screen shares this path, so the label is the only thing that
        // tells tap events apart in analytics.
        analytics.sendPath(listOf("PagarPessoas", "EscolherRecebedor"), attrText)
    }

    fun trackSingleBackTitle() {
        singleTrack("Voltar")
    }

    fun trackSingleSelectAddNewPayment() {
        singleTrack("PagarNovaChave")
    }

    fun trackSingleSelectAllContacts() {
        singleTrack("VerTodosContatos")
    }

    fun trackSingleSelectRecentlyPayment() {
        singleTrack("ContatoRecente")
    }

    fun trackSingleSelectPayAgainAddNewPayment() {
        singleTrack("RecarregarPagarDeNovo")
    }

    fun trackSingleSelectContact(index: Int) {
        // The index is appended with no separator and no bounds check, so 3 sends Contato3, 0
        // sends Contato0 and -1 sends Contato-1.
        singleTrack("Contato$index")
    }

    fun trackSingleSelectGoOutPayment() {
        singleTrack("UsarAgConta")
    }

    fun trackSingleSelectGoToPix() {
        singleTrack("LerOuColarCodigo")
    }

    fun trackSingleSelectPayAccount() {
        singleTrack("PagarConta")
    }

    // Single Fixed Page
    fun trackSingleInstitutionalChangePage() {
        // Passes EscolherRecebedor as a third argument, as do the other three screen views in this
        // block, which the error pages above do not.
        analytics.sendPage(
            "PagarPessoas",
            "AlteracaoChavePix_Instituicao",
            "EscolherRecebedor",
        )
    }

    fun trackSingleInstitutionalContinue() {
        // Continue and back on this screen are sent as taps on the shared EscolherRecebedor path,
        // so the AlteracaoInstituicao_ prefix is what keeps them apart from other taps.
        singleTrack("AlteracaoInstituicao_Continuar")
    }

    fun trackSingleInstitutionalBack() {
        singleTrack("AlteracaoInstituicao_Voltar")
    }

    fun trackSingleOwnershipChangePage() {
        analytics.sendPage(
            "PagarPessoas",
            "AlteracaoChavePix_Titularidade",
            "EscolherRecebedor",
        )
    }

    fun trackSingleOwnershipContinue() {
        singleTrack("AlteracaoTitularidade_Continuar")
    }

    fun trackSingleOwnershipBack() {
        singleTrack("AlteracaoTitularidade_Voltar")
    }

    fun trackSingleLaunchModalPage() {
        analytics.sendPage(
            "PagarPessoas",
            "ModalLancamento",
            "EscolherRecebedor",
        )
    }

    fun trackSingleRecipientAcc() {
        singleTrack("SuasContas")
    }

    fun trackSingleContactsPage() {
        // SuasContas is also sent as a tap label by trackSingleRecipientAcc, so only the kind of
        // call, page versus path, separates the two events.
        analytics.sendPage(
            "PagarPessoas",
            "SuasContas",
            "EscolherRecebedor",
        )
    }

    fun trackSingleRecipientBack() {
        // Sends the same Voltar label as trackSingleBackTitle on the same path, so the two back
        // actions reach analytics as identical events.
        singleTrack("Voltar")
    }

    fun trackSingleRecipientSelect() {
        singleTrack("SuasContas_Selecionar")
    }

    fun trackSingleRecipientAddBar() {
        singleTrack("SuasContas_NovaConta")
    }

    fun trackSingleExcludePayAgainAddNewPayment() {
        singleTrack("ExcluirContatosPagarDeNovo")
    }

    // The numbered events of PaymentHubTracker, by what the hub does when it sends them.
    override fun trackEvent01() = trackSinglePaymentUnexpectedError()
    override fun trackEvent02() = trackSinglePaymentEmpty()
    override fun trackEvent03() = trackSingleInstitutionalContinue()
    override fun trackEvent04() = trackSingleKeyDictError()
    override fun trackEvent05() = trackSingleLoadingError()
    override fun trackEvent06() = trackSinglePaymentWithoutContact()
    override fun trackEvent07() = trackSingleInternetConectionError()
    override fun trackEvent08() = trackSinglePaymentErrorExecutedWithoutSuccess()
    override fun trackEvent09() = trackSingleOwnershipContinue()
    override fun trackEvent10() = trackSingleOwnershipBack()
    override fun trackEvent11() = trackSingleSelectAddNewPayment()
    override fun trackEvent12() = trackSingleExcludePayAgainAddNewPayment()
    override fun trackEvent13() = trackSingleSelectPayAccount()
    /**
     * Passes the contact position through unchanged, so the number the caller gives is the one
     * that ends up in the Contato label.
     */
    override fun trackEventAt(index: Int) = trackSingleSelectContact(index)
    override fun trackEvent14() = trackSingleRecipientSelect()
    override fun trackEvent15() = trackSingleKeyDictNotFound()
    override fun trackEvent16() = trackSingleLaunchModalPage()
    override fun trackEvent17() = trackSingleSelectGoOutPayment()
    override fun trackEvent18() = trackSingleSelectPayAgainAddNewPayment()
    override fun trackEvent19() = trackSingleSelectGoToPix()
    override fun trackEvent20() = trackSingleRecipientAcc()
    override fun trackEvent21() = trackSingleContactsPage()
    override fun trackEvent22() = trackSingleSelectRecentlyPayment()
    override fun trackEvent23() = trackSingleBackTitle()
    override fun trackEvent24() = trackSingleRecipientBack()
    override fun trackEvent25() = trackSingleInstitutionalChangePage()
    override fun trackEvent26() = trackSingleRecipientAddBar()
    override fun trackEvent27() = trackSingleOwnershipChangePage()
    override fun trackEvent28() = trackSingleInstitutionalBack()
    override fun trackEvent29() = trackSingleKeyDictLimitError()
    override fun trackEvent30() = trackSingleSelectAllContacts()
    override fun trackEvent31() = trackSingleErrorReview()

    companion object
}
