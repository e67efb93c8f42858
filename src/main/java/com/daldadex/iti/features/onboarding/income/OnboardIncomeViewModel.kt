/*
 * Loads and submits the income shown on the onboarding screen, using
 * onboardSession.isSignatureDone to choose between the user's income and the company's income and
 * the matching update use case and screen type. Loaded values reach the activity through income;
 * the outcome of a submission, next screen or error, goes to screenState. Each subscription is
 * added to compositeDisposable from BaseViewModel.
 */
package com.daldadex.iti.features.onboarding.income

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.daldadex.iti.feature.domain.model.OnboardUserDataBO
import com.daldadex.iti.common.domain.onboard.model.flow.OnboardFlowBO.OnboardScreenBO
import com.daldadex.iti.common.domain.onboard.model.flow.ScreenType
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.postLiveData
import com.daldadex.iti.core.postLiveDataError
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardSession
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetNextScreenUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardUserDataUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateCompanyIncomeUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateIncomeUseCase
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import javax.inject.Inject

class OnboardIncomeViewModel @Inject constructor(
    private val getUserDataUseCase: GetOnboardUserDataUseCase,
    private val updateIncomeUseCase: UpdateIncomeUseCase,
    private val updateCompanyIncomeUseCase: UpdateCompanyIncomeUseCase,
    private val getNextScreenUseCase: GetNextScreenUseCase,
    private val onboardSession: OnboardSession
) : BaseViewModel() {

    private val incomeData = MutableLiveData<Double>()
    private val screenState = MutableLiveData<StateResponse<OnboardScreenBO>>()

    /**
     * Read once and cached, so isPf keeps its first answer, while loadUserData and submitIncome
     * read the session flag again on every call.
     */
    private val isPfLazy = lazy { onboardSession.isSignatureDone }

    val income: LiveData<Double>
        get() = incomeData

    fun getScreenState(): LiveData<StateResponse<OnboardScreenBO>> = screenState

    fun isPf() = isPfLazy.value

    fun loadUserData() {
        compositeDisposable.add(
            getUserDataUseCase.getOnboardUserData(null).subscribe(
                { onboardUserData ->
                    handleUserData(onboardUserData)
                },
                { }
            )
        )
    }

    private fun handleUserData(onboardUserData: OnboardUserDataBO) {
        // Without a signature the company income is used, which is null when companyInfo is null.
        val incomeData = if (onboardSession.isSignatureDone) onboardUserData.income else onboardUserData.companyInfo?.income
        this.incomeData.postValue(incomeData)
    }

    fun submitIncome(income: Double) {
        // Uses the same flag as the update below, so the next screen matches the field that was
        // saved.
        val nextScreen = getNextScreenUseCase.getNextScreen(
            if (onboardSession.isSignatureDone) ScreenType.INCOME else ScreenType.PJ_COMPANY_INCOME
        )
        val update = if (onboardSession.isSignatureDone) {
            updateIncomeUseCase.execute(UpdateIncomeUseCase.Params(income))
        } else {
            updateCompanyIncomeUseCase.execute(UpdateCompanyIncomeUseCase.Params(income))
        }

        // zip emits only when both the next-screen lookup and the update succeed, and only then
        // posts the screen; if either fails, doOnError posts the error instead.
        compositeDisposable.add(
            Single.zip(
                nextScreen,
                update,
                BiFunction<OnboardScreenBO, Unit, Unit> { onboardScreenBO: OnboardScreenBO, _: Unit ->
                    postLiveData(screenState, onboardScreenBO)
                }
            )
                .doOnError { onIncomeError(it) }
                .subscribe({}, {})
        )
    }

    /**
     * Errors use the same screenState LiveData, so the activity handles both outcomes in one
     * observer.
     */
    private fun onIncomeError(e: Throwable) {
        postLiveDataError(screenState, e)
    }
}
