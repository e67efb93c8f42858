/*
 * Fetches the income report PDF for one year and exposes the request's progress as observable
 * state. fetchReport subscribes to the use case's stream and sets a loading state on subscription.
 * It then posts either a success holding the File or an error holding the Throwable. Each
 * subscription is added to compositeDisposable from BaseViewModel.
 */
package br.com.daldadex.iti.incomereport.ui.reportslist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.daldadex.iti.incomereport.domain.usecase.FetchIncomeReportPdfUseCase
import br.com.daldadex.iti.sdk.itiktxcore.StateError
import br.com.daldadex.iti.sdk.itiktxcore.StateLoading
import br.com.daldadex.iti.sdk.itiktxcore.StateResponse
import br.com.daldadex.iti.sdk.itiktxcore.StateSuccess
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseViewModel
import java.io.File

internal class FetchReportPdfViewModel(
        private val useCase: FetchIncomeReportPdfUseCase
) : BaseViewModel() {

    private val mutableState: MutableLiveData<StateResponse<File>> = MutableLiveData()
    val state: LiveData<StateResponse<File>> = mutableState

    fun fetchReport(year: String) {
        // Loading uses setValue, which LiveData allows only on the main thread, while the results
        // use postValue, which any thread may call.
        compositeDisposable.add(useCase.execute(
                FetchIncomeReportPdfUseCase.Params(year)
        )
                .doOnSubscribe { mutableState.value = StateLoading() }
                .subscribe(
                        { reportDetails ->
                            mutableState.postValue(
                                    StateSuccess(reportDetails)
                            )
                        },
                        { error ->
                            mutableState.postValue(
                                    StateError(error)
                            )
                        }
                ))
    }

}
