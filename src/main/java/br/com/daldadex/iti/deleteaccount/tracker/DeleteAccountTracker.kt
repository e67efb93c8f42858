/*
 * Turns each step of the account-closure flow into an analytics event by passing one fixed action
 * and a per-step label to the injected DeleteAccountAnalytics. Every method sends the same action
 * string, so events differ only by label, and callers just pick the method that matches the step
 * reached.
 */
package br.com.daldadex.iti.deleteaccount.tracker

class DeleteAccountTracker(private val analytics: DeleteAccountAnalytics) {

     fun trackPendingList(){
         analytics.trackEvent(domainEncerramentoConta, listaDePendencia)
     }

     fun trackBalanceCheck(){
         analytics.trackEvent(domainEncerramentoConta, possuiSaldoNaConta)
     }

     fun trackBoletoCashinOpen(){
         analytics.trackEvent(domainEncerramentoConta, possuiBoletoCashinAberto)
     }

     fun trackActiveCreditCard(){
         analytics.trackEvent(domainEncerramentoConta, possuiCartaoDeCreditoAtivo)
     }

    fun trackActiveLoan(){
        analytics.trackEvent(domainEncerramentoConta, possuiEmprestimoAtivo)
    }

     fun trackClosingReason(){
         analytics.trackEvent(domainEncerramentoConta, motivoDeEncerrarConta)
     }

     fun trackAcquirer(){
         analytics.trackEvent(domainEncerramentoConta, possuiAdquirencia)
     }

    fun trackDeletionSuccess(){
        analytics.trackEvent(domainEncerramentoConta, exclusãoDeContaComSucesso)
    }

    fun trackAccountDeletion(){
        analytics.trackEvent(domainEncerramentoConta, excluirCadastro)
    }

    /**
     * Labels are sent verbatim, so renaming a value here changes what the analytics backend
     * receives.
     */
    companion object {
        private const val domainEncerramentoConta = "EncerramentoConta"
        private const val listaDePendencia = "ListaDePendencia"
        private const val possuiSaldoNaConta = "PossuiSaldoNaConta"
        private const val possuiBoletoCashinAberto = "PossuiBoletoCashinAberto"
        private const val possuiCartaoDeCreditoAtivo = "PossuiCartaoDeCreditoAtivo"
        private const val possuiEmprestimoAtivo = "PossuiEmprestimoAtivo"
        private const val possuiAdquirencia = "PossuiAdquirencia"
        private const val motivoDeEncerrarConta = "MotivoDeEncerrarConta"
        private const val excluirCadastro = "ExcluirCadastro"
        /**
         * The unicode escape makes the label carry the a-with-tilde character whatever the source
         * file encoding; the property name itself also contains that character.
         */
        private const val exclusãoDeContaComSucesso = "Exclus\u00e3oDeContaComSucesso"
    }
}
