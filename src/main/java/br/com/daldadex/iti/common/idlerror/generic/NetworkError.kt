/*
 * Offers three entry points to one connection-failure dialog: an AppCompatActivity shortcut, an
 * Activity function taking an explicit FragmentManager, and a Fragment variant that uses its host
 * activity. The first and last both delegate to showNetworkErrorDialog.
 */
package br.com.daldadex.iti.common.idlerror.generic

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.daldadex.ids.components.IdsTemplateError
import com.daldadex.ids.components.errors.GlobalErrorConnectionFailure

/**
 * Uses the activity's own supportFragmentManager, so callers pass only the callbacks.
 */
fun AppCompatActivity.showNetworkError(
    onCancel: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
) = showNetworkErrorDialog(this.supportFragmentManager, onCancel, onDismiss)

fun Activity.showNetworkErrorDialog(
    supportFragmentManager: FragmentManager,
    onCancel: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
) {
    // Wrapping each nullable callback means the model always gets a non-null lambda, with
    // onDismiss in the second slot and onCancel in the third.
    IdsTemplateError.create(
        GlobalErrorConnectionFailure(
            this,
            { onDismiss?.invoke() },
            { onCancel?.invoke() },
        ),
    ).show(supportFragmentManager, IdsTemplateError::class.simpleName)
}

/**
 * Evaluates to null and shows nothing when the fragment is not attached to an activity.
 */
fun Fragment.showNetworkErrorForFragment(
    onCancel: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
) = activity?.let { activity ->
    activity.showNetworkErrorDialog(
        activity.supportFragmentManager,
        onCancel,
        onDismiss,
    )
}
