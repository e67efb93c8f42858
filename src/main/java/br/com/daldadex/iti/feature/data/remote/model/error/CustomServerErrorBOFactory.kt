/*
 * Builds a fixed error template for each CustomErrorType. Only the code, image and analytics page
 * name vary with the type; every text field stays empty and both resource ids are zero.
 */
package br.com.daldadex.iti.feature.data.remote.model.error

/** Builds the error message a failed call of the consent layer shows, one per error type. */
class CustomServerErrorBOFactory {

    /**
     * Pairs the built error with its type, so readers can branch on the type without parsing the
     * code.
     */
    fun getServerErrorMessage(errorType: CustomErrorType): ServerErrorMessage =
        ServerErrorMessage(getCustomErrorBO(errorType), errorType)

    /**
     * Example: REQUEST_ERROR gives code "REQUEST_ERROR", image PENCIL and analyticsPageName
     * "request_error". Only NETWORK gets PLANE.
     */
    fun getCustomErrorBO(errorType: CustomErrorType): CustomErrorBO =
        CustomErrorBO(
            code = errorType.name,
            image = if (errorType == CustomErrorType.NETWORK) OpenBankingHubImageError.PLANE else OpenBankingHubImageError.PENCIL,
            rawImage = "",
            title = "",
            description = "",
            htmlDescription = "",
            primaryButton = OpenBankingHubButtonActionError(
                buttonType = OpenBankingHubButtonType.PRIMARY,
                buttonTitle = "",
                buttonAction = ActionTypeError.RETRY,
                buttonAnalytics = "tentar novamente"
            ),
            secondaryButton = null,
            closeAction = OpenBankingHubButtonActionError(
                buttonType = OpenBankingHubButtonType.CLOSE,
                buttonTitle = "",
                buttonAction = ActionTypeError.CLOSE,
                buttonAnalytics = "fechar"
            ),
            analyticsPageName = errorType.name.lowercase(),
            titleRes = 0,
            descriptionRes = 0
        )
}
