/*
 * Sends credit-feature analytics: each public method hands a fixed pair of section and screen or
 * action name to trackScreenView, trackAction or trackEvent, which LoanAnalytics inherits from
 * LoanOriginationAnalyticsImpl. A few methods build the name at call time. withProductId fills a
 * product type into a template, some methods prefix a partner string, and a few take the name from
 * decode, which transforms characters under a lock on the shared CipherState3 fields. The public
 * methods keep no state of their own and can be called in any order. Only decode reads and writes
 * shared mutable state.
 */
package br.com.daldadex.iti.feature.analytics

import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import crypto.CipherState3

/**
 * The same analytics instance is passed to the superclass constructor and kept as a private
 * property, so analytics() returns exactly the object the superclass was built with.
 */
class LoanAnalytics(private val analytics: LoanOriginationAnalytics) : LoanOriginationAnalyticsImpl(analytics) {

    override fun analytics(): LoanOriginationAnalytics {
        return analytics
    }

    /**
     * Generic loading and error states use the "Credito" section, while screens inside the hiring
     * flow use "CreditoContratacao". Keep that split when adding methods so events are grouped the
     * same way.
     */
    fun loading() {
        trackScreenView(
            "Credito",
            "Loading"
        )
    }

    fun errorInternet() {
        trackScreenView(
            "Credito",
            "ErroInternet"
        )
    }

    fun errorApi() {
        trackScreenView(
            "Credito",
            "ErroAPI"
        )
    }

    /**
     * Screen views take the bare section as their first argument. Actions such as editValor use a
     * "Section:Screen" value instead.
     */
    fun oferta() {
        trackScreenView(
            "CreditoContratacao",
            "Oferta"
        )
    }

    fun errorInternetOferta() {
        trackScreenView(
            "Credito",
            "ErroInternetOferta"
        )
    }

    fun errorApiOferta() {
        trackScreenView(
            "Credito",
            "ErroAPIOferta"
        )
    }


    fun valor() {
        trackScreenView(
            "CreditoContratacao",
            "Valor"
        )
    }

    /**
     * Pairs with confirmarValor. Both use the category "CreditoContratacao:Valor", so edit and
     * confirm actions on the amount screen are reported under one screen key.
     */
    fun editValor() {
        trackAction(
            "CreditoContratacao:Valor",
            "EditarValor"
        )
    }

    fun data() {
        trackScreenView(
            "CreditoContratacao",
            "Data"
        )
    }

    /**
     * Uses the same "CreditoContratacao:Data" category as confirmarData further down.
     */
    fun editVencimentoParcelas() {
        trackAction(
            "CreditoContratacao:Data",
            "EditarVencimentoParcelas"
        )
    }

    fun parcelas() {
        trackScreenView(
            "CreditoContratacao",
            "Parcelas"
        )
    }

    fun editParcelas() {
        trackAction(
            "CreditoContratacao:Parcelas",
            "EditarParcelas"
        )
    }

    /**
     * The Parcela, Simulacao and Senha error methods all follow the pattern "Erro" plus Internet
     * or API plus the step name, and all sit in the "Credito" section.
     */
    fun errorInternetParcela() {
        trackScreenView(
            "Credito",
            "ErroInternetParcela"
        )
    }

    fun errorApiParcela() {
        trackScreenView(
            "Credito",
            "ErroAPIParcela"
        )
    }

    fun simularEmprestimo() {
        trackScreenView(
            "CreditoContratacao",
            "SimularEmprestimo"
        )
    }

    fun simulacaoCompleta() {
        trackScreenView(
            "CreditoContratacao",
            "SimulacaoCompleta"
        )
    }

    fun errorInternetSimulacao() {
        trackScreenView(
            "Credito",
            "ErroInternetSimulacao"
        )
    }

    fun errorApiSimulacao() {
        trackScreenView(
            "Credito",
            "ErroAPISimulacao"
        )
    }

    fun resumo() {
        trackScreenView(
            "CreditoContratacao",
            "Resumo"
        )
    }

