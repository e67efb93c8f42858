/*
 * Exposes the loading of income reports as LiveData. fetchReports runs the list use case and maps
 * its outcome to a loading, empty, populated or error state. The first-access calls pass straight
 * through to their use case, and the subscription is added to the inherited compositeDisposable.
 */
package br.com.daldadex.iti.incomereport.ui.incomereport

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.daldadex.iti.incomereport.domain.usecase.FetchFirstAccessUseCase
import br.com.daldadex.iti.incomereport.domain.usecase.FetchListIncomeReportsUseCase
import br.com.daldadex.iti.incomereport.ui.state.IncomeReportResponseState
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseViewModel

internal class FetchIncomeReportsViewModel(
    private val fetchListUseCase: FetchListIncomeReportsUseCase,
    private val fetchFirstAccessUseCase: FetchFirstAccessUseCase
) : BaseViewModel() {

    private val mutableReportsState = MutableLiveData<IncomeReportResponseState>()
    val reportsState: LiveData<IncomeReportResponseState> = mutableReportsState

    fun fetchReports() {
        // Loading is set with value in doOnSubscribe, so fetchReports must be called on the main
        // thread. Results use postValue, so they may be delivered from any thread.
        compositeDisposable.add(
            fetchListUseCase.execute()
                .doOnSubscribe { mutableReportsState.value = IncomeReportResponseState.LoadingReports }
                .subscribe({ incomeReportsList ->
                    if (incomeReportsList.isEmpty()) {
                        // An empty list maps to HasNoReports, never to HasReports with zero items.
                        mutableReportsState.postValue(IncomeReportResponseState.HasNoReports)
                    } else {
                        mutableReportsState.postValue(IncomeReportResponseState.HasReports(incomeReportsList))
                    }
                }, {
                    mutableReportsState.postValue(IncomeReportResponseState.StateError(it))
                })
        )
    }

    fun isFirstAccess(): Boolean = fetchFirstAccessUseCase.isFirstAccess()

    fun completeFirstAccess() {
        fetchFirstAccessUseCase.completeFirstAccess()
    }

}
