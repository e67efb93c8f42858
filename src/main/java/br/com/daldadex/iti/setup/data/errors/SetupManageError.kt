/*
 * Maps throwables to SetupFailure values, maps those values to HandleError screen models, and
 * hands a model to an activity result launcher. A caller maps an exception with getFailure, passes
 * the result and a partly filled HandleError to buildScreen, then sends the returned model through
 * launchError. Each builder creates a new HandleError. Each one takes the subSectionTag from the
 * caller's model, and some also take its texts, button or close action.
 */
package br.com.daldadex.iti.setup.data.errors

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import br.com.daldadex.iti.sdk.itiktxcore.extensions.EJ9ErrorType
import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isNetworkError
import br.com.daldadex.iti.setup.R
import br.com.daldadex.iti.setup.data.errors.SetupFailure.BackendFailure
import br.com.daldadex.iti.setup.data.errors.SetupFailure.FraudFailure
import br.com.daldadex.iti.setup.data.errors.SetupFailure.GenericFailure
import br.com.daldadex.iti.setup.data.errors.SetupFailure.MaintenanceFailure
import br.com.daldadex.iti.setup.data.errors.SetupFailure.NoInternetConnection
import br.com.daldadex.iti.setup.data.errors.SetupFailure.NoValidFailure
import br.com.daldadex.iti.setup.data.errors.SetupFailure.TriedOnceFailure
import br.com.daldadex.iti.setup.domain.common.error.model.HandleError
import br.com.daldadex.iti.setup.domain.common.error.model.HandleErrorButton
import br.com.daldadex.iti.setup.domain.common.error.model.HandleErrorIconClose

class SetupManageError {

    fun launchError(contract: ActivityResultLauncher<HandleError>, model: HandleError) {
        contract.launch(model)
    }

    /**
     * MaintenanceFailure and every case not listed, such as BackendFailure, NoValidFailure and
     * CancelledFailure, get the backend error screen. For example, a NoValidFailure from
     * getFailure lands in the else branch.
     */
    fun buildScreen(context: Context, failure: SetupFailure, paramsScreen: HandleError): HandleError {
        return when (failure) {
            NoInternetConnection -> buildNoInternetScreen(context, paramsScreen.subSectionTag)
            MaintenanceFailure -> buildBackendErrorScreen(context, paramsScreen)
            TriedOnceFailure -> buildUnexpectedErrorScreen(context, paramsScreen)
            GenericFailure -> buildGenericErrorScreen(paramsScreen)
            FraudFailure -> buildFraudScreen(context, paramsScreen)
            else -> buildBackendErrorScreen(context, paramsScreen)
        }
    }

    /**
     * Only subSectionTag comes from the caller, so the texts, image and both actions are fixed.
     */
    private fun buildNoInternetScreen(context: Context, subSectionTag: String): HandleError
    {
        return HandleError(
            pageTag = "ErroSemConexao",
            subSectionTag = subSectionTag,
            title = context.getString(R.string.title_no_internet_error_screen),
            subtitle = context.getString(R.string.sub_title_no_internet_error_screen),
            imageRes = R.drawable.hero_errorsending_onlight,
            button = HandleErrorButton(
                description = context.getString(R.string.try_again_setup),
                action = BUTTON_ACTION_RETRY,
                actionTag = "TentarDeNovo",
                icon = "\uE992"
            ),
            iconClose = HandleErrorIconClose(
                action = IS_CLOSE,
                actionTag = "Fechar"
            )
        )
    }

    /**
     * The caller's title and subtitle are used when they are not empty. An empty one falls back to
     * its string resource, so a title of "" becomes title_backend_error_screen.
     */
    private fun buildBackendErrorScreen(context: Context, e: HandleError): HandleError {
        return HandleError(
            pageTag = "CarregamentoFalhou",
            subSectionTag = e.subSectionTag,
            title = e.title.ifEmpty {
                context.getString(R.string.title_backend_error_screen)
            },
            subtitle = e.subtitle.ifEmpty {
                context.getString(R.string.sub_title_backend_error_screen)
            },
            imageRes = R.drawable.hero_errorloading_onlight,
            button = HandleErrorButton(
                description = context.getString(R.string.try_again_setup),
                action = BUTTON_ACTION_RETRY,
                actionTag = "TentarDeNovo",
                icon = "\uE992"
            ),
            iconClose = HandleErrorIconClose(
                action = IS_CLOSE,
                actionTag = "Fechar"
            )
        )
    }

