/*
 * Serves Pix limits, key and contact checks and transfer options to the domain. It calls the two
 * APIs and converts between domain models and DTOs with the mappers. The Rx methods return the
 * API's Single with a mapping step added. increaseLimits instead suspends: it switches to the IO
 * dispatcher, maps the request, awaits the call and maps the answer.
 */
package com.daldadex.iti.common.data.pixkey.repository

import android.content.Context
import com.daldadex.iti.common.data.pixkey.mapper.AvailableTransferOptionMapper
import com.daldadex.iti.common.data.pixkey.mapper.PixLimitsMapper
import com.daldadex.iti.common.data.pixkey.mapper.toPixContactValidatedBO
import com.daldadex.iti.common.domain.pixkey.model.AvailableTransferOptionsBO
import com.daldadex.iti.common.domain.pixkey.model.LimitsMaxRequestBO
import com.daldadex.iti.common.domain.pixkey.model.LimitsRequestBO
import com.daldadex.iti.common.domain.pixkey.model.LimitsResponseBO
import com.daldadex.iti.common.domain.pixkey.model.PixContactValidatedBO
import com.daldadex.iti.common.domain.pixkey.model.PixKeyBO
import com.daldadex.iti.common.domain.pixkey.model.PixKeyValidateRequestBO
import com.daldadex.iti.common.domain.pixkey.repository.PixKeyRepository
import com.daldadex.iti.core.provider.DispatcherProvider
import io.reactivex.Single
import kotlinx.coroutines.withContext

/** [PixKeyRepository] over the Pix backend ([PixKeyApi]) and the account service ([PixCaronteApi]). */
class PixKeyRepositoryImpl(
    private val api: PixKeyApi,
    private val pixCaronteApi: PixCaronteApi,
    private val availableTransferOptionMapper: AvailableTransferOptionMapper,
    private val pixLimitsMapper: PixLimitsMapper,
    private val context: Context,
    private val dispatcherProvider: DispatcherProvider
) : PixKeyRepository {

    /**
     * Each answer is converted by pixLimitsMapper when the Single emits.
     */
    override fun fetchLimits(): Single<LimitsResponseBO> =
        api.getLimits().map(pixLimitsMapper::toLimitsResponseBO)

    /**
     * The request is mapped when adjustLimits is called, before any subscription. The answer is
     * mapped the same way as in fetchLimits.
     */
    override fun adjustLimits(limitsRequestBO: LimitsRequestBO): Single<LimitsResponseBO> =
        api.adjustLimits(pixLimitsMapper.toLimitsRequestDTO(limitsRequestBO)).map(pixLimitsMapper::toLimitsResponseBO)

    /**
     * An exception thrown by the call or by a mapper propagates to the suspending caller.
     */
    override suspend fun increaseLimits(limitsMaxRequestBO: LimitsMaxRequestBO): LimitsResponseBO =
        withContext(dispatcherProvider.io()) {
            pixLimitsMapper.toLimitsResponseBO(api.increaseLimits(pixLimitsMapper.toLimitsMaxRequestDTO(limitsMaxRequestBO)))
        }

    /**
     * Passed through unchanged, since the API itself takes and returns the domain models.
     */
    override fun validatePixKey(request: PixKeyValidateRequestBO): Single<PixKeyBO> =
        api.validatePixKey(request)

    /**
     * toPixContactValidatedBO turns the whole contact check answer into the domain model.
     */
    override fun validatePixContact(idBeneficiary: String): Single<PixContactValidatedBO> =
        pixCaronteApi.validatePixContact(idBeneficiary).map { it.toPixContactValidatedBO() }

    /**
     * Each answer goes through availableTransferOptionMapper.mapToBO when the Single emits.
     */
    override fun getAvailableTransferOptions(): Single<AvailableTransferOptionsBO> =
        api.getAvailableTransferOptions().map(availableTransferOptionMapper::mapToBO)
}
