/*
 * Shows the loading-failure dialog built from GlobalErrorLoadingFailure. It can be called from an
 * Activity with an explicit FragmentManager, or from a Fragment, which routes through its host
 * activity's supportFragmentManager.
 */
package br.com.daldadex.iti.common.idlerror.generic

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.daldadex.ids.components.IdsTemplateError
import com.daldadex.ids.components.errors.GlobalErrorLoadingFailure

fun Activity.showLoadingFailedDialog(
    supportFragmentManager: FragmentManager,
    onCancel: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
) {
    // onDismiss fills the model's second slot and onCancel the third, each wrapped so that a null
    // callback does nothing. The dialog is tagged with the IdsTemplateError simple name.
    IdsTemplateError.create(
        GlobalErrorLoadingFailure(
            this,
            { onDismiss?.invoke() },
            { onCancel?.invoke() },
        ),
    ).show(supportFragmentManager, IdsTemplateError::class.simpleName)
}

/**
 * Evaluates to null and shows nothing when the fragment has no activity.
 */
fun Fragment.showLoadingFailedForFragment(
    onCancel: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
) = activity?.let { activity ->
    activity.showLoadingFailedDialog(
        activity.supportFragmentManager,
        onCancel,
        onDismiss,
    )
}
