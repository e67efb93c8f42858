/*
 * Kinds of barcode generation error, each with a code string equal to its name.
 */
package br.com.daldadex.iti.setup.presentation.hubcashin.bankslip.state

enum class GeneratorBarcodeErrorType(val errorCode: String) {
    GENERIC("GENERIC"),
    NETWORK("NETWORK")
}
