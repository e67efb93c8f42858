package br.com.daldadex.iti.creditcard.features.automaticdebit.domain.usecase

import br.com.daldadex.iti.creditcard.features.automaticdebit.remote.model.AutomaticDebitDetailResponse

/**
 * Implementations are called as a no-argument suspend function and may return null.
 */
interface GetAutomaticDebitDetail : suspend () -> AutomaticDebitDetailResponse?
