package br.com.daldadex.iti.feature.data.remote.model.error

import android.content.Context
import br.com.daldadex.iti.feature.data.remote.model.error.OpenBankingHubButtonActionError as ButtonActionError
import br.com.daldadex.iti.openbankinguserconsent.R

/**
 * Represents a concrete error message.
 * Created from [CustomErrorBO] and [CustomErrorType]
 * @property data [CustomErrorBO]
 * @property errorType [CustomErrorType]
 */
data class ServerErrorMessage constructor(
    private val data: CustomErrorBO,
    private val errorType: CustomErrorType
) {
    // region Properties

    /**
     * Returns the custom error type of this message.
     * @return [CustomErrorType]
     */
    fun getErrorType(): CustomErrorType = errorType

    // endregion

    /**
     * Builds the custom error message according to a given error type.
     */
    fun buildCustomErrorBO(titleRes: Int? = null,
                           descriptionRes: Int? = null,
                           context: Context): CustomErrorBO =
        when (errorType) {
            CustomErrorType.GENERIC_ERROR -> applyStringResources(this.data, context)
            CustomErrorType.SERVER_DRIVEN -> this.data
            else -> applyStringResources(
                this.data,
                context,
                titleRes,
                descriptionRes
            )
        }


    /**
     * Applies string resources to the given CustomErrorBO.
     */
    private fun applyStringResources(
        bo: CustomErrorBO,
        context: Context,
        titleRes: Int? = null,
        descriptionRes: Int? = null
    ): CustomErrorBO = if (titleRes != null && descriptionRes != null) {
        val showTitle = context.getString(titleRes)
        val showDescription = context.getString(descriptionRes)
        bo.copy(
            title = showTitle,
            description = showDescription,
            primaryButton = bo.primaryButton.localizeButtonAction(context),
            secondaryButton = bo.secondaryButton.localizeButtonAction(context),
        )
    } else {
        bo.copy(
            primaryButton = bo.primaryButton.localizeButtonAction(context),
            secondaryButton = bo.secondaryButton.localizeButtonAction(context),
        )
    }


    /**
     * Localizes the button action title, using default close text if empty.
     */
    private fun ButtonActionError?.localizeButtonAction(context: Context): ButtonActionError? =
        this?.let {
            it.copy(
                buttonTitle = if (it.buttonTitle.isEmpty()) {
                    context.getString(it.buttonTitleRes ?: R.string.close)
                } else {
                    it.buttonTitle
                },
            )
        }
}
