/*
 * A function object that asks the repository's prepaidApi to issue a card and returns the
 * resulting card response.
 */
package br.com.daldadex.iti.prepaid.data

import br.com.daldadex.iti.prepaid.data.dto.response.PrepaidCardResponse

internal class EffectRequestIssueCall(
    private val repository: PrepaidRepositoryImpl
) : () -> PrepaidCardResponse {
    override fun invoke(): PrepaidCardResponse = repository.prepaidApi.issueCard()
}