    /**
     * Sub-screens of the summary are named "Resumo:" plus the topic, which keeps them under the
     * Resumo screen in reports.
     */
    fun resumoIof() {
        trackScreenView(
            "CreditoContratacao",
            "Resumo:IOF"
        )
    }

    fun resumoJuros() {
        trackScreenView(
            "CreditoContratacao",
            "Resumo:Juros"
        )
    }

    fun resumoFaq() {
        trackScreenView(
            "CreditoContratacao",
            "ResumoFAQ"
        )
    }

    /**
     * Sends the same pair as resumoEmptyAlt, so the collected data cannot show which of the two
     * methods fired.
     */
    fun resumoEmpty() {
        trackScreenView(
            "CreditoContratacao",
            ""
        )
    }

    fun resumoEmptyAlt() {
        trackScreenView(
            "CreditoContratacao",
            ""
        )
    }

    /**
     * The "ResumoDuplo" family mirrors the "Resumo" names, with IOF, Juros, SobreTAC and the
     * contract choices as sub-screens.
     */
    fun resumoDuplo() {
        trackScreenView(
            "CreditoContratacao",
            "ResumoDuplo"
        )
    }

    fun resumoDuploIof() {
        trackScreenView(
            "CreditoContratacao",
            "ResumoDuplo:IOF"
        )
    }

    fun resumoDuploJuros() {
        trackScreenView(
            "CreditoContratacao",
            "ResumoDuplo:Juros"
        )
    }

    fun errorInternetSenha() {
        trackScreenView(
            "Credito",
            "ErroInternetSenha"
        )
    }

    fun errorApiSenha() {
        trackScreenView(
            "Credito",
            "ErroAPISenha"
        )
    }

    /**
     * Makes two calls in sequence: a screen view whose name comes from decode, seeded with 56767
     * minus KeyEvent.normalizeMetaState(0), and then a separate trackEvent. Both run on every
     * call.
     */
    fun ofertaDefault() {
        trackScreenView(
            "CreditoContratacao",
            decode(56767 - KeyEvent.normalizeMetaState(0), charArrayOf()).intern()
        )
        trackEvent("")
    }

    fun ajudaPerguntas() {
        trackScreenView(
            "CreditoGestao",
            "Ajuda:Perguntas"
        )
    }

    fun termosDeUso() {
        // Unlike its neighbours, the screen name here repeats the section as a prefix, so it is
        // reported as "CreditoGestao:TermosDeUso" inside "CreditoGestao".
        trackScreenView(
            "CreditoGestao",
            "CreditoGestao:TermosDeUso"
        )
    }

    /**
     * Sends exactly the same pair as errorApiSenha, so the two cannot be told apart in reports.
     */
    fun errorApiSenhaAlt() {
        trackScreenView(
            "Credito",
            "ErroAPISenha"
        )
    }

    fun negado() {
        trackScreenView(
            "Credito",
            "Negado"
        )
    }

    fun negadoAviso() {
        trackScreenView(
            "Credito",
            "NegadoAviso"
        )
    }

    /**
     * Section names may themselves contain colons. Here the section is "CreditoGestao:Quitacao",
     * not a screen name.
     */
    fun chatAutenticacao() {
        trackScreenView(
            "CreditoGestao:Quitacao",
            "ChatAutenticacao"
        )
    }

    /**
     * The screen name is made by withProductId. For example, productType "ABC" yields
     * "MarAberto:ABC:Sucesso".
     */
    fun marAbertoSucesso(productType: String) {
        trackScreenView(
            "CreditoContratacao",
            withProductId(
                "MarAberto:{PRODUCT_ID_IDENTIFICATION}:Sucesso",
                productType
            )
        )
    }

    /**
     * Sends the same pair as marAbertoSucessoRefazerSimulacao, so the two calls are
     * indistinguishable downstream.
     */
    fun marAbertoSucessoRefazer() {
        trackScreenView(
            "CreditoContratacao",
            "MarAberto:Sucesso:RefazerSimulacao"
        )
    }

