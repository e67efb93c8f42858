/*
 * Fetches the root entry from the repository in a cold flow, passes its fetch delay to PixMyKeys,
 * then emits it.
 */
package br.com.daldadex.iti.pix.keys.domain.usecase.rootentry

import br.com.daldadex.iti.pix.keys.data.repository.PixKeyRepository
import br.com.daldadex.iti.pix.keys.domain.entity.DictRootEntry
import br.com.daldadex.iti.pix.keys.init.PixMyKeys
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Retornar as chaves do usuário
 * Retrieve the user key root entry.
 */
class FetchDictRootEntryUseCase(private val repository: PixKeyRepository) {

    suspend fun fetchDictRootEntry(): Flow<DictRootEntry> {
        return flow {
            val dictRootEntry = repository.fetchDictRootEntry()
            // Set before emit, so it is in place when collectors get the entry.
            PixMyKeys.setDelayToFetchKey(dictRootEntry.delayToFetchKey)
            emit(dictRootEntry)
        }
    }

}
