package br.com.daldadex.iti.payment.checkIn.presentation.tracker

import br.com.daldadex.iti.payment.checkIn.init.analytics.PaymentCheckInAnalytics

class PaymentHubTrackerImpl(
    private val analytics: PaymentCheckInAnalytics,
) : PaymentHubTracker {

    // Single Page
    override fun trackSinglePaymentEmpty() {
        analytics.sendPage(
            "PagarPessoas",
            "EscolherRecebedor",
        )
    }

    override fun trackSinglePaymentWithoutContact() {
        analytics.sendPage(
            "PagarPessoas",
            "EscolherRecebedor_SemContatos",
        )
    }

    override fun trackSinglePaymentErrorExecutedWithoutSuccess() {
        analytics.sendPage(
            "PagarPessoas",
            "EscolherRecebedor_ErroPagarDeNovo",
        )
    }

    override fun trackSingleKeyDictNotFound() {
        analytics.sendPage(
            "PagarPessoas",
            "ErroPIX_DICTChaveNaoEncontrada",
        )
    }

    override fun trackSingleKeyDictLimitError() {
        analytics.sendPage(
            "PagarPessoas",
            "ErroPIX_DICTLimiteTentativasExcedido",
        )
    }

    override fun trackSingleErrorReview() {
        analytics.sendPage(
            "PagarPessoas",
            "",
        )
    }

    override fun trackSingleKeyDictError() {
        analytics.sendPage(
            "PagarPessoas",
            "ErroPIX_DICTgenerico",
        )
    }

    override fun trackSingleLoadingError() {
        analytics.sendPage(
            "PagarPessoas",
            "Erro_CarregamentoFalhou",
        )
    }

    override fun trackSingleInternetConectionError() {
        analytics.sendPage(
            "PagarPessoas",
            "Erro_SemConexaoInternet",
        )
    }

    override fun trackSinglePaymentUnexpectedError() {
        analytics.sendPage(
            "PagarPessoas",
            "Erro_ErroInesperado",
        )
    }

    // Single Tracks
    private fun singleTrack(attrText: String) {
        analytics.sendTrack(listOf("PagarPessoas", "EscolherRecebedor"), attrText)
    }

    override fun trackSingleBackTitle() {
        singleTrack("Voltar")
    }

    override fun trackSingleSelectAddNewPayment() {
        singleTrack("PagarNovaChave")
    }

    override fun trackSingleSelectAllContacts() {
        singleTrack("VerTodosContatos")
    }

    override fun trackSingleSelectRecentlyPayment() {
        singleTrack("ContatoRecente")
    }

    override fun trackSingleSelectPayAgainAddNewPayment() {
        singleTrack("RecarregarPagarDeNovo")
    }

    override fun trackSingleSelectContact(index: Int) {
        singleTrack("Contato$index")
    }

    override fun trackSingleSelectGoOutPayment() {
        singleTrack("UsarAgConta")
    }

    override fun trackSingleSelectGoToPix() {
        singleTrack("LerOuColarCodigo")
    }

    override fun trackSingleSelectPayAccount() {
        singleTrack("PagarConta")
    }

    // Single Fixed Page
    override fun trackSingleInstitutionalChangePage() {
        analytics.sendPage(
            "PagarPessoas",
            "AlteracaoChavePix_Instituicao",
            "EscolherRecebedor",
        )
    }

    override fun trackSingleInstitutionalContinue() {
        singleTrack("AlteracaoInstituicao_Continuar")
    }

    override fun trackSingleInstitutionalBack() {
        singleTrack("AlteracaoInstituicao_Voltar")
    }

    override fun trackSingleOwnershipChangePage() {
        analytics.sendPage(
            "PagarPessoas",
            "AlteracaoChavePix_Titularidade",
            "EscolherRecebedor",
        )
    }

    override fun trackSingleOwnershipContinue() {
        singleTrack("AlteracaoTitularidade_Continuar")
    }

    override fun trackSingleOwnershipBack() {
        singleTrack("AlteracaoTitularidade_Voltar")
    }

    override fun trackSingleLaunchModalPage() {
        analytics.sendPage(
            "PagarPessoas",
            "ModalLancamento",
            "EscolherRecebedor",
        )
    }

    override fun trackSingleRecipientAcc() {
        singleTrack("SuasContas")
    }

    override fun trackSingleContactsPage() {
        analytics.sendPage(
            "PagarPessoas",
            "SuasContas",
            "EscolherRecebedor",
        )
    }

    override fun trackSingleRecipientBack() {
        singleTrack("Voltar")
    }

    override fun trackSingleRecipientSelect() {
        singleTrack("SuasContas_Selecionar")
    }

    override fun trackSingleRecipientAddBar() {
        singleTrack("SuasContas_NovaConta")
    }

    override fun trackSingleExcludePayAgainAddNewPayment() {
        singleTrack("ExcluirContatosPagarDeNovo")
    }

    companion object
}
