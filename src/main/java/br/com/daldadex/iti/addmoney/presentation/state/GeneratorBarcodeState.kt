/*
 * Holds the loading and success states of barcode generation; GeneratorBarcodeErrorState extends
 * this class as the error branch.
 */
package br.com.daldadex.iti.addmoney.presentation.state

import br.com.daldadex.iti.addmoney.presentation.generatorbarcode.GeneratorBarcodeViewModel

sealed class GeneratorBarcodeState {

    object GeneratorBarcodeLoading : GeneratorBarcodeState()

    class GeneratorBarcodeSuccess(
        val bankslip: GeneratorBarcodeViewModel.BankslipVO,
    ) : GeneratorBarcodeState()

}
