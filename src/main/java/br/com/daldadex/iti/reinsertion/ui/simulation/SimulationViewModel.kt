package br.com.daldadex.iti.reinsertion.ui.simulation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.daldadex.iti.reinsertion.data.provider.RenegotiationProvider
import br.com.daldadex.iti.reinsertion.domain.StateResponse
import br.com.daldadex.iti.reinsertion.domain.StateSuccess
import br.com.daldadex.iti.reinsertion.domain.model.vo.simulation.UpdatedSimulationDataVO
import br.com.daldadex.iti.reinsertion.util.extensions.defaultDecimal
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseViewModel
import java.math.BigDecimal

/**
 * The simulation: what the customer chose (promise value, dates, proposal), kept for the summary.
 * The simulation of the loaded proposals can always go on to the summary.
 */
class SimulationViewModel(private val provider: RenegotiationProvider) : BaseViewModel() {

    private val simulationState = MutableLiveData<StateResponse<Unit>>(StateSuccess(Unit))
    val stateLiveData: LiveData<StateResponse<Unit>> = simulationState

    private var simulationData: UpdatedSimulationDataVO? = null

    val promiseValue: BigDecimal
        get() = simulationData?.promiseValue ?: defaultDecimal()

    val selectedDate: String
        get() = simulationData?.paymentDateOtherInstallments.orEmpty()

    fun updateSimulationData(data: UpdatedSimulationDataVO) {
        simulationData = data
        provider.proposal = data.proposal
    }
}
