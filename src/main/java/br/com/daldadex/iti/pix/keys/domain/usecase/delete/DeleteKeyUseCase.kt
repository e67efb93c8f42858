package br.com.daldadex.iti.pix.keys.domain.usecase.delete

import br.com.daldadex.iti.pix.keys.api.model.request.SimulateDeleteKeyRequest
import br.com.daldadex.iti.pix.keys.data.repository.PixKeyRepository

/** Deletes a key: the simulation names the key, the confirmation carries it out. */
class DeleteKeyUseCase(private val repository: PixKeyRepository) {

    suspend fun execute(request: SimulateDeleteKeyRequest): Any? {
        repository.simulateConfirmDeleteKey(request)
        return repository.confirmDeleteKey()
    }
}
