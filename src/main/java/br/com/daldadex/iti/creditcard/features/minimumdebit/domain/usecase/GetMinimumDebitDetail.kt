package br.com.daldadex.iti.creditcard.features.minimumdebit.domain.usecase

import br.com.daldadex.iti.creditcard.features.minimumdebit.remote.model.MinimumDebitDetailResponse

/**
 * Invoked like a function, suspending until the detail response is returned.
 */
interface GetMinimumDebitDetail : suspend () -> MinimumDebitDetailResponse
