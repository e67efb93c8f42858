/*
 * Turns the server's proposal status into the ScreenStatusBO the flow uses, fetching on io and
 * delivering on the main thread; the route, proposal source, credit profile and toggle result each
 * go through their mappers.
 */
package com.daldadex.iti.features.creditcard.domain.usecases.load

import com.daldadex.iti.features.creditcard.data.model.ScreenStatusResponse
import com.daldadex.iti.features.creditcard.domain.mappers.AnalysisCreditMapper
import com.daldadex.iti.features.creditcard.domain.mappers.ProfileCreditMapper
import com.daldadex.iti.features.creditcard.domain.mappers.ProposalStatusMapper
import com.daldadex.iti.features.creditcard.domain.mappers.ScreenStatusMapper
import com.daldadex.iti.features.creditcard.domain.model.ScreenStatusBO
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/** Which screen the credit card flow opens, from the customer's proposal status. */
class LoadScreenUseCase @Inject constructor(
    private val repository: CreditCardRepository
) {

    /**
     * An error from the request or from any mapper reaches the subscriber on the main thread
     * instead of a ScreenStatusBO.
     */
    fun execute(): Single<ScreenStatusBO> =
        repository.getProposalStatus()
            .map { it.toScreenStatus() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * A missing approvedCreditLimit becomes 0.0 and a missing proposalSource becomes an empty
     * string before ProposalStatusMapper.findByStatus, so that lookup never receives null; screen,
     * creditProfile and featureToggleResult go to their mappers as they are, and the remaining
     * fields pass through.
     */
    private fun ScreenStatusResponse.toScreenStatus() = ScreenStatusBO(
        status = ScreenStatusMapper.findRoute(screen),
        approvedCreditLimit = approvedCreditLimit ?: 0.0,
        proposalSource = ProposalStatusMapper.findByStatus(proposalSource.orEmpty()),
        flowProfileCredit = ProfileCreditMapper.toViewData(creditProfile),
        analysisCredit = AnalysisCreditMapper.mapToViewData(featureToggleResult),
        minimumTimeToShowWarningScreen = minimumTimeToShowWarningScreen,
        aiCreditAnalysisEnabled = aiCreditAnalysisEnabled,
        action = action,
        contractNumber = contractNumber
    )
}
