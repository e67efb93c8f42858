/*
 * Shows the goals error screen for a failure. showRetryError asks the retry delegate whether a
 * retry is still allowed. buildErrorModel picks a template from that flag and the failure type,
 * and showTemplateError posts the chosen dialog to the main thread. Retry state lives in the
 * delegate: cancel buttons increment it and the system-failure buttons reset it.
 */
package br.com.daldadex.iti.mygoals.presentation.mygoals.retry

import android.content.Context
import android.os.Handler
import android.os.Looper
import br.com.daldadex.iti.mygoals.data.source.remote.MyGoalsFailure
import br.com.daldadex.iti.mygoals.domain.entity.RetryFlowData
import br.com.daldadex.iti.mygoals.presentation.extensions.findActivity
import com.daldadex.ids.components.IdsTemplateError
import com.daldadex.ids.components.core.TemplateErrorModel
import com.daldadex.ids.components.errors.GlobalErrorConnectionFailure
import com.daldadex.ids.components.errors.GlobalErrorLoadingFailure
import com.daldadex.ids.components.errors.GlobalErrorSystemFailure
import com.elrerix.core.extensions.findFragmentManager

fun ResultLauncherDelegate.showRetryError(
    delegate: RetryDelegate,
    error: MyGoalsFailure,
    onRetry: () -> Unit,
    backAndCloseAction: () -> Unit
) {
    // hostActivity is a FragmentActivity, so it serves as the Context that the templates and the
    // later fragment manager lookup both use.
    val context: Context = hostActivity
    // The flag is read once, when the model is built. With RetryDelegateImpl, a count of 3 gives
    // false and selects the system-failure template.
    val canRetry = delegate.canRetry()

    showTemplateError(buildErrorModel(context, error, RetryFlowData(delegate, onRetry, backAndCloseAction, canRetry)))
}

private fun showTemplateError(templateError: TemplateErrorModel) {
    runCatching {
        // Posting to a main-looper Handler moves dialog creation onto the main thread from any
        // caller, and the dialog appears after this function returns.
        Handler(Looper.getMainLooper()).post {
            // If no fragment manager is found, nothing is shown and no fallback runs; onFailure
            // covers only the scheduling call, not this posted block.
            templateError.context.findFragmentManager()
                ?.let { IdsTemplateError.create(templateError).show(it, "mygoals_error") }
        }
    }.onFailure {
        // The error screen could not be scheduled, so leave the flow instead
        templateError.context.findActivity()?.finish()
    }
}

fun buildErrorModel(context: Context, error: MyGoalsFailure, retryData: RetryFlowData): TemplateErrorModel {
    // The branch depends only on canRetry: true keeps the failure-specific templates, false
    // switches to the system-failure template.
    return if (retryData.canRetry) {
        createFilteredErrorModel(
            context = context,
            failure = error,
            retryDelegate = retryData.retryDelegate,
            onRetry = retryData.onRetry,
            backAndCloseAction = retryData.backAndCloseAction
        )
    } else {
        // With retries used up, both dismiss and cancel run onRetry and then reset the counter, so
        // the next failure gets the retryable templates again; backAndCloseAction is not used
        // here.
        GlobalErrorSystemFailure(
            context = context,
            onDismissClickListener = {
                retryData.onRetry()
                retryData.retryDelegate.clear()
            },
            onCancelClickListener = {
                retryData.onRetry()
                retryData.retryDelegate.clear()
            },
        )
    }
}

private fun createFilteredErrorModel(
    context: Context,
    failure: MyGoalsFailure,
    retryDelegate: RetryDelegate,
    onRetry: () -> Unit,
    backAndCloseAction: (() -> Unit)?
): TemplateErrorModel {
    // NoInternetConnection is the only failure that gets the connection template. Dismiss and
    // primary run onRetry without touching the counter; only cancel increments it before backing
    // out.
    return when (failure) {
        MyGoalsFailure.NoInternetConnection -> GlobalErrorConnectionFailure(
            context = context,
            onDismissClickListener = onRetry,
            onPrimaryButtonClickListener = onRetry,
            onCancelClickListener = {
                retryDelegate.incrementRetry()
                backAndCloseAction?.invoke()
            }
        )

        else -> GlobalErrorLoadingFailure(
            context = context,
            onDismissClickListener = onRetry,
            onPrimaryButtonClickListener = onRetry,
            onCancelClickListener = {
                retryDelegate.incrementRetry()
                backAndCloseAction?.invoke()
            }
        )
    }
}
