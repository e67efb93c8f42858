/*
 * Fragment helpers that register a result launcher for the error screen, open it with the default
 * or internet model, and check whether a throwable is network-related.
 */
package com.daldadex.iti.cards.concession.presentation.component.error

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import java.net.SocketTimeoutException
import java.net.UnknownHostException

fun Fragment.registerErrorLauncher(tryAgain: () -> Unit): ActivityResultLauncher<Intent> {
    return registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == IdsTemplateErrorActivity.RESULT_RETRY) tryAgain() else activity?.onBackPressed()
    }
}

fun Fragment.launchDefaultError(errorLauncher: ActivityResultLauncher<Intent>) {
    errorLauncher.launch(IdsTemplateErrorActivity.createIntent(requireContext(), DefaultErrorModel(resources)))
}

fun Fragment.launchInternetError(errorLauncher: ActivityResultLauncher<Intent>) {
    errorLauncher.launch(
        IdsTemplateErrorActivity.createIntent(
            requireContext(),
            InternetErrorModel(resources)
        )
    )
}

/**
 * Only the throwable and its direct cause are checked, so a timeout wrapped twice returns false.
 */
fun Throwable.isNetworkError(): Boolean =
    cause is UnknownHostException ||
            this is UnknownHostException ||
            cause is SocketTimeoutException ||
            this is SocketTimeoutException
