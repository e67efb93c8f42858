/*
 * Forwards each barcode the camera reader reports to the view model, calling onScanned before the
 * barcode is handled.
 */
package br.com.daldadex.iti.pix.qrcode.presentation

import com.google.android.gms.vision.barcode.Barcode

internal class PixQrCodeViewModelActiveCameraReader1(
    private val onScanned: () -> Unit,
    private val viewModel: PixQrCodeViewModel
) : Function1<Barcode, Unit> {

    override fun invoke(p1: Barcode) {
        handleBarcode(p1)
    }

    fun handleBarcode(it: Barcode) {
        onScanned()
        // The count is read from scanCount at this moment and raised by one, so a count of 2 is
        // sent as 3.
        viewModel.handleDisplayValue(it.displayValue, viewModel.scanCount + 1)
    }
}
