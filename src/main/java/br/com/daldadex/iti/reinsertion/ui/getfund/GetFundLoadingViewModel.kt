/*
 * Runs the debts use case and publishes its outcome as loading, success or failure on one LiveData
 * stream. It also narrows a fund list to the fund named by FundType.ITI and to that fund's wallets
 * for one contract. The narrowed fund is written into the shared RenegotiationProvider, where
 * other screens using the same provider can read it.
 */
package br.com.daldadex.iti.reinsertion.ui.getfund

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.reinsertion.data.provider.RenegotiationProvider
import br.com.daldadex.iti.reinsertion.domain.StateLoading
import br.com.daldadex.iti.reinsertion.domain.StateResponse
import br.com.daldadex.iti.reinsertion.domain.map.filterByContractId
import br.com.daldadex.iti.reinsertion.domain.map.findByName
import br.com.daldadex.iti.reinsertion.domain.map.withWallets
import br.com.daldadex.iti.reinsertion.domain.model.enums.FundType
import br.com.daldadex.iti.reinsertion.domain.model.response.Fund
import br.com.daldadex.iti.reinsertion.domain.model.response.SectionsAndMessagesResponse
import br.com.daldadex.iti.reinsertion.domain.usecase.GetDebtsUseCase
import br.com.daldadex.iti.reinsertion.util.extensions.postFailure
import br.com.daldadex.iti.reinsertion.util.extensions.postSuccess
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseViewModel
import br.com.daldadex.iti.sdk.itiktxcore.functional.Either
import kotlinx.coroutines.launch

internal class GetFundLoadingViewModel(
    private val getDebtsUseCase: GetDebtsUseCase,
    private val renegotiationProvider: RenegotiationProvider
) : BaseViewModel() {
    private val screenState: MutableLiveData<StateResponse<SectionsAndMessagesResponse>> = MutableLiveData()

    fun getState(): LiveData<StateResponse<SectionsAndMessagesResponse>> = screenState

    fun loadDebts() {
        viewModelScope.launch {
            // Loading is posted before the use case runs, so observers can show progress. Because
            // postValue dispatches asynchronously, a quickly arriving result may replace it before
            // observers see it.
            screenState.postValue(StateLoading())

            // Right carries the debts response and Left the failure. Each is published through its
            // own extension on the LiveData.
            when (val response = getDebtsUseCase.execute()) {
                is Either.Right -> {
                    screenState.postSuccess(response.value)
                }
                is Either.Left -> {
                    screenState.postFailure(response.value)
                }
            }
        }
    }

    fun filterFundWallets(funds: List<Fund>, contractId: String, response: (Boolean) -> Unit) {
        val fund = funds.findByName(FundType.ITI.fundName)
        val fundWallets = fund?.wallets?.filterByContractId(contractId)
        // The provider's fund is set to null when no ITI fund is found or it has no wallet list.
        // This clears any fund stored by an earlier call.
        renegotiationProvider.fund = if (fund != null && fundWallets != null) fund.withWallets(fundWallets) else null

        // The callback gets true only when the stored fund has at least one wallet. For example,
        // if a fund is found but the filter leaves an empty list, the result is false and the
        // activity opens contacts.
        response(renegotiationProvider.fund?.wallets.isNullOrEmpty().not())
    }
}
