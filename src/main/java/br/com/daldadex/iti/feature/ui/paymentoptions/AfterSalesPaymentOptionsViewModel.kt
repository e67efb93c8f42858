/*
 * Holds the contract-management screen state as LiveData of StateResponse. The state is filled
 * either by loading startup info through the use case or by pushing a ContractManagementVO that
 * was already built. loadStartupInfo registers its subscription in compositeDisposable from
 * BaseViewModel, so the request ends with that container's disposal.
 */
package br.com.daldadex.iti.feature.ui.paymentoptions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.daldadex.iti.feature.domain.usecase.GetStartupInfoUseCase
import br.com.daldadex.iti.feature.ui.contractmanagement.vo.ContractManagementVO
import br.com.daldadex.iti.sdk.itiktxcore.StateLoading
import br.com.daldadex.iti.sdk.itiktxcore.StateResponse
import br.com.daldadex.iti.sdk.itiktxcore.StateSuccess
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseViewModel
import br.com.daldadex.iti.sdk.itiktxcore.postErrorData
import br.com.daldadex.iti.sdk.itiktxcore.postSuccessData

class AfterSalesPaymentOptionsViewModel(
    private val getStartupUseCase: GetStartupInfoUseCase
) : BaseViewModel() {

    private val _contractManagementState: MutableLiveData<StateResponse<ContractManagementVO>>
            = MutableLiveData()
    val contractManagementState: LiveData<StateResponse<ContractManagementVO>>
            get() = _contractManagementState

    fun loadStartupInfo(startupInfoId: String?) {
        // A null id is sent to the use case as an empty string.
        val disposable = getStartupUseCase.execute(startupInfoId.orEmpty())
            .doOnSubscribe {
                // This setter runs synchronously at subscription and must be on the main thread,
                // as LiveData requires.
                _contractManagementState.value = StateLoading()
            }.subscribe(
                {
                    // postSuccessData can deliver from a background thread.
                    _contractManagementState.postSuccessData(it.contractManagementData!!)
                }, {
                    _contractManagementState.postErrorData(it)
                }
            )
        compositeDisposable.add(disposable)
    }

    fun showContractManagement(contractManagementVO: ContractManagementVO) {
        // This skips the loading state and must be called on the main thread.
        _contractManagementState.value = StateSuccess(contractManagementVO)
    }

}
