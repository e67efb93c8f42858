package com.daldadex.iti.features.onboarding.birthdate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.daldadex.iti.common.domain.onboard.model.flow.FlowType
import com.daldadex.iti.common.domain.onboard.model.flow.ScreenType
import com.daldadex.iti.common.domain.onboard.usecase.user.FetchAWSEnrichmentUseCase
import com.daldadex.iti.common.domain.onboard.usecase.user.FetchEnrichmentUseCase
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.features.onboarding.BaseOnboardActivity
import com.daldadex.iti.features.onboarding.util.aws.AwsTogglesFacade
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardSession
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetNextScreenUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardUserDataUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.RemoveScreenFromFlowUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateBirthDateUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateCompanyFoundingDateUseCase

/**
 * The date screen: a person's birth date, or a company's founding date in the PJ flow. It shows the stored date,
 * saves the typed one and opens the flow's next screen.
 */
class OnboardBirthDateViewModel(
    private val fetchEnrichmentUseCase: FetchEnrichmentUseCase,
    private val fetchAWSEnrichmentUseCase: FetchAWSEnrichmentUseCase,
    private val getOnboardUserDataUseCase: GetOnboardUserDataUseCase,
    private val updateBirthDateUseCase: UpdateBirthDateUseCase,
    private val updateCompanyFoundingDateUseCase: UpdateCompanyFoundingDateUseCase,
    private val getNextScreenUseCase: GetNextScreenUseCase,
    private val removeScreenFromFlowUseCase: RemoveScreenFromFlowUseCase,
    private val onboardSession: OnboardSession,
    private val awsTogglesFacade: AwsTogglesFacade
) : BaseViewModel() {

    private val birthDate = MutableLiveData<String>()
    private val nextEnabled = MutableLiveData<Boolean>()
    private val error = MutableLiveData<Throwable>()

    fun getBirthDate(): LiveData<String> = birthDate

    fun nextEnabled(): LiveData<Boolean> = nextEnabled

    fun getError(): LiveData<Throwable> = error

    /** The PJ flow asks for the company's founding date; every other flow for a birth date. */
    fun isBirthDate(): Boolean = onboardSession.flow?.flowType != FlowType.PJ

    fun getDatePattern(): String = DATE_PATTERN

    fun getTheme(): String = if (isBirthDate()) "PF" else "PJ"

    private fun screenType() = if (isBirthDate()) ScreenType.BIRTH_DATE else ScreenType.PJ_COMPANY_FOUNDING_DATE

    /** Shows the stored birth date; Continue starts enabled only when one is there. */
    fun load() {
        disposables.add(
            getOnboardUserDataUseCase.getOnboardUserData(null).subscribe({ data ->
                val stored = if (isBirthDate()) data.birthday else data.companyInfo?.companyFoundingDate.orEmpty()
                if (stored.isNotEmpty()) birthDate.postValue(stored)
                nextEnabled.postValue(stored.length == DATE_PATTERN.length)
            }, error::postValue)
        )
    }

    /** Saves the typed date and opens the next screen of the flow from [activity]. */
    fun submit(text: String, activity: BaseOnboardActivity) {
        val save = if (isBirthDate()) updateBirthDateUseCase.execute(UpdateBirthDateUseCase.Params(text))
        else updateCompanyFoundingDateUseCase.execute(UpdateCompanyFoundingDateUseCase.Params(text))
        disposables.add(
            save.flatMap { getNextScreenUseCase.getNextScreen(screenType()) }
                .subscribe({ activity.onboardRouter.startOnboardScreen(activity, it) }, error::postValue)
        )
    }

    private companion object {
        const val DATE_PATTERN = "dd/MM/yyyy"
    }
}
