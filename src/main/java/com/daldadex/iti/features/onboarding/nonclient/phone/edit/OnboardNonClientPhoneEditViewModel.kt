/*
 * Checks an area code against the list returned by ValidateAreaCodeUseCase and exposes the outcome
 * as a StateResponse<Boolean> through read-only LiveData, which the phone-edit activity observes.
 */
package com.daldadex.iti.features.onboarding.nonclient.phone.edit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.daldadex.iti.common.domain.onboard.usecase.phone.ValidateAreaCodeUseCase
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.postError
import com.daldadex.iti.core.postSuccess
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class OnboardNonClientPhoneEditViewModel @Inject constructor(
    private val validateAreaCodeUseCase: ValidateAreaCodeUseCase
) : BaseViewModel() {

    private val _areaCodeResult = MutableLiveData<StateResponse<Boolean>>()
    val areaCodeResult: LiveData<StateResponse<Boolean>>
        get() = _areaCodeResult

    /**
     * Runs the use case afresh on every call. On success it posts whether areaCodeList contains
     * the exact string, so an empty or one-digit code is false unless it is listed. Failures post
     * an error state.
     */
    fun validateAreaCode(areaCode: String) {
        val disposable: Disposable = validateAreaCodeUseCase.execute(null)
            .subscribe({ validations ->
                _areaCodeResult.postSuccess(validations.areaCodeList.contains(areaCode))
            }) {
                _areaCodeResult.postError(it)
            }
        // Kept in the inherited compositeDisposable alongside the ViewModel's other subscriptions.
        compositeDisposable.add(disposable)
    }
}