    fun marAbertoSucessoContinuar(productType: String) {
        trackScreenView(
            "CreditoContratacao",
            withProductId(
                "MarAberto:{PRODUCT_ID_IDENTIFICATION}:Sucesso:Continuar",
                productType
            )
        )
    }

    fun marAbertoSucessoContratarDepois(productType: String) {
        trackScreenView(
            "CreditoContratacao",
            withProductId(
                "MarAberto:{PRODUCT_ID_IDENTIFICATION}:Sucesso:ContratarDepois",
                productType
            )
        )
    }

    fun marAbertoPropostaAlterou() {
        trackScreenView(
            "CreditoContratacao",
            "MarAberto:PropostaAlterou"
        )
    }

    fun marAbertoPropostaAlterouRefazer() {
        trackScreenView(
            "CreditoContratacao",
            "MarAberto:PropostaAlterou:RefazerSimulacao"
        )
    }

    fun marAbertoPropostaAlterouSimularDepois() {
        trackScreenView(
            "CreditoContratacao",
            "MarAberto:PropostaAlterou:SimularDepois"
        )
    }

    fun marAbertoSucessoRefazerSimulacao() {
        trackScreenView(
            "CreditoContratacao",
            "MarAberto:Sucesso:RefazerSimulacao"
        )
    }

    /**
     * The continuar and cancelar suffixes are lowercase here, while other action suffixes in this
     * class are capitalised. Queries must match the exact case.
     */
    fun marAbertoSucessoRefazerContinuar() {
        trackScreenView(
            "CreditoContratacao",
            "MarAberto:Sucesso:RefazerSimulacao:continuar"
        )
    }

    fun marAbertoSucessoRefazerCancelar() {
        trackScreenView(
            "CreditoContratacao",
            "MarAberto:Sucesso:RefazerSimulacao:cancelar"
        )
    }

    fun marAbertoPropostaNegada() {
        trackScreenView(
            "CreditoContratacao",
            "MarAberto:PropostaNegada"
        )
    }

    fun marAbertoPropostaNegadaAjuda() {
        trackScreenView(
            "CreditoContratacao",
            "MarAberto:PropostaNegada:Ajuda"
        )
    }

    fun marAbertoPropostaNegadaCurso() {
        trackScreenView(
            "CreditoContratacao",
            "MarAberto:PropostaNegada:Curso"
        )
    }

    fun marAbertoPropostaNegadaExplore() {
        trackScreenView(
            "CreditoContratacao",
            "MarAberto:PropostaNegada:Explore"
        )
    }

    fun marAbertoAjudaPropostaNegada() {
        trackScreenView(
            "CreditoContratacao",
            "MarAberto:AjudaPropostaNegada"
        )
    }

    fun errorManutencao() {
        trackScreenView(
            "Credito",
            "ErroManutencao"
        )
    }

    /**
     * The screen name comes from decode, with the seed computed from 56767 and
     * TextUtils.getOffsetAfter at call time, so it is produced again on every call.
     */
    fun creditoHome() {
        trackScreenView(
            "CreditoHome",
            decode(56767 - TextUtils.getOffsetAfter("", 0), charArrayOf()).intern()
        )
    }

    fun paraVoceSucesso() {
        trackScreenView(
            "CreditoHome",
            "ParaVoce:Sucesso"
        )
    }

    fun paraSeusNegociosSucesso() {
        trackScreenView(
            "CreditoHome",
            "ParaSeusNegocios:Sucesso"
        )
    }

    fun paraVoceAjuda() {
        trackScreenView(
            "CreditoHome",
            "ParaVoce:Ajuda"
        )
    }

    fun paraVoceEntendaComoFunciona() {
        trackScreenView(
            "CreditoHome",
            "ParaVoce:EntendaComoFunciona"
        )
    }

    fun paraVoceFazerNovoEmprestimo() {
        trackScreenView(
            "CreditoHome",
            "ParaVoce:FazerNovoEmprestimo"
        )
    }

    fun paraVoceConsultaContrato() {
        trackScreenView(
            "CreditoHome",
            "ParaVoce:ConsultaContrato"
        )
    }

