/*
 * Loads the list of available installment start dates into one LiveData state and records the date
 * the user picks. loadAvailableDates moves datesState from loading to success or one of three
 * error states. selectDate reads the stored InstallmentDateAndAmountSelectedDTO, copies it with
 * the new start date and writes it back.
 */
package com.daldadex.iti.features.creditcard.presentation.viewmodels.installment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.extensions.isHttpError
import com.daldadex.iti.core.extensions.isNoConnection
import com.daldadex.iti.core.postEmpty
import com.daldadex.iti.core.postFailure
import com.daldadex.iti.core.postHttpError
import com.daldadex.iti.core.postSuccess
import com.daldadex.iti.features.creditcard.data.model.CreditCardInstallmentAvailableDatesResponse
import com.daldadex.iti.features.creditcard.domain.model.InstallmentDateAndAmountSelectedDTO
import com.daldadex.iti.features.creditcard.domain.usecases.GetAvailableDatesInstallmentUseCase
import com.daldadex.iti.features.creditcard.domain.usecases.GetInstallmentDateAndAmountSelectedUseCase
import com.daldadex.iti.features.creditcard.domain.usecases.SetInstallmentDateAndAmountSelectedUseCase
import javax.inject.Inject

class CreditCardInstallmentAvailableDatesViewModel @Inject constructor(
    private val getAvailableDatesInstallmentUseCase: GetAvailableDatesInstallmentUseCase,
    private val setInstallmentDateAndAmountSelected: SetInstallmentDateAndAmountSelectedUseCase,
    private val getInstallmentDateAndAmountSelected: GetInstallmentDateAndAmountSelectedUseCase,
) : BaseViewModel() {
    /**
     * Only this class writes the dates state; getDatesState hands it out read-only.
     */
    private val datesState =
        MutableLiveData<StateResponse<List<CreditCardInstallmentAvailableDatesResponse>>>()

    fun getDatesState(): LiveData<StateResponse<List<CreditCardInstallmentAvailableDatesResponse>>> =
        datesState

    fun loadAvailableDates() {
        // Loading is assigned with value, not posted, so it is set at once on subscription, and
        // LiveData requires that call on the main thread.
        compositeDisposable.add(getAvailableDatesInstallmentUseCase.execute()
            .doOnSubscribe { datesState.value = StateLoading() }
            .subscribe({ postDates(it) }, { postError(it) }))
    }

    private fun postDates(list: List<CreditCardInstallmentAvailableDatesResponse>) {
        datesState.postSuccess(list)
    }

    /**
     * No-connection is checked first and becomes the empty state; HTTP errors get their own state,
     * and anything else is a generic failure.
     */
    private fun postError(e: Throwable) = when {
        e.isNoConnection() -> datesState.postEmpty()
        e.isHttpError() -> datesState.postHttpError(e)
        else -> datesState.postFailure(e)
    }

    /**
     * Reading before writing means only installmentStartDate changes, e.g. a stored amount of
     * 500.0 stays 500.0. If the read fails, its handler does nothing and the date is not saved.
     */
    fun selectDate(date: String) {
        compositeDisposable.add(getInstallmentDateAndAmountSelected.execute()
            .subscribe( { dto: InstallmentDateAndAmountSelectedDTO ->
                val updatedDto = dto.copy(installmentStartDate = date)
                setInstallmentDateAndAmountSelected.execute(updatedDto).subscribe()
            }, {}))
    }
}
