/*
 * A function object that requests a reissue of cardId, wrapping reasonId in a
 * PrepaidCardReissueRequest body for prepaidApi.
 */
package br.com.daldadex.iti.prepaid.data

import br.com.daldadex.iti.prepaid.data.dto.request.PrepaidCardReissueRequest

internal class SimulateRequestIssueCall(
    private val repository: PrepaidRepositoryImpl,
    private val reasonId: Long,
    private val cardId: Long
) : () -> Any? {
    override fun invoke(): Any? = repository.prepaidApi.requestReissue(cardId, PrepaidCardReissueRequest(reasonId))
}
