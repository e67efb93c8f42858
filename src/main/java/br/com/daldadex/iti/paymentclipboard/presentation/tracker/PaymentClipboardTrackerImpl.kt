/*
 * Maps each payment clipboard tracking call to a fixed set of strings and forwards them to an
 * injected analytics object. Calls with no argument send constant values. Calls that take
 * errorScreenName use it as the page name of a button event. Every call goes through trackEvent or
 * trackAction at the end, which pass the work to the wrapped analytics. The class holds no state
 * beyond that reference.
 */
package br.com.daldadex.iti.paymentclipboard.presentation.tracker

/**
 * Sends the payment clipboard screens' events to the given analytics implementation.
 */
class PaymentClipboardTrackerImpl(
    private val analytics: PaymentClipboardAnalytics,
) : PaymentClipboardTracker, PaymentClipboardAnalytics {

    /**
     * Sends an action for page "modal_chave_pix_copiada" with params "PagarPessoas" then
     * "EscolherRecebedor". The button events that follow for the same page list these two params
     * in the opposite order.
     */
    override fun trackPaymentStarted() {
        trackAction(
            "modal_chave_pix_copiada",
            "PagarPessoas",
            "EscolherRecebedor",
        )
    }

    /**
     * Button event "botao_continuar" on page "modal_chave_pix_copiada", with params
     * "EscolherRecebedor" and "PagarPessoas".
     */
    override fun trackPixKeyCopied() {
        trackEvent(
            "botao_continuar",
            "modal_chave_pix_copiada",
            "EscolherRecebedor",
            "PagarPessoas",
        )
    }

    override fun trackFailure() {
        trackEvent(
            "botao_agora_nao",
            "modal_chave_pix_copiada",
            "EscolherRecebedor",
            "PagarPessoas",
        )
    }

    override fun trackConfirm() {
        trackEvent(
            "botao_fechar_modal",
            "modal_chave_pix_copiada",
            "EscolherRecebedor",
            "PagarPessoas",
        )
    }

    /**
     * Sends an action for page "ModalCodigoCopiaColaCopiado". The three methods after this one
     * send button events on that same page.
     */
    override fun trackBack() {
        trackAction(
            "ModalCodigoCopiaColaCopiado",
            "PagarPessoas",
            "EscolherRecebedor",
        )
    }

    override fun trackRetry() {
        trackEvent(
            "Pagar",
            "ModalCodigoCopiaColaCopiado",
            "EscolherRecebedor",
            "PagarPessoas",
        )
    }

    override fun trackHelp() {
        trackEvent(
            "AgoraNao",
            "ModalCodigoCopiaColaCopiado",
            "EscolherRecebedor",
            "PagarPessoas",
        )
    }

    override fun trackOpenSettings() {
        trackEvent(
            "FecharModal",
            "ModalCodigoCopiaColaCopiado",
            "EscolherRecebedor",
            "PagarPessoas",
        )
    }

    /**
     * From here through trackCancel, each method takes no input and sends an action with a fixed
     * page name and "PagarPessoas" as its only param.
     */
    override fun trackWarning() {
        trackAction(
            "ErroErroInesperado",
            "PagarPessoas",
        )
    }

    override fun trackQrCodeCopied() {
        trackAction(
            "ErroSemConexaoInternet",
            "PagarPessoas",
        )
    }

    override fun trackClose() {
        trackAction(
            "Erro_ErroCarregamentoFalhou",
            "PagarPessoas",
        )
    }

    override fun trackShare() {
        trackAction(
            "ErroPIX_DICTChaveNaoEncontrada",
            "PagarPessoas",
        )
    }

    override fun trackSecondaryTap() {
        trackAction(
            "ErroPIX_DICTLimiteTentativasExcedido",
            "PagarPessoas",
        )
    }

    override fun trackPrimaryTap() {
        trackAction(
            "ErroPIX_DICTgenerico",
            "PagarPessoas",
        )
    }

    override fun trackSheetDismissed() {
        trackAction(
            "ErroPIX_DICTChaveItiMesmaTit",
            "PagarPessoas",
        )
    }

    override fun trackLoad() {
        trackAction(
            "Erro_ErroInesperado",
            "PagarPessoas",
        )
    }

    override fun trackSheetShown() {
        trackAction(
            "Erro_SemConexaoInternet",
            "PagarPessoas",
        )
    }

    /**
     * The caller's errorScreenName becomes the page name, so one method covers the "botao_fechar"
     * button on any error screen.
     */
    override fun trackError(errorScreenName: String) {
        trackEvent(
            "botao_fechar",
            errorScreenName,
            "PagarPessoas",
        )
    }

    override fun trackSelected(errorScreenName: String) {
        trackEvent(
            "botao_entendi",
            errorScreenName,
            "PagarPessoas",
        )
    }

    override fun trackContinue() {
        trackAction(
            "ErroPixQRCodeGenerico",
            "PagarPessoas",
        )
    }

    override fun trackExpand() {
        trackAction(
            "ErroPixChaveNaoEncontrada",
            "PagarPessoas",
        )
    }

    override fun trackInfo() {
        trackAction(
            "ErroPixDadosIncorretosQRCode",
            "PagarPessoas",
        )
    }

    override fun trackSuccess() {
        trackAction(
            "ErroPixQRCodeExpirado",
            "PagarPessoas",
        )
    }

    override fun trackDone() {
        trackAction(
            "ErroPixQRCodeVencido",
            "PagarPessoas",
        )
    }

    override fun trackFinish() {
        trackAction(
            "ErroPixQRCodeProprio",
            "PagarPessoas",
        )
    }

    override fun trackRefresh() {
        trackAction(
            "ErroPixQRCodeNaoItiPix",
            "PagarPessoas",
        )
    }

    override fun trackCancel() {
        trackAction(
            "QRCodeComValorAtualizado",
            "PagarPessoas",
        )
    }

    /**
     * For a given errorScreenName, sends the same event, page and param as trackError.
     */
    override fun trackCopiedValue(errorScreenName: String) {
        trackEvent(
            "botao_fechar",
            errorScreenName,
            "PagarPessoas",
        )
    }

    override fun trackEventNamed(errorScreenName: String) {
        trackEvent(
            "Fechar",
            errorScreenName,
            "PagarPessoas",
        )
    }

    override fun trackConfirmWithMessage(errorScreenName: String) {
        trackEvent(
            "botao_tentardenovo",
            errorScreenName,
            "PagarPessoas",
        )
    }

    /**
     * Page "QRCodeComValorAtualizado" is the same page name that trackCancel sends as an action.
     */
    override fun trackScreenView() {
        trackEvent(
            "ContinuarPagamento",
            "QRCodeComValorAtualizado",
            "PagarPessoas",
        )
    }

    /**
     * Page "ErroPixQRCodeProprio" is the same page name that trackFinish sends as an action.
     */
    override fun trackDetails() {
        trackEvent(
            "botao_colocardinheiro",
            "ErroPixQRCodeProprio",
            "PagarPessoas",
        )
    }

    /**
     * The spread operator passes each element of params as a separate vararg argument. Passing the
     * array itself would not compile against a String vararg.
     */
    override fun trackEvent(event: String, pageName: String, vararg params: String) {
        analytics.trackEvent(event, pageName, *params)
    }

    /**
     * Forwards actions the same way trackEvent forwards events, but with no event name. For
     * example, trackWarning arrives here as pageName "ErroErroInesperado" with params
     * ["PagarPessoas"].
     */
    override fun trackAction(pageName: String, vararg params: String) {
        analytics.trackAction(pageName, *params)
    }
}
