/*
 * States of barcode generation, where loading is one shared object.
 */
package br.com.daldadex.iti.setup.presentation.hubcashin.bankslip.state

sealed class GeneratorBarcodeState {
    class GeneratorBarcodeSuccess protected constructor(

    ) : GeneratorBarcodeState()

    object GeneratorBarcodeLoading : GeneratorBarcodeState()
}
