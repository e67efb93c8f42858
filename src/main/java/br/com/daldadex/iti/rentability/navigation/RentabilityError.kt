package br.com.daldadex.iti.rentability.navigation

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import br.com.daldadex.iti.rentability.R
import br.com.daldadex.iti.rentability.data.source.remote.Failure
import br.com.daldadex.iti.rentability.domain.model.HandleError

class RentabilityError {
    /**
     * Every failure yields a retryable error (retry = true) with the same image and button
     * text. NoActionFailure reuses the request title and subtitle of BackendFailure; only
     * NoInternetConnection gets its own connection texts. The `when` has no else branch, so a new
     * Failure case will not compile until it gets a mapping here.
     */
    fun toHandleError(context: Context, failure: Failure): HandleError {
        return when (failure) {
            Failure.BackendFailure -> {
                HandleError(
                    title = context.getString(R.string.rentability_error_request_title),
                    subtitle = context.getString(R.string.rentability_error_request_subtitle),
                    btnDescription = context.getString(R.string.rentability_error_connection_button_description),
                    imageRes = R.drawable.rentability_loading_error,
                    retry = true
                )
            }
            Failure.NoInternetConnection -> {
                HandleError(
                    title = context.getString(R.string.rentability_error_connection_title),
                    subtitle = context.getString(R.string.rentability_error_connection_subtitle),
                    btnDescription = context.getString(R.string.rentability_error_connection_button_description),
                    imageRes = R.drawable.rentability_loading_error,
                    retry = true
                )
            }
            Failure.NoActionFailure -> {
                HandleError(
                    title = context.getString(R.string.rentability_error_request_title),
                    subtitle = context.getString(R.string.rentability_error_request_subtitle),
                    btnDescription = context.getString(R.string.rentability_error_connection_button_description),
                    imageRes = R.drawable.rentability_loading_error,
                    retry = true
                )
            }
        }
    }

    /**
     * The launcher must already be registered with its activity or fragment before this is called.
     */
    fun launchError(contract: ActivityResultLauncher<HandleError>, model: HandleError) {
        contract.launch(model)
    }
}
