/*
 * Returns the address kept by the local cache's saveNewAddress, not the server's registered
 * address. The result may be null.
 */
package br.com.daldadex.iti.contratacao.domain.usecase.local

import br.com.daldadex.iti.contratacao.domain.AccreditationCacheLocalRepository
import br.com.daldadex.iti.contratacao.presentation.model.ShippingAddressViewData

class FetchAddressUseCase(private val repository: AccreditationCacheLocalRepository) {
    fun execute(): ShippingAddressViewData? = repository.getNewAddress()
}
