/*
 * Acts as a flow error handler that routes any throwable to the view model together with the
 * request type it was built with.
 */
package br.com.daldadex.iti.pix.qrcode.presentation

import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeState
import kotlinx.coroutines.flow.FlowCollector

internal class PixQrCodeViewModelItiErrorHandler(
    private val viewModel: PixQrCodeViewModel,
    private val requestType: Int
) : suspend (FlowCollector<in TransferTypeState>, Throwable) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<in TransferTypeState>,
        error: Throwable
    ) {
        // The collector argument is not used, so no replacement state is emitted.
        PixQrCodeViewModel.handleThrowableFor(viewModel, error, requestType)
    }
}
