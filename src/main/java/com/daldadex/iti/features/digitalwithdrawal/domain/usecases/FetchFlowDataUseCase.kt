/*
 * Passes the flow-data request straight to the repository and returns its Single unchanged, adding
 * no mapping, caching or error handling.
 */
package com.daldadex.iti.features.digitalwithdrawal.domain.usecases

import com.daldadex.iti.features.digitalwithdrawal.domain.DigitalWithdrawalRepository
import com.daldadex.iti.features.digitalwithdrawal.domain.business.WithdrawalFlowDataBO

import io.reactivex.Single

class FetchFlowDataUseCase(private val repository: DigitalWithdrawalRepository) {
    fun fetchFlowData(): Single<WithdrawalFlowDataBO> = repository.getWithdrawalFlowData()
}
