/*
 * Wraps a suspending call that yields the automatic debit detail.
 */
package br.com.daldadex.iti.creditcard.features.automaticdebit.domain.usecase

import br.com.daldadex.iti.creditcard.features.automaticdebit.remote.model.AutomaticDebitDetailResponse

/**
 * Invoking an instance simply runs the stored lambda, so any instance can be passed wherever a
 * suspend () -> AutomaticDebitDetailResponse? is expected.
 */
class GetAutomaticDebitDetail(private val call: suspend () -> AutomaticDebitDetailResponse?) : suspend () -> AutomaticDebitDetailResponse? {
    override suspend fun invoke(): AutomaticDebitDetailResponse? = call()
}
