/*
 * Connects fragments to the error page. createErrorLauncher registers a result launcher that
 * retries on a primary button result and otherwise sends the host activity back. The launch
 * helpers open the page with a default or internet model, and isNetworkError sorts throwables into
 * network failures. The launcher must be created during fragment setup, as
 * registerForActivityResult requires, and then passed to the launch helpers.
 */
@file:JvmName("IdsTemplateErrorExtensionsKt")

package com.daldadex.iti.cards.gamification.presentation.component.error

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import java.net.SocketTimeoutException
import java.net.UnknownHostException

fun Fragment.createErrorLauncher(
        tryAgain: () -> Unit
):ActivityResultLauncher<Intent> {
    return registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
    ){ onErrorResult(tryAgain,this@createErrorLauncher, it)  }
}

private fun onErrorResult(tryAgain: () -> Unit,fragment: Fragment, result: ActivityResult) {
    if (result.resultCode == IdsTemplateErrorActivity.RESULT_DISMISSED_BY_CTA_PRIMARY_BUTTON) {
        tryAgain()
    } else {
        // Every other code goes back: 1, 3, 7 or a cancel. If the fragment is detached, activity
        // is null and nothing happens.
        fragment.activity?.onBackPressed()
    }
}

internal inline fun Fragment.launchDefaultError(errorLauncher: ActivityResultLauncher<Intent>){
    errorLauncher.launch(IdsTemplateErrorActivity.createIntent(requireContext(), DefaultErrorModel(resources)))
}

internal inline fun Fragment.launchInternetError(errorLauncher: ActivityResultLauncher<Intent>){
    val model = InternetErrorModel(resources)
    errorLauncher.launch(IdsTemplateErrorActivity.createIntent(requireContext(), model))
}

/**
 * Only the throwable itself and its direct cause are checked. An UnknownHostException wrapped two
 * levels deep returns false.
 */
fun Throwable.isNetworkError(): Boolean {

    return cause is UnknownHostException || this is UnknownHostException
            || cause is SocketTimeoutException || this is SocketTimeoutException
}
