/*
 * Shows the goals screens' failure and loading dialogs. Factories build a loading-failure dialog,
 * a system-failure model, or the modal loading with its callbacks. Show helpers put these on
 * either the fragment's child fragment manager or the activity's support fragment manager. Several
 * factories are aliases that forward to a single implementation.
 */
package br.com.daldadex.iti.mygoals.presentation.extensions

import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import br.com.daldadex.iti.mygoals.customview.MyGoalsModalLoading
import br.com.daldadex.iti.mygoals.presentation.error.ErrorIdsParameter
import br.com.daldadex.iti.mygoals.presentation.error.ErrorType
import com.daldadex.ids.components.IdsTemplateError
import com.daldadex.ids.components.core.TemplateErrorModel
import com.daldadex.ids.components.errors.GlobalErrorLoadingFailure
import com.daldadex.ids.components.errors.GlobalErrorSystemFailure

/**
 * Shared tag for every error dialog and error screen shown here; the loading uses a separate tag.
 */
private const val ERROR_TAG = "mygoals_error"

// ---- dialogs --------------------------------------------------------------------------------------

/** Shows [dialog] over the fragment; a null dialog shows nothing. */
fun Fragment.showDialog(dialog: DialogFragment?) {
    // Shown on the child fragment manager, so the dialog belongs to this fragment.
    dialog?.show(childFragmentManager, ERROR_TAG)
}

/** The loading failure screen: its button retries, closing it cancels. */
fun createErrorDialog(context: Context, retryAction: () -> Unit, cancelAction: () -> Unit): DialogFragment =
    IdsTemplateError.create(GlobalErrorLoadingFailure(context, cancelAction, retryAction, cancelAction))

/**
 * Alias of createErrorDialog with the receiver as context, and buildDialog below does the same.
 */
fun Context.createDialog(retryAction: () -> Unit, cancelAction: () -> Unit): DialogFragment =
    createErrorDialog(this, retryAction, cancelAction)

fun Context.buildDialog(primaryCallback: () -> Unit, closeCallback: () -> Unit): DialogFragment =
    createErrorDialog(this, primaryCallback, closeCallback)

// ---- error screens --------------------------------------------------------------------------------

/** The system failure screen; going back runs the primary action, closing the secondary one. */
fun createErrorModel(
    context: Context,
    primaryActionClick: () -> Unit,
    secondaryActionClick: () -> Unit
): TemplateErrorModel = GlobalErrorSystemFailure(context, primaryActionClick, secondaryActionClick)

/**
 * Alias of createErrorModel with the receiver as context.
 */
fun Context.buildGenericError(primaryActionClick: () -> Unit, secondaryActionClick: () -> Unit): TemplateErrorModel =
    createErrorModel(this, primaryActionClick, secondaryActionClick)

/**
 * Same body as showGenericError, but it takes a non-null model.
 */
fun Fragment.showErrorModel(model: TemplateErrorModel) {
    IdsTemplateError.create(model).show(childFragmentManager, ERROR_TAG)
}

/** Shows [model], or the generic loading failure when there is none. */
fun Fragment.showGenericError(model: TemplateErrorModel? = null) {
    IdsTemplateError.create(model).show(childFragmentManager, ERROR_TAG)
}

/**
 * Builds its model with params.activity as context but shows it on the receiver's support fragment
 * manager.
 */
fun FragmentActivity.showError(errorType: ErrorType, params: ErrorIdsParameter) {
    when (errorType) {
        // UNEXPECTED is the only ErrorType, so every call shows the system failure screen.
        ErrorType.UNEXPECTED -> IdsTemplateError.create(
            createErrorModel(params.activity, params.primaryActionClick, params.secondaryActionClick)
        ).show(supportFragmentManager, ERROR_TAG)
    }
}

// ---- loading --------------------------------------------------------------------------------------

/** The full-screen loading; leaving it (back) runs [onLoadingStop]. */
fun Context.createLoading(onLoadingStop: () -> Unit, onSkipLoading: () -> Unit): DialogFragment =
    MyGoalsModalLoading().also { it.onLoadingStop = onLoadingStop; it.onSkipLoading = onSkipLoading }

fun FragmentActivity.showLoading(loading: DialogFragment) {
    // Its own tag keeps the loading apart from the error dialogs when they are looked up by tag.
    loading.show(supportFragmentManager, "mygoals_loading")
}
