/*
 * Wraps the repository's menu card sale lookup in a cold flow that emits its single response each
 * time it is collected.
 */
package br.com.daldadex.iti.contratacao.domain.usecase

import br.com.daldadex.iti.contratacao.data.dto.response.MenuCardSaleResponse
import br.com.daldadex.iti.contratacao.domain.AccreditationRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FetchMenuCardSaleUseCase(private val repository: AccreditationRepository) {
    suspend fun fetchMenuCardSale(): Flow<MenuCardSaleResponse> = flow { emit(repository.getMenuCardSale()) }
}
