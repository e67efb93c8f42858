/*
 * FragmentActivity helpers for the consent feature: finishing with a result code, resolving a
 * source name from the launch intent, and opening a URL externally with a snackbar fallback. They
 * share no state.
 */
package com.daldadex.iti.features.openbankinguserconsent.extensions

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import br.com.daldadex.iti.sdk.customviews.extensions.showSnackbar
import com.daldadex.iti.core.extensions.rootViewGroup
import com.daldadex.iti.features.openbankinguserconsent.R

fun FragmentActivity.finishWithResult(success: Boolean, intent: Intent = Intent()) {
    val resultCode = if (success) Activity.RESULT_OK else Activity.RESULT_CANCELED
    // When hosted inside a parent activity, the result has to be delivered through it
    if (parent == null) {
        setResult(resultCode, intent)
    } else {
        parent.setResult(resultCode, intent)
    }
    finish()
}

fun FragmentActivity.getSourceName(): String {
    val param = intent.getSerializableExtra("keySourceName") as? String
    val data: Uri? = intent.data
    val queryParam = data?.getQueryParameter("keySourceName")
    val defaultSourceName = getString(R.string.generic_opb_context)
    // The extra wins over the deep-link query parameter, which wins over the string resource; an
    // extra that isn't a String counts as absent.
    return param ?: queryParam ?: defaultSourceName
}

fun FragmentActivity.openLink(url: String?, coordinator: ViewGroup? = null) {
    try {
        // A null url, or no app able to view it, throws here; the catch shows a warning snackbar
        // instead of crashing.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } catch (ex: Exception) {
        (this as Activity).showSnackbar(
            viewGroup = coordinator ?: rootViewGroup(),
            textSnackBar = getString(R.string.fail_open_link),
            icon = R.string.icon_warning,
            colorIcon = R.color.error_light_F44336
        )
    }
}
