/*
 * Declares how services are loaded, as a flow of nullable value objects.
 */
package br.com.daldadex.iti.hubaccount.domain.usecase.services

import br.com.daldadex.iti.hubaccount.domain.vo.services.ServicesVO
import kotlinx.coroutines.flow.Flow

interface ServicesUseCase {
    suspend fun getServices(): Flow<ServicesVO?>
}
