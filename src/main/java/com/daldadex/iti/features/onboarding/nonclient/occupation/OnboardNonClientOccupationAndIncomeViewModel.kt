/*
 * Runs the non-client occupation-and-income onboarding step. Submitting sends the occupation
 * update, then the income update, then asks for the screen after NON_CLIENT_OCCUPATION_AND_INCOME
 * and publishes it through getScreenState. Any failure in that chain, or in loadUserData, is
 * emitted as an error on the same screen state. loadUserData fills getComplementData with the
 * stored income and occupation, and every subscription is added to disposables.
 */
package com.daldadex.iti.features.onboarding.nonclient.occupation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import br.com.daldadex.iti.feature.domain.model.OnboardUserDataBO

import com.daldadex.iti.common.domain.onboard.model.flow.OnboardFlowBO
import com.daldadex.iti.common.domain.onboard.model.flow.ScreenType
import com.daldadex.iti.core.emitError
import com.daldadex.iti.core.emitSuccess
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.extensions.emptyString
import com.daldadex.iti.features.onboarding.nonclient.address.NonClientComplementDataVO
import com.daldadex.iti.features.onboarding.occupation.OccupationVO
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardSession
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetNextScreenUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardUserDataUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateIncomeUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateOccupationUseCase

import io.reactivex.functions.Consumer

import javax.inject.Inject

class OnboardNonClientOccupationAndIncomeViewModel @Inject constructor(
    private val updateOccupationUseCase: UpdateOccupationUseCase,
    private val updateIncomeUseCase: UpdateIncomeUseCase,
    private val getNextScreenUseCase: GetNextScreenUseCase,
    private val getUserDataUseCase: GetOnboardUserDataUseCase,
    private val onBoardSession: OnboardSession
) : BaseViewModel() {
    /**
     * The submit chain and loadUserData both write here, so observers receive either the next
     * screen or an error from any request.
     */
    private val screenState = MutableLiveData<StateResponse<OnboardFlowBO.OnboardScreenBO>>()
    val getScreenState: LiveData<StateResponse<OnboardFlowBO.OnboardScreenBO>> get() = screenState

    /**
     * Prefill data for the form, set only by loadUserData.
     */
    private val complementData = MutableLiveData<NonClientComplementDataVO>()
    val getComplementData: LiveData<NonClientComplementDataVO> get() = complementData

    val hasPendingOccupation get() = !onBoardSession.isCreditApproved
    val hasPendingIncome get() = !onBoardSession.isNotificationsEnabled
    /**
     * True when either session flag read by the two properties above is false.
     */
    fun hasPendingOnboardingData() = hasPendingIncome || hasPendingOccupation

    /**
     * Occupation is sent first, income only after it succeeds, and the next screen is requested
     * only after income succeeds.
     */
    fun submitOccupation(occupation: OccupationVO, income: String) {
        disposables.add(
            updateOccupationUseCase.execute(
                UpdateOccupationUseCase.Params(
                    description = occupation.occupationDescription,
                    isCbo = occupation.isCbo,
                    id = occupation.occupationID
                )
            )
                .doOnSuccess {
                    // Starts a separate subscription from inside doOnSuccess, so an exception
                    // thrown here, such as one from parsing income, goes to the error consumer
                    // below.
                    updateIncome(income)
                }
                .subscribe({}, { screenState.emitError(it) })
        )
    }

    fun loadUserData() {
        disposables.add(
            getUserDataUseCase.getOnboardUserData(null)
                .subscribe(Consumer<OnboardUserDataBO> {
                    // A missing occupation id or description becomes an empty string, so the VO
                    // holds no nulls.
                    complementData.value = NonClientComplementDataVO(
                        income = it.income,
                        occupation = OccupationVO(
                            it.occupation.id ?: emptyString(),
                            it.occupationDescription.orEmpty(),
                            it.occupation.isCbo
                        )
                    )
                }, Consumer<Throwable> { screenState.emitError(it) })
        )
    }

    /**
     * Empty input becomes 0.0, and anything else is parsed, so "1500.5" gives 1500.5. Text that is
     * not a plain number, such as "1,500", throws NumberFormatException.
     */
    private fun updateIncome(income: String) {
        disposables.add(
            updateIncomeUseCase.execute(
                UpdateIncomeUseCase.Params(
                    income = if (income.isEmpty()) 0.0 else income.toDouble()
                )
            ).subscribe({ loadNextScreen() }, { screenState.emitError(it) })
        )
    }

    /**
     * Publishes the screen that follows this step as a success on screenState.
     */
    private fun loadNextScreen() {
        disposables.add(
            getNextScreenUseCase.getNextScreen(ScreenType.NON_CLIENT_OCCUPATION_AND_INCOME)
                .subscribe(
                    { screenState.emitSuccess(it) },
                    { screenState.emitError(it) }
                )
        )
    }
}
