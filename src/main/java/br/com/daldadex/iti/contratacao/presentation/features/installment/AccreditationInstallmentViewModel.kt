/*
 * Loads installment options for an amount, exposes them as state, and records the user's pick.
 * getInstallments sets loading, maps each emission from the fetch use case into view data, keeps
 * it in a private list and publishes it as success, or publishes an error on upstream failure.
 * selectInstallment reads that same list, so it needs a prior successful fetch. It then stores the
 * choice in SessionHelper, updates any stored promo code and caches the choice.
 */
package br.com.daldadex.iti.contratacao.presentation.features.installment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.contratacao.data.dto.response.Technologies
import br.com.daldadex.iti.contratacao.data.remote.Failure
import br.com.daldadex.iti.contratacao.data.session.SessionHelper
import br.com.daldadex.iti.contratacao.domain.usecase.FetchInstallmentsUseCase
import br.com.daldadex.iti.contratacao.domain.usecase.local.SaveInstallmentsCacheUseCase
import br.com.daldadex.iti.contratacao.domain.usecase.local.SaveLastScreenCacheUseCase
import br.com.daldadex.iti.contratacao.presentation.mappers.InstallmentViewDataMapper
import br.com.daldadex.iti.contratacao.presentation.model.InstallmentViewData
import br.com.daldadex.iti.contratacao.utils.AccreditationState
import br.com.daldadex.iti.contratacao.utils.StateError
import br.com.daldadex.iti.contratacao.utils.StateInitial
import br.com.daldadex.iti.contratacao.utils.StateLoading
import br.com.daldadex.iti.contratacao.utils.StateSuccess
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class AccreditationInstallmentViewModel(
    private val fetchInstallmentsUseCase: FetchInstallmentsUseCase,
    private val saveLastScreenUseCase: SaveLastScreenCacheUseCase,
    private val saveInstallmentsCacheUseCase: SaveInstallmentsCacheUseCase
) : ViewModel() {

    /**
     * Starts as StateInitial; only this class writes it, while observers get the read-only state
     * view.
     */
    private val mutableState: MutableStateFlow<AccreditationState<List<InstallmentViewData>>> =
        MutableStateFlow(StateInitial())
    val state: StateFlow<AccreditationState<List<InstallmentViewData>>> = mutableState

    /**
     * Holds the latest mapped list; indexes passed to selectInstallment refer to it.
     */
    private var installments: List<InstallmentViewData> = emptyList()

    private fun resolveTechnology(): String {
        // A blank or whitespace-only session value falls back to the POS_CHIP_WIFI constant name.
        return SessionHelper.deviceTechnology.ifBlank {
            Technologies.POS_CHIP_WIFI.name
        }
    }

    fun getInstallments(amount: String) {
        viewModelScope.launch {
            // catch only handles exceptions from upstream of it, including onStart, so an
            // exception thrown inside collect propagates instead of becoming StateError.
            fetchInstallmentsUseCase.fetchInstallments(resolveTechnology(), amount)
                .onStart { mutableState.value = StateLoading() }
                .catch { mutableState.value = StateError(Failure.NoActionFailure) }
                .collect {
                    val mapped = InstallmentViewDataMapper.map(it)
                    installments = mapped
                    mutableState.value = StateSuccess(mapped)
                }
        }
    }

    fun selectInstallment(index: Int) {
        // Throws IndexOutOfBoundsException when index is outside the last mapped list, including
        // before any successful fetch.
        val selected = installments[index]
        SessionHelper.saveInstallment(selected)
        when (val existing = SessionHelper.promoCode) {
            null -> SessionHelper.promoCode = null
            else -> {
                // Keeps the other promo code fields and replaces only the value and quantity with
                // those of the chosen installment.
                SessionHelper.promoCode = existing.copy(
                    installmentValue = selected.getValue(),
                    originalInstallmentQuantity = selected.getQuantity()
                )
            }
        }
        // Runs synchronously on the caller, outside viewModelScope, after the session writes.
        saveInstallmentsCacheUseCase.save(selected)
    }

    fun saveLastScreen(lastScreen: String) {
        saveLastScreenUseCase.execute(lastScreen)
    }
}
