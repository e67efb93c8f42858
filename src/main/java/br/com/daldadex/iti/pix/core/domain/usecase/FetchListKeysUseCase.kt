package br.com.daldadex.iti.pix.core.domain.usecase

import br.com.daldadex.iti.pix.core.data.repository.PixKeyRepository
import br.com.daldadex.iti.pix.core.domain.entity.PixKeyListVO
import br.com.daldadex.iti.pix.core.domain.entity.toPixKeyListVO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The user's pix keys, by type, as the key list shows them. */
class FetchListKeysUseCase(private val repository: PixKeyRepository) {

    fun execute(): Flow<PixKeyListVO> = flow {
        emit(repository.getListKeys().toPixKeyListVO())
    }
}
