/*
 * A no-argument function that fetches the prepaid card delivery address from prepaidApi each time
 * it is invoked.
 */
package br.com.daldadex.iti.prepaid.data

import br.com.daldadex.iti.prepaid.data.dto.response.GetPrepaidCardDeliveryAddressResponse

internal class GetDeliveryAddressCall(
    private val repository: PrepaidRepositoryImpl
) : () -> GetPrepaidCardDeliveryAddressResponse {
    override fun invoke(): GetPrepaidCardDeliveryAddressResponse = repository.prepaidApi.getDeliveryAddress()
}
