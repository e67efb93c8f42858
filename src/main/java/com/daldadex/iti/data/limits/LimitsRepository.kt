/*
 * Reads the client's limits by passing each call straight to LimitsApi and returning its Single as
 * is; nothing is cached or mapped on the way.
 */
package com.daldadex.iti.data.limits

import com.daldadex.iti.domain.models.data.limits.LimitsDigitalWithdrawalResponse
import com.daldadex.iti.domain.models.data.limits.LimitsRequest
import com.daldadex.iti.domain.models.data.limits.LimitsResponse
import com.daldadex.iti.domain.limits.UserLimitsProvider
import io.reactivex.Single

/** The client's limits from the limits service. */
class LimitsRepository @JvmOverloads constructor(
    private val limitsApi: LimitsApi,
    private val limitsRechargeResponseMapper: LimitsRechargeResponseMapper = LimitsRechargeResponseMapper()
) : UserLimitsProvider {

    /**
     * The request body goes out unchanged, and the list comes back as the service sent it, empty
     * included.
     */
    fun fetchLimits(request: LimitsRequest): Single<List<LimitsResponse>> = limitsApi.fetchLimits(request)

    fun fetchDigitalWithdrawalLimits(): Single<LimitsDigitalWithdrawalResponse> = limitsApi.fetchDigitalWithdrawalLimits()
}
