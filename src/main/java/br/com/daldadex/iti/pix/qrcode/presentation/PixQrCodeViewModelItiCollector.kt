/*
 * Collects transfer-type states and shows each one through the view model with this collector's
 * request type.
 */
package br.com.daldadex.iti.pix.qrcode.presentation

import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeState
import kotlinx.coroutines.flow.FlowCollector

class PixQrCodeViewModelItiCollector(
    private val viewModel: PixQrCodeViewModel,
    private val requestType: Int
) : FlowCollector<TransferTypeState> {

    override suspend fun emit(value: TransferTypeState) {
        // The toggle use case runs again for every emitted value, not once per collector.
        val enabled = PixQrCodeViewModel.getFlowToggleUseCase(viewModel).execute()
        PixQrCodeViewModel.showTransferStateFor(viewModel, value, requestType, enabled)
    }
}
