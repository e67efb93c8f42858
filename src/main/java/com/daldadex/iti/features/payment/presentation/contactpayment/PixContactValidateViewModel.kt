/*
 * Turns a beneficiary validation into a single LiveData of PixContactValidateType states.
 * validateBeneficiary emits loading on subscribe, then one of new owner, new bank account,
 * unchanged or error. confirmContact can later replace any of these with a confirmed state.
 * Subscriptions are kept in the base class's disposables.
 */
package com.daldadex.iti.features.payment.presentation.contactpayment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.daldadex.iti.common.domain.pixkey.model.PixContactValidatedBO
import com.daldadex.iti.common.domain.pixkey.usecase.PixContactValidateUseCase
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.features.payment.infractruture.PixContactConfirmed
import com.daldadex.iti.features.payment.infractruture.PixContactError
import com.daldadex.iti.features.payment.infractruture.PixContactLoading
import com.daldadex.iti.features.payment.infractruture.PixContactNewBankAccount
import com.daldadex.iti.features.payment.infractruture.PixContactNewOwner
import com.daldadex.iti.features.payment.infractruture.PixContactUnchanged
import com.daldadex.iti.features.payment.infractruture.PixContactValidateType
import io.reactivex.disposables.Disposable

class PixContactValidateViewModel(
    private val pixContactValidateUseCase: PixContactValidateUseCase
): BaseViewModel() {

    /**
     * Only this class writes the state; observers read it through the read-only state property.
     */
    private val mutableState = MutableLiveData<PixContactValidateType>()
    val state: LiveData<PixContactValidateType> = mutableState

    fun validateBeneficiary(idBeneficiary: String) {
        // Each call starts its own subscription without cancelling earlier ones, so whichever
        // finishes last sets the state.
        disposables.add(
            pixContactValidateUseCase.execute(idBeneficiary)
                .doOnSubscribe { disposable -> showLoading(disposable) }
                .subscribe(
                    { pixContactValidatedBO -> onValidated(pixContactValidatedBO) },
                    { throwable -> onValidationError(throwable) }
                )
        )
    }

    private fun showLoading(disposable: Disposable) {
        mutableState.value = PixContactLoading
    }

    private fun onValidated(pixContactValidateBO: PixContactValidatedBO) {
        // The owner check comes first, so a result with both hasNewOwner and hasNewBankAccount
        // true becomes PixContactNewOwner. Only when both are false is it unchanged.
        mutableState.value = when {
            pixContactValidateBO.hasNewOwner -> PixContactNewOwner(pixContactValidateBO)
            pixContactValidateBO.hasNewBankAccount -> PixContactNewBankAccount(pixContactValidateBO)
            else -> PixContactUnchanged(pixContactValidateBO)
        }
    }

    private fun onValidationError(error: Throwable) {
        mutableState.value = PixContactError(error)
    }

    fun confirmContact(contact: PixContactValidatedBO) {
        // Overwrites whatever state is current, regardless of how validation ended.
        mutableState.value = PixContactConfirmed(contact)
    }
}
