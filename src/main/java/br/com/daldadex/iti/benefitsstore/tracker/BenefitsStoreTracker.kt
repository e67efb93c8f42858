package br.com.daldadex.iti.benefitsstore.tracker

/**
 * Serviço de tracker para o módulo BenefitsStore.
 * Encapsula as chamadas ao BenefitsStoreAnalytics.
 */
class BenefitsStoreTracker(
    private val analytics: BenefitsStoreAnalytics
) {

    companion object

    /**
     * Rastreia erros de carregamento da loja.
     * Chama analytics.trackError
     */
    fun reportLoadError() {
        // All four error reports send the fixed module "CartaoCred", so only errorMessage tells
        // them apart.
        analytics.trackError(
            "CartaoCred",
            "Erro_Carregamento_Loja"
        )
    }

    /**
     * Rastreia erros de loja indisponível.
     * Chama analytics.trackError
     */
    fun reportStoreUnavailable() {
        // This errorMessage is the same string that both store-unavailable click events send as
        // module.
        analytics.trackError(
            "CartaoCred",
            "Erro_Loja_Indisponivel"
        )
    }

    /**
     * Rastreia erros de comunicação com a loja.
     * Chama analytics.trackError
     */
    fun reportCommunicationError() {
        analytics.trackError(
            "CartaoCred",
            "Erro_Comunicacao_Loja"
        )
    }

    /**
     * Rastreia erros de conexão com a loja.
     * Chama analytics.trackError
     */
    fun reportConnectionError() {
        analytics.trackError(
            "CartaoCred",
            "Erro_Conexao_Loja"
        )
    }

    // Load Error tracking
    /**
     * Rastreia clique no botão Atualizar da tela de erro de Carregamento da Loja.
     * Chama analytics.trackButtonClick
     */
    fun trackLoadErrorRefresh() {
        // This module is the same string that reportLoadError sends as errorMessage. Renaming only
        // one of them separates this screen's errors from its clicks.
        analytics.trackButtonClick(
            "Erro_Carregamento_Loja",
            "btn-atualizar"
        )
    }

    /**
     * Rastreia clique no botão Fechar da tela de erro de Carregamento da Loja.
     * Chama analytics.trackButtonClick
     */
    fun trackLoadErrorClose() {
        // All four screens send "btn-fechar", so only the module tells the close clicks apart.
        analytics.trackButtonClick(
            "Erro_Carregamento_Loja",
            "btn-fechar"
        )
    }

    // Store Unavailable tracking
    /**
     * Rastreia clique no botão Entendi da tela de erro de Loja indisponível.
     * Chama analytics.trackButtonClick
     */
    fun trackStoreUnavailableAcknowledge() {
        // This screen reports "btn-entendi" instead of "btn-atualizar", so no refresh click exists
        // for it.
        analytics.trackButtonClick(
            "Erro_Loja_Indisponivel",
            "btn-entendi"
        )
    }

    /**
     * Rastreia clique no botão Fechar da tela de erro de Loja indisponível.
     * Chama analytics.trackButtonClick
     */
    fun trackStoreUnavailableClose() {
        analytics.trackButtonClick(
            "Erro_Loja_Indisponivel",
            "btn-fechar"
        )
    }

    // Communication Error tracking
    /**
     * Rastreia clique no botão Atualizar da tela de erro de Comunicação.
     * Chama analytics.trackButtonClick
     */
    fun trackCommunicationErrorRefresh() {
        // This module matches the errorMessage of reportCommunicationError.
        analytics.trackButtonClick(
            "Erro_Comunicacao_Loja",
            "btn-atualizar"
        )
    }

    /**
     * Rastreia clique no botão Fechar da tela de erro de Comunicação.
     * Chama analytics.trackButtonClick
     */
    fun trackCommunicationErrorClose() {
        analytics.trackButtonClick(
            "Erro_Comunicacao_Loja",
            "btn-fechar"
        )
    }

    // Connection Error tracking
    /**
     * Rastreia clique no botão Atualizar da tela de erro de Conexão.
     * Chama analytics.trackButtonClick
     */
    fun trackConnectionErrorRefresh() {
        // This module matches the errorMessage of reportConnectionError.
        analytics.trackButtonClick(
            "Erro_Conexao_Loja",
            "btn-atualizar"
        )
    }

    /**
     * Rastreia clique no botão Fechar da tela de erro de Conexão.
     * Chama analytics.trackButtonClick
     */
    fun trackConnectionErrorClose() {
        analytics.trackButtonClick(
            "Erro_Conexao_Loja",
            "btn-fechar"
        )
    }
}
