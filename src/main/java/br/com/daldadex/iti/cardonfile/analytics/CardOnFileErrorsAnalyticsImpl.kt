/*
 * Turns each card-on-file error event into one analytics call. Every method picks one of two
 * CardOnFileBaseTracker instances and builds either a state from an ErrorTags array or an action,
 * which is an action tag plus the state tags it belongs to. It then hands the result to
 * ItauAnalytics.track. The class keeps no state of its own beyond the injected collaborators, so
 * the report methods can be called in any order and any number of times.
 */
package br.com.daldadex.iti.cardonfile.analytics

import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics

/**
 * Both trackers have the same type, so swapping the arguments at construction still compiles and
 * silently routes events to the wrong tracker. The second one handles the system, score, limit,
 * daily-limit, blocked-card, authorization, international-card and card-info retype or
 * register-another events.
 */
class CardOnFileErrorsAnalyticsImpl(
    private val cardOnFileBaseTracker: CardOnFileBaseTracker,
    private val otherBanksTracker: CardOnFileBaseTracker,
    private val analytics: ItauAnalytics
) : CardOnFileErrorsAnalytics {

    /**
     * This uses the one-argument buildState form, so isDebug is not passed on. The two
     * password-error reports and the two parameterless reports below do the same.
     */
    override fun reportPasswordBlock(isDebug: Boolean) {
        analytics.track(cardOnFileBaseTracker.buildState(arrayOf(ErrorTags.BLOQUEIO_SENHA_ITAU)))
    }

    override fun reportSystemError(isDebug: Boolean) {
        analytics.track(otherBanksTracker.buildState(arrayOf(ErrorTags.ERRO_SISTEMICO),isDebug))
    }

    override fun reportRegistrationFailure(isDebug: Boolean) {
        analytics.track(cardOnFileBaseTracker.buildState(arrayOf(ErrorTags.ERRO_FALHA_CADASTRO),isDebug))
    }

    override fun reportOwnershipError(isDebug: Boolean) {
        analytics.track(cardOnFileBaseTracker.buildState(arrayOf(ErrorTags.ERRO_TITULARIDADE),isDebug))
    }

    override fun reportInternationalCardRegisterAnother(isDebug: Boolean) {
        // This is an action call. The first tag names the choice made, and the array gives the
        // state it came from. For example, ErroCartaoInternacional:CadastrarOutro is sent under
        // ErroCartaoInternacional.
        analytics.track(otherBanksTracker.buildAction(
            ErrorTags.ERRO_CARTAO_INTERNACIONAL_CADASTRO_OUTRO, arrayOf(ErrorTags.ERRO_CARTAO_INTERNACIONAL),isDebug)
        )
    }

    override fun reportInternationalCardRetype(isDebug: Boolean) {
        analytics.track(otherBanksTracker.buildAction(
            ErrorTags.ERRO_CARTAO_INTERNACIONAL_DIGITAR,
            arrayOf(ErrorTags.ERRO_CARTAO_INTERNACIONAL),isDebug)
        )
    }

    override fun reportCardInfoScoreError(isDebug: Boolean) {
        // The score variant goes through otherBanksTracker with its own tag, while the plain
        // card-info error at reportCardInfoError goes through cardOnFileBaseTracker.
        analytics.track(otherBanksTracker.buildState(arrayOf(ErrorTags.ERROR_SCORE),isDebug))
    }

    override fun reportInternationalCardError(isDebug: Boolean) {
        analytics.track(otherBanksTracker.buildState(arrayOf(ErrorTags.ERRO_CARTAO_INTERNACIONAL),isDebug))
    }

    override fun reportCardAlreadyRegisteredOtherIti(isDebug: Boolean) {
        analytics.track(cardOnFileBaseTracker.buildState(arrayOf(ErrorTags.ERRO_CARTAO_CADASTRADO_OUTRO_ITI),isDebug))
    }

    override fun reportCardAlreadyRegisteredOwnIti(isDebug: Boolean) {
        analytics.track(cardOnFileBaseTracker.buildState(arrayOf(ErrorTags.ERRO_CARTAO_CADASTRADO_SEU_ITI),isDebug))
    }

    override fun reportLimitError(isDebug: Boolean) {
        analytics.track(otherBanksTracker.buildState(arrayOf(ErrorTags.ERRO_LIMITE),isDebug))
    }

    override fun reportBlockedCardError(isDebug: Boolean) {
        analytics.track(otherBanksTracker.buildState(arrayOf(ErrorTags.ERRO_CARTAO_BLOQUEADO),isDebug))
    }

    override fun reportAuthorizationError(isDebug: Boolean) {
        analytics.track(otherBanksTracker.buildState(arrayOf(ErrorTags.ERRO_AUTORIZACAO),isDebug))
    }

    override fun reportDailyLimitError(isDebug: Boolean) {
        analytics.track(otherBanksTracker.buildState(arrayOf(ErrorTags.ERRO_LIMITE_DIARIO),isDebug))
    }

    override fun reportLoadInfoError(isDebug: Boolean) {
        analytics.track(
            cardOnFileBaseTracker.buildState(arrayOf(ErrorTags.ERRO_CARREGAR_INFORMACOES),isDebug)
        )
    }

    override fun reportCardInfoRetype(isDebug: Boolean) {
        // This pairs with reportCardInfoRegisterAnother: both actions share the
        // ErroInformaçõesCartão state and differ only in the action tag.
        analytics.track(
            otherBanksTracker.buildAction(
                ErrorTags.ERRO_INFORMACOES_DIGITAR_NOVO,
                arrayOf(ErrorTags.ERRO_INFORMACOES_CARTAO),isDebug
            )
        )
    }

    override fun reportCardInfoRegisterAnother(isDebug: Boolean) {
        analytics.track(otherBanksTracker.buildAction(
            ErrorTags.ERRO_INFORMACOES_CADASTRAR_OUTRO,
            arrayOf(ErrorTags.ERRO_INFORMACOES_CARTAO),isDebug)
        )
    }

    override fun reportCardInfoError(isDebug: Boolean) {
        analytics.track(cardOnFileBaseTracker.buildState(arrayOf(ErrorTags.ERRO_INFORMACOES_CARTAO),isDebug))
    }

    override fun reportFirstPasswordError(isDebug: Boolean) {
        analytics.track(cardOnFileBaseTracker.buildState(arrayOf(ErrorTags.PRIMEIRO_ERRO_SENHA_ITAU)))
    }

    override fun reportSecondPasswordError(isDebug: Boolean) {
        analytics.track(cardOnFileBaseTracker.buildState(arrayOf(ErrorTags.SEGUNDO_ERRO_SENHA_ITAU)))
    }

    override fun reportEtrg50113Error(isDebug: Boolean) {
        analytics.track(cardOnFileBaseTracker.buildState(arrayOf(ErrorTags.ETRG_50113),isDebug))
    }

    /**
     * This method has no isDebug parameter, so it always uses the one-argument buildState form.
     */
    override fun reportCardRegistrationItiError() {
        analytics.track(cardOnFileBaseTracker.buildState(arrayOf(ErrorTags.ERRO_CADASTRO_CARTAO_ITI)))
    }

    override fun reportRegisteredCardCountError() {
        analytics.track(cardOnFileBaseTracker.buildState(
            arrayOf(ErrorTags.ERRO_QTD_CARTOES_CADASTRADOS)
        ))
    }
}
