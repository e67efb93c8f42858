package br.com.daldadex.iti.pix.core.domain.usecase

import br.com.daldadex.iti.pix.core.data.repository.PixKeyRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The names of the pix modules whose flow is switched on. */
class FetchModulesFlowTogglesUseCase(private val repository: PixKeyRepository) {

    fun execute(): Flow<List<String>> = flow {
        emit(repository.getModulesFlowToggles())
    }
}
