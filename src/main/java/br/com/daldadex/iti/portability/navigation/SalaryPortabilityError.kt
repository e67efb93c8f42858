/*
 * Builds SalaryPortabilityHandleError values for error display. They come either from a
 * SalaryPortabilityErrorVO, field by field, or from given texts with preset retry and home
 * actions.
 */
package br.com.daldadex.iti.portability.navigation

import br.com.daldadex.iti.portability.domain.SalaryPortabilityHandleError
import br.com.daldadex.iti.portability.domain.vo.shipping.SalaryPortabilityErrorVO
import br.com.daldadex.iti.sdk.itiktxcore.extensions.createErrorCode

class SalaryPortabilityError {

    /**
     * Copies each VO field to its counterpart and always sets retry to true; no secondary action
     * is set here.
     */
    fun toHandleError(error: SalaryPortabilityErrorVO) = SalaryPortabilityHandleError(
        errorDescription = error.message,
        buttonPrimaryAction = error.buttonAction,
        errorTitle = error.title,
        buttonPrimaryText = error.buttonText,
        errorImage = error.image,
        errorShowBtnClose = error.hasCloseButton,
        errorActionBtnClose = error.closeButtonAction,
        retry = true,
        code = error.code,
    )

    /**
     * Defaults to the money image and a freshly created error code. The primary button triggers
     * "retry", the secondary "home", and the close button is shown.
     */
    internal fun buildErrorWithImage(
        title: String,
        message: String,
        btnPrimaryText: String,
        errorImage: String = SalaryPortabilityEnumErrorType.ERROR_IMG_MONEY.errorCode,
        code: String = createErrorCode(),
    ) = SalaryPortabilityHandleError(
        errorTitle = title,
        errorDescription = message,
        errorImage = errorImage,
        buttonPrimaryText = btnPrimaryText,
        retry = true,
        code = code,
        buttonPrimaryAction = "retry",
        errorActionBtnSecondary = "home",
        errorShowBtnClose = true,
    )

    /**
     * Has the same buttons as buildErrorWithImage, but the image is fixed to "network" and the
     * code reuses that string, so every network error carries the same code rather than a created
     * one.
     */
    fun buildNetworkError(
        title: String,
        message: String,
        btnPrimaryText: String
    ) = SalaryPortabilityHandleError(
        errorTitle = title,
        errorDescription = message,
        errorImage = SalaryPortabilityEnumErrorType.ERROR_IMG_NETWORK.errorCode,
        buttonPrimaryText = btnPrimaryText,
        retry = true,
        code = SalaryPortabilityEnumErrorType.ERROR_IMG_NETWORK.errorCode,
        buttonPrimaryAction = "retry",
        errorActionBtnSecondary = "home",
        errorShowBtnClose = true,
    )

    /**
     * The empty companion lets other code declare extension members on
     * SalaryPortabilityError.Companion.
     */
    companion object
}
