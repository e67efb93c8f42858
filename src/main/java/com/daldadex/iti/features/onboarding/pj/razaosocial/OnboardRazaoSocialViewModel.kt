/*
 * Reads stored onboarding user data, exposes the company's razao social as LiveData for the screen
 * to prefill, and writes an edited value back through UpdateCompanyRazaoSocialUseCase. Both
 * subscriptions go into the inherited disposables. Failures from either use case end in
 * onFetchError, which discards them.
 */
package com.daldadex.iti.features.onboarding.pj.razaosocial

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.daldadex.iti.feature.domain.model.OnboardUserDataBO
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardUserDataUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateCompanyRazaoSocialUseCase
import javax.inject.Inject

/**
 * This ViewModel is responsible to expose the razao social
 */
internal class OnboardRazaoSocialViewModel @Inject constructor(
    private val getUserDataUseCase: GetOnboardUserDataUseCase,
    private val updateCompanyRazaoSocialUseCase: UpdateCompanyRazaoSocialUseCase
) : BaseViewModel() {

    private val razaoSocial = MutableLiveData<String>()
    fun getRazaoSocial() = razaoSocial as LiveData<String>

    fun fetchOnboardUserData() {
        disposables.add(
            getUserDataUseCase.getOnboardUserData(null).subscribe(
                { onUserDataLoaded(it) },
                { onFetchError(it) }
            )
        )
    }

    @Suppress("EmptyFunctionBlock")
    private fun onFetchError(error: Throwable) {
        // Do nothing.
    }

    private fun onUserDataLoaded(onboardUserDataBO: OnboardUserDataBO) {
        // Only a non-null, non-empty name is posted, so a null companyInfo, a null name or ""
        // leaves razaoSocial unchanged. postValue lets this run from a background thread.
        onboardUserDataBO.companyInfo?.razaoSocial?.let {
            if (it.isNotEmpty()) {
                razaoSocial.postValue(it)
            }
        }
    }

    /**
     * Success is ignored and errors go to the same no-op handler, so the caller learns nothing
     * about the outcome.
     */
    fun updateRazaoSocial(companyRazaoSocial: String) {
        disposables.add(
            updateCompanyRazaoSocialUseCase
                .execute(
                    UpdateCompanyRazaoSocialUseCase.Params(
                        razaoSocial = companyRazaoSocial
                    )
                ).subscribe({ }, { onFetchError(it) })
        )
    }
}
