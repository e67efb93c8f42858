/*
 * Collects transfer-type states from a flow and hands each one to the view model's shared display
 * routine, tagged with the request type given at construction.
 */
package br.com.daldadex.iti.pix.qrcode.presentation

import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeState
import kotlinx.coroutines.flow.FlowCollector

class PixQrCodeViewModelAutomationCollector(
    private val viewModel: PixQrCodeViewModel,
    private val requestType: Int
) : FlowCollector<TransferTypeState> {

    override suspend fun emit(value: TransferTypeState) {
        // The toggle flag is left to its default value
        PixQrCodeViewModel.showTransferStateFor(viewModel, value, requestType)
    }
}
