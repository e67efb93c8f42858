package br.com.daldadex.iti.portability.navigation

import br.com.daldadex.iti.portability.domain.SalaryPortabilityHandleError
import br.com.daldadex.iti.portability.domain.vo.shipping.SalaryPortabilityErrorVO
import br.com.daldadex.iti.sdk.itiktxcore.extensions.createErrorCode

class SalaryPortabilityError {

    fun toHandleError(error: SalaryPortabilityErrorVO) = SalaryPortabilityHandleError(
        message = error.message,
        nextStep = error.buttonAction,
        title = error.title,
        buttonText = error.buttonText,
        image = error.image,
        hasButton = error.hasCloseButton,
        hasReason = true,
        code = error.code,
    )

    internal fun buildErrorWithImage(
        title: String,
        message: String,
        btnPrimaryText: String,
        errorImage: String = SalaryPortabilityEnumErrorType.ERROR_IMG_MONEY.errorCode,
        code: String = createErrorCode(),
    ) = SalaryPortabilityHandleError(
        title = title,
        message = message,
        image = errorImage,
        buttonText = btnPrimaryText,
        hasReason = true,
        code = code,
        nextStep = "retry",
        secondaryButtonAction = "home",
        hasButton = true,
    )

    fun buildNetworkError(
        title: String,
        message: String,
        btnPrimaryText: String
    ) = SalaryPortabilityHandleError(
        title = title,
        message = message,
        image = SalaryPortabilityEnumErrorType.ERROR_IMG_NETWORK.errorCode,
        buttonText = btnPrimaryText,
        hasReason = true,
        code = SalaryPortabilityEnumErrorType.ERROR_IMG_NETWORK.errorCode,
        nextStep = "retry",
        secondaryButtonAction = "home",
        hasButton = true,
    )

    companion object
}
