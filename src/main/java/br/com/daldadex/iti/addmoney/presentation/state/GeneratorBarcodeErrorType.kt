/*
 * Lists the barcode error kinds, each with the code compared against backend error codes.
 */
package br.com.daldadex.iti.addmoney.presentation.state

enum class GeneratorBarcodeErrorType(val errorCode: String) {
    GENERIC(errorCode = "GENERIC"),
    NETWORK(errorCode = "NETWORK"),
    INVALID_CEP(errorCode = ""),
    INVALID_ADDRESS(errorCode = "")
}