    fun paraVoceSaiaDoVermelho() {
        trackScreenView(
            "CreditoHome",
            "ParaVoce:SaiaDoVermelho"
        )
    }

    fun paraSeusNegociosAjuda() {
        trackScreenView(
            "CreditoHome",
            "ParaSeusNegocios:Ajuda"
        )
    }

    fun paraSeusNegociosConsultaContrato() {
        trackScreenView(
            "CreditoHome",
            "ParaSeusNegocios:ConsultaContrato"
        )
    }


    fun paraSeusNegociosSaiaDoVermelho() {
        trackScreenView(
            "CreditoHome",
            "ParaSeusNegocios:SaiaDoVermelho"
        )
    }

    /**
     * Loading overlays report a ":Sucesso" view when shown and a ":Fechar" view when closed, under
     * the section of the screen they belong to.
     */
    fun creditoHomeLoadingSucesso() {
        trackScreenView(
            "CreditoHome",
            "CreditoHomeLoading:Sucesso"
        )
    }

    fun creditoHomeLoadingFechar() {
        trackScreenView(
            "CreditoHome",
            "CreditoHomeLoading:Fechar"
        )
    }

    fun ofertaLoadingSucesso() {
        trackScreenView(
            "CreditoContratacao",
            "OfertaLoading:Sucesso"
        )
    }

    fun ofertaLoadingFechar() {
        trackScreenView(
            "CreditoContratacao",
            "OfertaLoading:Fechar"
        )
    }

    fun estacionamentoSucesso() {
        trackScreenView(
            "CreditoEstacionamento",
            "CreditoEstacionamento:Sucesso"
        )
    }

    fun estacionamentoSair() {
        trackScreenView(
            "CreditoEstacionamento",
            "CreditoEstacionamento:Sair"
        )
    }

    /**
     * The partner text is joined verbatim with no separator check or validation. Partner "Foo"
     * gives the screen name "Foo:NaoTenhoInteresse".
     */
    fun estacionamentoNaoTenhoInteresse(partner: String) {
        trackScreenView(
            "CreditoEstacionamento",
            partner + ":NaoTenhoInteresse"
        )
    }

    fun estacionamentoContinuarContratacao(partner: String) {
        trackScreenView(
            "CreditoEstacionamento",
            partner + ":ContinuarContratacao"
        )
    }

    fun estacionamentoNaoTenhoInteresseTodas() {
        trackScreenView(
            "CreditoEstacionamento",
            "NaoTenhoInteresseTodas"
        )
    }

    fun estacionamentoVerMaisTarde() {
        trackScreenView(
            "CreditoEstacionamento",
            "VerMaisTarde"
        )
    }

    /**
     * The seed here is the result of MotionEvent.axisFromString("") plus 56768, so the decoded
     * name depends on that platform call at runtime.
     */
    fun estacionamentoCancelar() {
        trackScreenView(
            "CreditoEstacionamentoCancelar",
            decode(MotionEvent.axisFromString("") + 56768, charArrayOf()).intern()
        )
    }

    /**
     * Like the other cancel-flow methods, this takes the partner as the name prefix and keeps the
     * section fixed at "CreditoEstacionamentoCancelar".
     */
    fun estacionamentoCancelarVoltar(partner: String) {
        trackScreenView(
            "CreditoEstacionamentoCancelar",
            partner + ":Voltar"
        )
    }

    fun estacionamentoCancelarMaisTarde(partner: String) {
        trackScreenView(
            "CreditoEstacionamentoCancelar",
            partner + ":MaisTarde"
        )
    }

    fun estacionamentoCancelarConfirmar(partner: String) {
        trackScreenView(
            "CreditoEstacionamentoCancelar",
            partner + ":Confirmar"
        )
    }

    /**
     * The seed adds 56767 to the platform fading-edge length shifted right by 16 bits.
     */
    fun estacionamentoCancelarBottomSheet() {
        trackScreenView(
            "CreditoEstacionamentoCancelarBottmSheet",
            decode((ViewConfiguration.getFadingEdgeLength() shr 16) + 56767, charArrayOf()).intern()
        )
    }

