package br.com.daldadex.iti.pix.keys.domain.usecase.select

import br.com.daldadex.iti.pix.keys.api.model.request.UserKeyInfoRequest
import br.com.daldadex.iti.pix.keys.api.model.response.UserKeyInfoResponse
import br.com.daldadex.iti.pix.keys.data.repository.PixKeyRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Retornar as informações de chave do usuário da API.
 * Retrieve the user key info from the API.
 */
internal class GetUserInfoUseCase(private val pixKeyRepository: PixKeyRepository) {

    suspend fun getUserInfo(request: UserKeyInfoRequest): Flow<UserKeyInfoResponse> {
        // Cold flow: the API request runs on each collection, and its failures reach the
        // collector, not this caller.
        return flow {
            val response = pixKeyRepository.getUserInfoData(request)
            emit(response)
        }
    }

}
