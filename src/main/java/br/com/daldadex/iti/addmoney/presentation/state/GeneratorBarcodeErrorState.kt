/*
 * Turns a failure into an error state for barcode generation, with each subclass pairing an error
 * type and a tracking name. fromThrowable checks for a network error first. Otherwise it reads the
 * backend error and returns the first subclass whose type code equals the backend code. It falls
 * back to GenericError when nothing matches or when reading the error throws.
 */
package br.com.daldadex.iti.addmoney.presentation.state

import br.com.daldadex.iti.sdk.itiktxcore.extensions.getApiError
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isNetworkError
import br.com.daldadex.iti.sdk.itiktxcore.model.BackendExceptionVO
import kotlin.reflect.full.createInstance

sealed class GeneratorBarcodeErrorState(
    val errorType: GeneratorBarcodeErrorType,
    private val trackerName: String,
) : GeneratorBarcodeState() {

    class NetworkError : GeneratorBarcodeErrorState(
        errorType = GeneratorBarcodeErrorType.NETWORK,
        trackerName = "ErroInternet"
    )

    class GenericError : GeneratorBarcodeErrorState(
        errorType = GeneratorBarcodeErrorType.GENERIC,
        trackerName = "ErroGerarBoleto"
    )

    /**
     * InvalidCEPError and InvalidAddressError share one tracking name and differ only in their
     * error type.
     */
    class InvalidCEPError : GeneratorBarcodeErrorState(
        errorType = GeneratorBarcodeErrorType.INVALID_CEP,
        trackerName = "ErroCashinBoletoInvalido"
    )

    class InvalidAddressError : GeneratorBarcodeErrorState(
        errorType = GeneratorBarcodeErrorType.INVALID_ADDRESS,
        trackerName = "ErroCashinBoletoInvalido"
    )

    companion object {

        fun fromThrowable(throwable: Throwable): GeneratorBarcodeErrorState {
            if (throwable.isNetworkError()) {
                // The network check comes first, so connectivity failures never reach getApiError.
                return NetworkError()
            } else {
                return try {
                    val errorVo: BackendExceptionVO = throwable.getApiError()
                    // Matches the backend error code against every known error state
                    GeneratorBarcodeErrorState::class.sealedSubclasses
                        .map {
                            // createInstance needs a no-argument constructor on each subclass. A
                            // subclass with required parameters would throw here, and the catch
                            // below would then return GenericError for every backend error.
                            it.createInstance()
                        }.firstOrNull {
                            // The first match in sealedSubclasses order wins, so subclasses whose
                            // codes are equal resolve to whichever comes first.
                            errorVo.errorCode == it.errorType.errorCode
                        } ?: GenericError()
                } catch (e: Exception) {
                    GenericError()
                }
            }
        }

    }

}