    /**
     * Follows the same template scheme as marAbertoSucesso. Only the suffix after the product id
     * differs.
     */
    fun marAbertoSucessoCancelar(productType: String) {
        trackScreenView(
            "CreditoContratacao",
            withProductId(
                "MarAberto:{PRODUCT_ID_IDENTIFICATION}:Sucesso:Cancelar",
                productType
            )
        )
    }

    fun resumoSobreTac() {
        trackScreenView(
            "CreditoContratacao",
            "Resumo:SobreTAC"
        )
    }

    fun resumoQueroContratar() {
        trackScreenView(
            "CreditoContratacao",
            "Resumo:QueroContratar"
        )
    }

    fun resumoNaoQueroContratar() {
        trackScreenView(
            "CreditoContratacao",
            "Resumo:NaoQueroContratar"
        )
    }

    fun resumoRefazerSimulacao() {
        trackScreenView(
            "CreditoContratacao",
            "Resumo:RefazerSimulacao"
        )
    }

    fun resumoDuploSobreTac() {
        trackScreenView(
            "CreditoContratacao",
            "ResumoDuplo:SobreTAC"
        )
    }

    fun resumoDuploNaoQueroContratar() {
        trackScreenView(
            "CreditoContratacao",
            "ResumoDuplo:NaoQueroContratar"
        )
    }

    fun resumoDuploConfirmarContratacao() {
        trackScreenView(
            "CreditoContratacao",
            "ResumoDuplo:ConfirmarContratacao"
        )
    }

    /**
     * The OPB approved and not-approved modals each report a ":Sucesso" view when shown and one
     * view for each button pressed.
     */
    fun creditoOpbAprovadoSucesso() {
        trackScreenView(
            "CreditoHome",
            "CreditoOPBAprovado:Sucesso"
        )
    }

    fun creditoOpbAprovadoSair() {
        trackScreenView(
            "CreditoHome",
            "CreditoOPBAprovado:Sair"
        )
    }

    fun creditoOpbAprovadoVerDepois() {
        trackScreenView(
            "CreditoHome",
            "CreditoOPBAprovado:VerDepois"
        )
    }

    fun creditoOpbAprovadoNovoEmprestimo() {
        trackScreenView(
            "CreditoHome",
            "CreditoOPBAprovado:NovoEmprestimo"
        )
    }

    fun creditoOpbNaoAprovadoSucesso() {
        trackScreenView(
            "CreditoHome",
            "CreditoOPBNaoAprovado:Sucesso"
        )
    }

    fun creditoOpbNaoAprovadoSair() {
        trackScreenView(
            "CreditoHome",
            "CreditoOPBNaoAprovado:Sair"
        )
    }

    /**
     * The ComPA, SemPA and EmAnalise variants split the "ParaVoce" screen by state, so each state
     * is counted separately.
     */
    fun paraVocePaComSucesso() {
        trackScreenView(
            "CreditoHome",
            "ParaVoce:ComPA:Sucesso"
        )
    }

    fun paraVoceSemPaSucesso() {
        trackScreenView(
            "CreditoHome",
            "ParaVoce:SemPA:Sucesso"
        )
    }

    fun paraVoceEmAnaliseSucesso() {
        trackScreenView(
            "CreditoHome",
            "ParaVoce:EmAnalise:Sucesso"
        )
    }

    fun paraVoceSemPaConhecerOpenFinance() {
        trackScreenView(
            "CreditoHome",
            "ParaVoce:SemPA:ConhecerOpenFinance"
        )
    }

    fun modalAtrasoSucesso() {
        trackScreenView(
            "CreditoHome",
            "ModalAtraso:Sucesso"
        )
    }

    fun modalAtrasoFechar() {
        trackScreenView(
            "CreditoHome",
            "ModalAtraso:Fechar"
        )
    }

    fun modalAtrasoPagarAgora() {
        trackScreenView(
            "CreditoHome",
            "ModalAtraso:PagarAgora"
        )
    }

    fun telaIntermediariaSucesso() {
        trackScreenView(
            "",
            "TelaIntermediaria:Sucesso"
        )
    }

