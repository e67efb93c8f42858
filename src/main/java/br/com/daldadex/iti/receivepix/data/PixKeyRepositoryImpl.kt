/*
 * Wraps the Pix key API in suspend calls that run on the injected scopeIO context and map the
 * responses into domain UserPixKey models.
 */
package br.com.daldadex.iti.receivepix.data

import br.com.daldadex.iti.receivepix.data.mappers.toUserPixKey
import br.com.daldadex.iti.receivepix.data.mappers.toUserPixKeys
import br.com.daldadex.iti.receivepix.data.source.remote.PixKeyApi
import br.com.daldadex.iti.receivepix.domain.PixKeyRepository
import br.com.daldadex.iti.receivepix.domain.models.UserPixKey
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

internal class PixKeyRepositoryImpl(
    private val pixKeyApi: PixKeyApi,
    private val scopeIO: CoroutineContext
) : PixKeyRepository {
    /**
     * Registers first, then reads the key back in a separate call, so the returned key comes from
     * getPixKey; if registerPixKey throws, no read happens.
     */
    override suspend fun createPixKey(): UserPixKey = withContext(scopeIO) {
        pixKeyApi.registerPixKey()

        pixKeyApi.getPixKey().toUserPixKey()
    }

    override suspend fun fetchUserPixKeys(): List<UserPixKey> = withContext(scopeIO) {
        return@withContext pixKeyApi.getUserPixKeys().toUserPixKeys()
    }
}
