/*
 * Passes the chosen payment method to the local cache repository through save and returns whatever
 * savePaymentMethod returns, unchecked.
 */
package br.com.daldadex.iti.contratacao.domain.usecase.local

import br.com.daldadex.iti.contratacao.domain.AccreditationCacheLocalRepository
import br.com.daldadex.iti.contratacao.presentation.model.MethodViewData

class SavePaymentMethodCacheUseCase(private val repository: AccreditationCacheLocalRepository) {
    fun save(paymentMethod: MethodViewData) = repository.savePaymentMethod(paymentMethod)
}
