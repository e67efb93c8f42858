/*
 * Loads the list of legal forms through FetchLegalFormListUseCase and publishes the outcome, a
 * response or an error, to a LiveData that the screen observes. updateLegalForm separately sends
 * the chosen code through UpdateCompanyLegalFormUseCase. Both subscriptions are added to the
 * inherited disposables, and getLegalFormState carries nothing until fetchLegalFormList has been
 * called.
 */
package com.daldadex.iti.features.onboarding.pj.legalform

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.daldadex.iti.common.domain.onboard.model.user.LegalFormResponse
import com.daldadex.iti.common.domain.onboard.usecase.user.FetchLegalFormListUseCase
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.postError
import com.daldadex.iti.core.postResponse
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateCompanyLegalFormUseCase
import javax.inject.Inject

/**
 * This ViewModel is responsible to expose the LegalForm list
 */
class OnboardLegalFormViewModel @Inject constructor(
    private val fetchLegalFormListUseCase: FetchLegalFormListUseCase,
    private val updateCompanyLegalFormUseCase: UpdateCompanyLegalFormUseCase
) : BaseViewModel() {

    private val legalFormState = MutableLiveData<StateResponse<LegalFormResponse>>()
    /**
     * Callers see only the LiveData type, so posting stays inside this class.
     */
    fun getLegalFormState() = legalFormState as LiveData<StateResponse<LegalFormResponse>>

    fun fetchLegalFormList() {
        // The use case runs with null params, and both success and failure land in legalFormState,
        // so one observer handles both.
        disposables.add(
            fetchLegalFormListUseCase.execute(null).subscribe(
                { onLegalFormLoaded(it) },
                { onLegalFormError(it) }
            )
        )
    }

    private fun onLegalFormLoaded(response: LegalFormResponse) {
        legalFormState.postResponse(response)
    }

    private fun onLegalFormError(error: Throwable) {
        legalFormState.postError(error)
    }

    /**
     * The result and the error are both ignored and nothing reaches legalFormState, so the screen
     * gets no signal about how the update ended.
     */
    fun updateLegalForm(legalFormCode: String) {
        disposables.add(
            updateCompanyLegalFormUseCase
                .execute(
                    UpdateCompanyLegalFormUseCase.Params(
                        legalFormCode = legalFormCode
                    )
                ).subscribe({ }, { })
        )
    }
}
