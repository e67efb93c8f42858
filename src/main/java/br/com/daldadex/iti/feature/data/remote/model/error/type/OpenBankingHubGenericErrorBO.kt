/*
 * Builds the hub's generic error content: the pencil image, a retry primary button, a close action
 * and no secondary button. The title, description and button titles come from string resource ids,
 * while the plain text fields are left empty. The code and the analytics page name both take
 * GENERIC_ERROR's typeValue.
 */
package br.com.daldadex.iti.feature.data.remote.model.error.type

import br.com.daldadex.iti.feature.data.remote.model.error.OpenBankingHubActionTypeError
import br.com.daldadex.iti.feature.data.remote.model.error.OpenBankingHubButtonActionError
import br.com.daldadex.iti.feature.data.remote.model.error.OpenBankingHubButtonType
import br.com.daldadex.iti.feature.data.remote.model.error.OpenBankingHubCustomErrorBO
import br.com.daldadex.iti.feature.data.remote.model.error.OpenBankingHubCustomErrorType
import br.com.daldadex.iti.feature.data.remote.model.error.OpenBankingHubImageError
import br.com.daldadex.iti.feature.data.remote.model.error.contract.OpenBankingHubErrorBO
import br.com.daldadex.iti.openbankinghub.R

/** The hub's error for an unidentified technical failure. */
class OpenBankingHubGenericErrorBO : OpenBankingHubErrorBO {
    /**
     * Returns a new object on each call. It differs from the network and request errors only in
     * code, analytics page name, image, and the title and description resources.
     */
    override fun getCustomErrorBO(): OpenBankingHubCustomErrorBO = OpenBankingHubCustomErrorBO(
        code = OpenBankingHubCustomErrorType.GENERIC_ERROR.typeValue,
        image = OpenBankingHubImageError.PENCIL,
        rawImage = "",
        title = "",
        description = "",
        htmlDescription = "",
        primaryButton = OpenBankingHubButtonActionError(
            buttonType = OpenBankingHubButtonType.PRIMARY,
            buttonTitle = "",
            buttonTitleRes = R.string.oph_error_try_again,
            buttonAction = OpenBankingHubActionTypeError.RETRY,
            buttonAnalytics = "tentar novamente"
        ),
        secondaryButton = null,
        closeAction = OpenBankingHubButtonActionError(
            buttonType = OpenBankingHubButtonType.CLOSE,
            buttonTitle = "",
            buttonTitleRes = R.string.oph_close,
            buttonAction = OpenBankingHubActionTypeError.CLOSE,
            buttonAnalytics = "fechar"
        ),
        analyticsPageName = OpenBankingHubCustomErrorType.GENERIC_ERROR.typeValue,
        titleRes = R.string.oph_error_generic_title,
        descriptionRes = R.string.oph_error_generic_description
    )

    /**
     * Delegates to getCustomErrorBO, so both return equal objects.
     */
    fun toCustomError(): OpenBankingHubCustomErrorBO = getCustomErrorBO()
}
