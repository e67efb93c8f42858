/*
 * Registers a launcher for the error screen and routes its answer to the caller's callbacks.
 */
@file:JvmName("RentabilityUIExtensionKt")

package br.com.daldadex.iti.rentability.presentation.extensions

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import br.com.daldadex.iti.rentability.domain.model.HandleError
import br.com.daldadex.iti.rentability.presentation.error.ErrorViewResult

fun ComponentActivity.registerErrorResult(
    close: () -> Unit,
    retry: () -> Unit
): ActivityResultLauncher<HandleError> {
    // Like any registerForActivityResult call, this must run before the activity starts. Results
    // other than CLOSE or RETRY are ignored.
    return this.registerForActivityResult(ErrorViewResult()) { result ->
        when (result) {
            "CLOSE" -> close()
            "RETRY" -> retry()
        }
    }
}
