/*
 * Wraps the delivery-address creation request as a no-argument function that sends it through the
 * repository's prepaidApi.
 */
package br.com.daldadex.iti.prepaid.data

import br.com.daldadex.iti.prepaid.data.dto.request.PrepaidAddressRequest

internal class CreateDeliveryAddressCall(
    private val repository: PrepaidRepositoryImpl,
    private val request: PrepaidAddressRequest
) : () -> Any? {
    override fun invoke(): Any? = repository.prepaidApi.createAddress(request)
}
