/*
 * Error outcomes of barcode generation, where each subclass fixes its own error type, so callers
 * tell errors apart by subclass.
 */
package br.com.daldadex.iti.setup.presentation.hubcashin.bankslip.state

sealed class GeneratorBarcodeErrorState(private val errorType: GeneratorBarcodeErrorType) :
    GeneratorBarcodeState() {
    class NetworkError : GeneratorBarcodeErrorState(GeneratorBarcodeErrorType.NETWORK)
    class GenericError : GeneratorBarcodeErrorState(GeneratorBarcodeErrorType.GENERIC)

    companion object
}
