/*
 * Submits a lead through the use case and publishes the outcome on responseLiveData, which the
 * form activity observes.
 */
package com.daldadex.iti.features.signupcontingency

import androidx.lifecycle.MutableLiveData
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.postError
import com.daldadex.iti.core.postSuccess
import com.daldadex.iti.domain.models.data.signupcontingency.SignupContingencyFormLeadResponse
import com.daldadex.iti.domain.signupcontingency.usecase.SignupFormLeadUseCase

class SignupContingencyFormViewModel(
    private val signupFormLeadUseCase: SignupFormLeadUseCase
) : BaseViewModel() {

    val responseLiveData = MutableLiveData<StateResponse<SignupContingencyFormLeadResponse>>()

    fun submitLead(email: String?, cellPhone: String) {
        // Success and error are both posted as states on the same LiveData, so observers tell them
        // apart by type, and the subscription is kept in the inherited disposables collection.
        val disposable = signupFormLeadUseCase.execute(email, cellPhone)
            .subscribe(
                { responseLiveData.postSuccess(it) },
                { responseLiveData.postError(it) }
            )
        disposables.add(disposable)
    }
}