    /**
     * Intermediate-screen buttons are sent as actions under the plain category
     * "TelaIntermediaria", without a "Section:" prefix.
     */
    fun telaIntermediariaVoltar() {
        trackAction(
            "TelaIntermediaria",
            "TelaIntermediariaVoltar"
        )
    }

    fun telaIntermediariaContinuarSite() {
        trackAction(
            "TelaIntermediaria",
            "TelaIntermediariaContinuarSite"
        )
    }

    fun actionSheet() {
        trackScreenView(
            "",
            "ActionSheet"
        )
    }

    /**
     * The action names carry an "FGTS" prefix while the category stays "ActionSheet".
     */
    fun actionSheetContinuar() {
        trackAction(
            "ActionSheet",
            "FGTSActionSheetContinuar"
        )
    }

    fun actionSheetVoltar() {
        trackAction(
            "ActionSheet",
            "FGTSActionSheetVoltar"
        )
    }

    /**
     * Reports navigation from the simulation screen to the summary as an action on
     * "CreditoContratacao:SimularEmprestimo".
     */
    fun creditoContratacaoIrParaTelaResumo() {
        trackAction(
            "CreditoContratacao:SimularEmprestimo",
            "IrParaTelaResumo"
        )
    }

    /**
     * The confirm actions for amount, installments and date reuse the categories of the matching
     * edit actions, so each screen has one edit and one confirm action.
     */
    fun confirmarValor() {
        trackAction(
            "CreditoContratacao:Valor",
            "ConfirmarValor"
        )
    }

    fun confirmarParcelas() {
        trackAction(
            "CreditoContratacao:Parcelas",
            "ConfirmarParcelas"
        )
    }

    fun confirmarData() {
        trackAction(
            "CreditoContratacao:Data",
            "ConfirmarData"
        )
    }

    /**
     * Holds the helpers that the instance methods use to build names. None of them reads instance
     * state.
     */
    companion object {
        /**
         * XORed with every character after the character is widened to Long. The toInt().toChar()
         * narrowing in decode keeps only its low 16 bits in the result.
         */
        private const val DECODE_KEY = -6148808847666961718L

        /**
         * Replaces every occurrence of the exact, case-sensitive placeholder with productType. If
         * the tag has no placeholder it is returned unchanged. For example,
         * "MarAberto:{PRODUCT_ID_IDENTIFICATION}:Sucesso" with "X" becomes "MarAberto:X:Sucesso".
         */
        fun withProductId(tag: String, productType: String) =
            tag.replace(
                "{PRODUCT_ID_IDENTIFICATION}",
                productType,
                false
            )

        // Decodes an obfuscated string literal using the shared cipher state.
        private fun decode(seed: Int, chars: CharArray): String {
            // multiplier and index are shared fields on CipherState3, not locals. Without this
            // lock, two concurrent decode calls would overwrite each other's seed and loop
            // counter. The lock is released when the return inside the block exits.
            synchronized(CipherState3.lock) {
                // Each character at position i is XORed with i times this seed, so the character
                // at position 0 is never affected by the seed. With seed 3, position 2 is XORed
                // with 6. The product uses Int arithmetic and wraps on overflow.
                CipherState3.multiplier = seed
                val decoded = CharArray(chars.size)
                // Must be reset to 0 on each call, because the shared index still holds the length
                // left by the previous decode.
                CipherState3.index = 0
                while (CipherState3.index < chars.size) {
                    // The character code is XORed with index times multiplier as an Int, widened
                    // to Long, and XORed with DECODE_KEY. The Long is then cut to 32 and then 16
                    // bits. For example, code 0x41 at index 1 with multiplier 3 becomes 0x42
                    // before the key is applied.
                    decoded[CipherState3.index] =
                        ((chars[CipherState3.index].code xor (CipherState3.index * CipherState3.multiplier)).toLong() xor DECODE_KEY)
                            .toInt()
                            .toChar()
                    // Advances the shared counter that both the loop condition and the array
                    // indexing read.
                    CipherState3.index++
                }
                return String(decoded)
            }
        }
    }
}
