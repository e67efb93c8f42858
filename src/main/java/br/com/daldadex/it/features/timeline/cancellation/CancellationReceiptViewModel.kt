package br.com.daldadex.it.features.timeline.cancellation

import androidx.lifecycle.MutableLiveData
import br.com.daldadex.it.model.presentation.transaction.PerformTransactionState
import br.com.daldadex.it.model.usecases.TransferReversalUseCase
import br.com.daldadex.iti.deleteaccount.domain.models.CancellationReasonsResponse
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.base.BaseViewModel

/**
 * ViewModel responsável por gerenciar o estado e a lógica de cancelamento de uma transferência.
 * Utiliza o [TransferReversalUseCase] para realizar o estorno da operação e
 * expõe seu resultado por meio de [MutableLiveData].
 *
 * @property transferReversalUseCase Caso de uso responsável pela execução da operação de estorno.
 */
class CancellationReceiptViewModel(
    private val transferReversalUseCase: TransferReversalUseCase,
) : BaseViewModel() {

    /** Estado interno atualizado ao longo do processo de estorno da transação. */
    private val performState = MutableLiveData<PerformTransactionState>()

    /**
     * Retorna o [MutableLiveData] que representa o estado atual da operação de estorno,
     * permitindo observar suas mudanças.
     *
     * @return LiveData com o estado da transação.
     */
    fun getPerformState() = performState

    /**
     * Executa o processo de estorno (cancelamento) de uma transferência.
     *
     * @param transferId Identificador da transferência a ser cancelada.
     */
    fun performReversal(transferId: String) {
        transferReversalUseCase.requestReversal(performState, transferId)
    }

    private val cancellationReasons =
        MutableLiveData<StateResponse<CancellationReasonsResponse>>()

    fun getCancellationReasons() = cancellationReasons

    fun loadCancellationReasons() {
        transferReversalUseCase.fetchCancellationReasons(cancellationReasons)
    }
}
