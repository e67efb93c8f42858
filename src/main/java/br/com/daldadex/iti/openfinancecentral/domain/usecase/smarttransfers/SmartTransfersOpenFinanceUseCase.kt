/*
 * Declares a suspending fetch of smart transfers that returns its outcome as a
 * SmartTransfersOpenFinanceState.
 */
package br.com.daldadex.iti.openfinancecentral.domain.usecase.smarttransfers

import br.com.daldadex.iti.openfinancecentral.domain.state.smarttransfers.SmartTransfersOpenFinanceState

interface SmartTransfersOpenFinanceUseCase {
    suspend fun fetchSmartTransfers(): SmartTransfersOpenFinanceState
}
