/*
 * Acts as a flow error handler that sends any throwable to the view model's error handling, tagged
 * with this handler's request type.
 */
package br.com.daldadex.iti.pix.qrcode.presentation

import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeState
import kotlinx.coroutines.flow.FlowCollector

internal class PixQrCodeViewModelAutomationErrorHandler(
    private val viewModel: PixQrCodeViewModel,
    private val requestType: Int
) : suspend (FlowCollector<in TransferTypeState>, Throwable) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<in TransferTypeState>,
        error: Throwable
    ) {
        // The collector is not used, so no fallback state is emitted for the error.
        PixQrCodeViewModel.handleThrowableFor(viewModel, error, requestType)
    }
}
