package com.daldadex.iti.features.digitalwithdrawal.data

import com.daldadex.iti.features.digitalwithdrawal.data.models.WithdrawalFlowDataResponse

// Loads the flow data from the allow endpoint of the repository's api.
private class GetAllowedLambda(private val impl: DigitalWithdrawalRepositoryImpl) : Function0<WithdrawalFlowDataResponse> {
    override fun invoke(): WithdrawalFlowDataResponse =
        impl.api.allowed()
}
