/*
 * A function object that fetches the list of reissue entries from prepaidApi and returns that list
 * unchanged.
 */
package br.com.daldadex.iti.prepaid.data

import br.com.daldadex.iti.prepaid.data.dto.response.PrepaidGetReissueResponse

internal class GetReissueListCall(
    private val repository: PrepaidRepositoryImpl
) : () -> List<PrepaidGetReissueResponse> {
    override fun invoke(): List<PrepaidGetReissueResponse> = repository.prepaidApi.getReissueList()
}
