/*
 * Maps each ErrorScreenTemplateType to the model that IdsTemplateError.create turns into the error
 * screen. Each model receives only some of the four listeners.
 */
package br.com.daldadex.iti.payment.checkIn.presentation.util.error

import android.content.Context
import com.daldadex.ids.components.IdsTemplateError
import com.daldadex.ids.components.errors.GlobalErrorConnectionFailure
import com.daldadex.ids.components.errors.GlobalErrorLoadingFailure
import com.daldadex.ids.components.errors.GlobalErrorSystemFailure

/**
 * Builds the error sheet of each error the hub shows: the Pix key ones from this feature's
 * templates, the loading, connection and unexpected ones from the IDS global errors.
 */
class ErrorScreenFactoryImpl : ErrorScreenFactory {

    /**
     * The when has no else, so every template type needs a branch, and a new type will not compile
     * until one is added.
     */
    override fun makeErrorTemplate(
        context: Context,
        type: ErrorScreenFactory.ErrorScreenTemplateType,
        onPrimaryButtonClickListener: () -> Unit,
        onDismissClickListener: () -> Unit,
        onSecondaryButtonClickListener: () -> Unit,
        onCancelClickListener: () -> Unit,
    ): IdsTemplateError = IdsTemplateError.create(
        when (type) {
            // The four Pix key and communication templates get only the context and the primary
            // listener; dismiss and cancel are not passed to them.
            ErrorScreenFactory.ErrorScreenTemplateType.KEY_NOT_FOUND ->
                PixKeyNotFoundErrorTemplateModel(context, onPrimaryButtonClickListener)
            ErrorScreenFactory.ErrorScreenTemplateType.TOO_MANY_REQUESTS ->
                TooManyRequestsErrorTemplateModel(context, onPrimaryButtonClickListener)
            ErrorScreenFactory.ErrorScreenTemplateType.COMMUNICATION_ERROR ->
                CommunicationErrorTemplateModel(context, onPrimaryButtonClickListener)
            ErrorScreenFactory.ErrorScreenTemplateType.SAME_OWNERSHIP ->
                SameOwnershipErrorTemplateModel(context, onPrimaryButtonClickListener)
            // Loading and connection failures receive the dismiss, primary and cancel listeners.
            ErrorScreenFactory.ErrorScreenTemplateType.LOADING_ERROR ->
                GlobalErrorLoadingFailure(context, onDismissClickListener, onPrimaryButtonClickListener, onCancelClickListener)
            // Unlike LOADING_ERROR, no primary listener is passed, so this variant has no primary
            // action wired.
            ErrorScreenFactory.ErrorScreenTemplateType.LOADING_ERROR_DO_NOT_RETRY ->
                ErrorLoadingDoNotRetryFailure(context, onDismissClickListener, onCancelClickListener)
            ErrorScreenFactory.ErrorScreenTemplateType.NO_INTERNET_CONNECTION ->
                GlobalErrorConnectionFailure(context, onDismissClickListener, onPrimaryButtonClickListener, onCancelClickListener)
            // Like the do-not-retry variant, the system failure receives only dismiss and cancel.
            ErrorScreenFactory.ErrorScreenTemplateType.UNEXPECTED_ERROR ->
                GlobalErrorSystemFailure(context, onDismissClickListener, onCancelClickListener)
        }
    )
}
