package br.com.daldadex.iti.pix.keys.domain.usecase.select

import br.com.daldadex.iti.pix.keys.data.repository.PixKeyRepository
import br.com.daldadex.iti.pix.keys.data.source.PixMyKeysCache
import br.com.daldadex.iti.pix.keys.domain.entity.PixKeyInfo

/**
 * Busca uma chave pelo nome, consultando primeiro o cache quando solicitado.
 * Find a key by name, looking in the cached root entry first when useCache is set.
 */
internal class FindKeyByNameUseCase(private val repository: PixKeyRepository) {

    /**
     * Exceptions from the cache or repository are returned as Error instead of thrown.
     */
    suspend fun findKeyByName(keyName: String, useCache: Boolean): FinKeyByNameUseCaseResult {
        return try {
            var keyInfo: PixKeyInfo? = null
            if (useCache) keyInfo = PixMyKeysCache.getDictRootEntry()?.findKey(keyName)

            // A cache miss, or useCache false, falls through to the repository lookup.
            if(keyInfo != null) return FinKeyByNameUseCaseResult.Success(keyInfo)
            keyInfo = repository.findKeyByName(keyName)
            return FinKeyByNameUseCaseResult.Success(keyInfo)
        }
        catch (e: Exception) {
            FinKeyByNameUseCaseResult.Error(e)
        }
    }

}