    /**
     * Always uses resource texts and passes no button. It keeps the caller's close action but
     * fixes the close tag.
     */
    private fun buildUnexpectedErrorScreen(context: Context, e: HandleError): HandleError {
        return HandleError(
            pageTag = "ErroInesperado",
            subSectionTag = e.subSectionTag,
            title = context.getString(R.string.title_unexpected_error_screen),
            subtitle =  context.getString(R.string.sub_title_unexpected_error_screen),
            imageRes = R.drawable.hero_errorsystem_onlight,
            iconClose = HandleErrorIconClose(
                action = e.iconClose.action,
                actionTag = "Fechar"
            )
        )
    }

    /**
     * Copies the caller's model field by field, but forces the button action to RETRY and clears
     * its icon. If the input has no button, the description and actionTag become empty strings
     * instead of null.
     */
    private fun buildGenericErrorScreen(e: HandleError): HandleError {
        return HandleError(
            pageTag =  e.pageTag,
            subSectionTag = e.subSectionTag,
            title = e.title,
            subtitle =  e.subtitle,
            imageRes = e.imageRes,
            button = HandleErrorButton(
                description = e.button?.description ?: emptyString(),
                action = BUTTON_ACTION_RETRY,
                actionTag = e.button?.actionTag ?: emptyString(),
                icon = emptyString()
            ),
            iconClose = HandleErrorIconClose(
                action = e.iconClose.action,
                actionTag = e.iconClose.actionTag
            )
        )
    }

    /**
     * Texts fall back to resources in the same way as the backend screen. The button action comes
     * from the caller's button and is RETURN_HOME when that action is missing. The close action
     * and tag are copied as they are.
     */
    private fun buildFraudScreen(context: Context, e: HandleError): HandleError {
        return HandleError(
            pageTag = "erroRiscoFraude",
            subSectionTag = e.subSectionTag,
            title = e.title.ifEmpty {
                context.getString(R.string.title_fraud_error_screen)
            },
            subtitle = e.subtitle.ifEmpty {
                context.getString(R.string.subtitle_fraud_error_screen)
            },
            imageRes = R.drawable.hero_errortoggle_onlight,
            button = HandleErrorButton(
                description = context.getString(R.string.help_on_chat),
                action = e.button?.action ?: "RETURN_HOME",
                actionTag = "fraudeAjudaChat"
            ),
            iconClose = HandleErrorIconClose(
                action = e.iconClose.action,
                actionTag = e.iconClose.actionTag
            )
        )
    }


    companion object {
        /**
         * Action identifiers that the builders share across buttons and close icons.
         */
        const val BUTTON_ACTION_RETRY = "RETRY"

        const val IS_CLOSE = "CLOSE"
        /**
         * The generic network check runs first, so the error-type mapping only sees throwables
         * that check did not flag.
         */
        fun getFailure(e: Throwable): SetupFailure {
            return when {
                e.isNetworkError -> NoInternetConnection
                else -> {
                    // This default stays if the fromThrowable callback never assigns, and it
                    // carries no throwable, unlike BackendFailure(e) below.
                    var failure: SetupFailure = BackendFailure()
                    EJ9ErrorType.fromThrowable(e) { error ->
                        failure = when (error) {
                            EJ9ErrorType.NO_NETWORK -> NoInternetConnection
                            // An auth cancel becomes NoValidFailure, which buildScreen shows as
                            // the backend error screen.
                            EJ9ErrorType.AUTH_CANCEL -> NoValidFailure
                            else -> BackendFailure(e)
                        }
                    }
                    // The result is whatever failure holds once fromThrowable returns.
                    failure
                }
            }
        }
    }
}
