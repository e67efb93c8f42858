/*
 * Implements PixRefundRepository over PixRefundApi. Each method switches to the provider's io
 * dispatcher, calls the api, maps the response into domain models there and resumes the caller
 * with the result. Exceptions thrown by the api or the mappers come back out of withContext to the
 * caller, here the use cases.
 */
package br.com.daldadex.iti.pix.refund.domain.repository

import br.com.daldadex.iti.pix.refund.api.PixRefundApi
import br.com.daldadex.iti.pix.refund.data.model.mapper.toSimulatePixRefundRequest
import br.com.daldadex.iti.pix.refund.data.model.mapper.toSuccessfulPixRefund
import br.com.daldadex.iti.pix.refund.domain.model.PixRefundBO
import br.com.daldadex.iti.pix.refund.domain.model.SuccessfulPixRefundBO
import br.com.daldadex.iti.sdk.itiktxcore.provider.DispatcherProvider
import kotlinx.coroutines.withContext

class PixRefundRepositoryImpl(
    private val api: PixRefundApi,
    private val dispatcherProvider: DispatcherProvider
) : PixRefundRepository {

    override suspend fun isRefundEligible(endtoendId: String): Boolean =
        withContext(dispatcherProvider.io()) { api.getRefundEligible(endtoendId) }

    override suspend fun simulateRefund(pixRefund: PixRefundBO): SuccessfulPixRefundBO =
        withContext(dispatcherProvider.io()) {
            // Request mapping also runs inside the io context, so both conversions stay off the
            // caller's thread.
            api.simulateRefund(pixRefund.toSimulatePixRefundRequest()).toSuccessfulPixRefund()
        }

    override suspend fun confirmRefund(authorizationId: String): SuccessfulPixRefundBO =
        withContext(dispatcherProvider.io()) { api.confirmRefund(authorizationId).toSuccessfulPixRefund() }
}
