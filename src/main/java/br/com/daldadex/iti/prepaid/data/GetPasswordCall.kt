/*
 * A function object that returns the card password response from prepaidApi on every invocation,
 * with no caching.
 */
package br.com.daldadex.iti.prepaid.data

import br.com.daldadex.iti.prepaid.data.dto.response.GetPrepaidCardPasswordResponse

internal class GetPasswordCall(
    private val repository: PrepaidRepositoryImpl
) : () -> GetPrepaidCardPasswordResponse {
    override fun invoke(): GetPrepaidCardPasswordResponse = repository.prepaidApi.getPassword()
}
