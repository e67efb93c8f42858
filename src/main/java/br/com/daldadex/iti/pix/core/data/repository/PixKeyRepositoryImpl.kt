package br.com.daldadex.iti.pix.core.data.repository

import br.com.daldadex.iti.pix.core.data.repository.api.PixKeyApi
import br.com.daldadex.iti.pix.core.data.repository.api.PixKeyCharonApi
import br.com.daldadex.iti.pix.core.domain.entity.LimitsResponseBO
import br.com.daldadex.iti.pix.core.domain.entity.PixKeyListBO
import br.com.daldadex.iti.pix.core.domain.mapper.PixKeyMapper
import br.com.daldadex.iti.pix.core.domain.mapper.PixLimitsMapper
import br.com.daldadex.iti.sdk.itiktxcore.provider.DispatcherProvider
import kotlinx.coroutines.withContext

/**
 * Implementação de [PixKeyRepository] que coopera com [PixKeyApi],
 * a porta [PixKeyCharonApi] e o mapper [PixKeyMapper].
 *
 * Todas as operações executam no `DispatcherProvider.io` via [withContext],
 * garantindo que chamadas de IO nunca bloqueiem o Main Thread.
 * Erros são propagados como exceções.
 */
class PixKeyRepositoryImpl(
    private val api: PixKeyApi,
    private val charonApi: PixKeyCharonApi,
    private val dispatcherProvider: DispatcherProvider,
    private val pixKeyMapper: PixKeyMapper,
) : PixKeyRepository {

    /**
     * Built here rather than injected like pixKeyMapper, so it cannot be swapped through the
     * constructor.
     */
    private val limitsMapper = PixLimitsMapper()

    override suspend fun fetchLimits(): LimitsResponseBO =
        withContext(dispatcherProvider.io()) {
            limitsMapper.map(api.getLimits())
        }

    override suspend fun getListKeys(): PixKeyListBO =
        withContext(dispatcherProvider.io()) {
            // Keys are read through charonApi, while limits and toggles come from api. Mapping
            // also runs on the IO dispatcher.
            pixKeyMapper.map(charonApi.getKeys())
        }

    override suspend fun getModulesFlowToggles(): List<String> =
        withContext(dispatcherProvider.io()) {
            // Returned as is, with no mapper, unlike the other two calls.
            api.getModulesFlowToggles()
        }
}
