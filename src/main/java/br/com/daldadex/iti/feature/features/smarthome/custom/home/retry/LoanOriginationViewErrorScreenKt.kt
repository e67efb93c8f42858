/*
 * Builds the four preset models for LoanOriginationViewErrorScreen, each pairing string and
 * drawable resource ids with the caller's click handlers. The internet and generic variants share
 * the same retry label and reload icon, and take both a close handler and a retry handler. The
 * unexpected and maintenance variants take only a close handler and set the button text, icon and
 * retry action to null. A caller picks one builder for each kind of error and passes the result to
 * the screen's setModel.
 */
package br.com.daldadex.iti.feature.features.smarthome.custom.home.retry

import android.view.View
import br.com.daldadex.iti.loanOrigination.R

/**
 * Retry variant for connection failures: actionButtonRetry is attached as actionRetry next to the
 * reload icon.
 */
fun createInternetErrorModel(
    actionCloseButton: (View) -> Unit,
    actionButtonRetry: (View) -> Unit,
): LoanOriginationViewErrorScreen.Model = LoanOriginationViewErrorScreen.Model(
    title = R.string.loan_origination_problem_connection_internet_title,
    subTitle = R.string.loan_origination_problem_connection_internet_subtitle,
    illustration = R.drawable.hero_errorsending_onlight,
    buttonText = R.string.loan_origination_error_connection_try_gain,
    iconButton = R.attr.ids_icon_reload_base,
    actionClose = actionCloseButton,
    actionRetry = actionButtonRetry
)

/**
 * Same button text, icon and handlers as the internet variant; only the title, subtitle and
 * illustration differ.
 */
fun createGenericErrorModel(
    actionCloseButton: (View) -> Unit,
    actionButtonRetry: (View) -> Unit,
): LoanOriginationViewErrorScreen.Model = LoanOriginationViewErrorScreen.Model(
    title = R.string.loan_origination_msg_generic_error_title,
    subTitle = R.string.loan_origination_msg_generic_error_subtitle,
    illustration = R.drawable.hero_errorloading_onlight,
    buttonText = R.string.loan_origination_error_connection_try_gain,
    iconButton = R.attr.ids_icon_reload_base,
    actionClose = actionCloseButton,
    actionRetry = actionButtonRetry
)

/**
 * Takes no retry handler, so the model carries only the close action and no button.
 */
fun createUnexpectedErrorModel(
    actionCloseButton: (View) -> Unit
): LoanOriginationViewErrorScreen.Model = LoanOriginationViewErrorScreen.Model(
    title = R.string.loan_origination_unexpected_error_title,
    subTitle = R.string.loan_origination_unexpected_error_subtitle,
    illustration = R.drawable.hero_errorsystem_onlight,
    buttonText = null,
    iconButton = null,
    actionClose = actionCloseButton,
    actionRetry = null
)

/**
 * Built the same way as the unexpected variant, with maintenance texts and illustration.
 */
fun createMaintenanceErrorModel(
    actionCloseButton: (View) -> Unit
): LoanOriginationViewErrorScreen.Model = LoanOriginationViewErrorScreen.Model(
    title = R.string.loan_origination_maintenance_error_title,
    subTitle = R.string.loan_origination_maintenance_error_subtitle,
    illustration = R.drawable.hero_errortoggle_onlight,
    buttonText = null,
    iconButton = null,
    actionClose = actionCloseButton,
    actionRetry = null
)
