/*
 * Shows the system-failure dialog, which takes only a dismiss callback, either from an Activity
 * with an explicit FragmentManager or from a Fragment through its host activity.
 */
package br.com.daldadex.iti.common.idlerror.generic

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.daldadex.ids.components.IdsTemplateError
import com.daldadex.ids.components.errors.GlobalErrorSystemFailure

/**
 * onDismiss has no default here, so callers must pass it, even if only as null, and a null value
 * becomes a no-op lambda.
 */
fun Activity.showUnexpectedErrorDialog(
    supportFragmentManager: FragmentManager,
    onDismiss: (() -> Unit)?,
) {
    IdsTemplateError.create(
        GlobalErrorSystemFailure(
            this,
            { onDismiss?.invoke() },
        ),
    ).show(supportFragmentManager, IdsTemplateError::class.simpleName)
}

/**
 * Without an attached activity the let block is skipped and the result is null.
 */
fun Fragment.showUnexpectedErrorForFragment(
    onDismiss: (() -> Unit)? = null,
) = activity?.let { activity ->
    activity.showUnexpectedErrorDialog(activity.supportFragmentManager, onDismiss)
}
