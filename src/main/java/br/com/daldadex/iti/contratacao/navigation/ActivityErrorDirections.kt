/*
 * Launches the accreditation error screen through an ActivityResultLauncher by packing the
 * arguments into AccreditationErrorParams. The helpers differ in the error type code: left at its
 * default, fixed to DISABLED_FEATURE, supplied by the caller, or derived from a Failure before
 * delegating to showErrorWithCode. Any result comes back to the callback the launcher was
 * registered with.
 */
package br.com.daldadex.iti.contratacao.navigation

import androidx.activity.result.ActivityResultLauncher
import br.com.daldadex.iti.contratacao.data.remote.Failure
import br.com.daldadex.iti.contratacao.data.session.ActFlow
import br.com.daldadex.iti.contratacao.presentation.features.error.AccreditationErrorParams
import br.com.daldadex.iti.contratacao.presentation.features.error.AccreditationErrorTypeCode
import br.com.daldadex.iti.contratacao.presentation.features.error.ErrorTracker

@Suppress("LongParameterList")
fun showErrorWithFlow(
    launcher: ActivityResultLauncher<AccreditationErrorParams>,
    label: String? = null,
    tracker: ErrorTracker? = null,
    actFlow: ActFlow? = null
) {
    // errorTypeCode is not set, so the default declared by AccreditationErrorParams applies.
    launcher.launch(
        AccreditationErrorParams(
            errorIdentifier = label,
            trackAction = tracker,
            actFlow = actFlow
        )
    )
}

fun showDisabledFeatureError(
    launcher: ActivityResultLauncher<AccreditationErrorParams>,
    label: String? = null,
    tracker: ErrorTracker? = null,
    isOldDisabled: Boolean = false
) {
    // actFlow is not passed here, and isOldDisabled is the only extra field this variant sets.
    launcher.launch(
        AccreditationErrorParams(
            errorTypeCode = AccreditationErrorTypeCode.DISABLED_FEATURE,
            errorIdentifier = label,
            trackAction = tracker,
            isOldDisabled = isOldDisabled
        )
    )
}

@Suppress("LongParameterList")
fun showErrorWithCode(
    launcher: ActivityResultLauncher<AccreditationErrorParams>,
    label: String? = null,
    errorTypeCode: AccreditationErrorTypeCode,
    tracker: ErrorTracker? = null,
    actFlow: ActFlow? = null
) {
    launcher.launch(
        AccreditationErrorParams(
            errorTypeCode = errorTypeCode,
            errorIdentifier = label,
            trackAction = tracker,
            actFlow = actFlow
        )
    )
}

/**
 * Failure.NoInternetConnection maps to NO_CONNECTION, and every other Failure subtype maps to
 * GENERIC.
 */
fun Failure.showFailureError(
    errorLauncher: ActivityResultLauncher<AccreditationErrorParams>,
    errorIdentifier: String,
    tracker: ErrorTracker? = null,
    actFlow: ActFlow? = null
) = showErrorWithCode(
    errorLauncher,
    errorIdentifier,
    if (this is Failure.NoInternetConnection) AccreditationErrorTypeCode.NO_CONNECTION
    else AccreditationErrorTypeCode.GENERIC,
    tracker,
    actFlow = actFlow
)
