/*
 * Shows error screens for failed API calls through the injected SetupManageError, using the
 * inherited loading flag to mark that one failure has already been shown. The first failure shows
 * its own screen and sets loading to true. Any later failure shows the TriedOnceFailure screen
 * instead, whose close icon carries the "RETURN_HOME" tag that onActionSelected answers with
 * processDeepLinks.
 */
package br.com.daldadex.iti.setup.presentation.base

import androidx.activity.result.ActivityResultLauncher
import br.com.daldadex.iti.setup.data.errors.SetupFailure
import br.com.daldadex.iti.setup.data.errors.SetupManageError
import br.com.daldadex.iti.setup.domain.common.error.model.HandleError
import br.com.daldadex.iti.setup.domain.common.error.model.HandleErrorIconClose
import org.koin.android.ext.android.inject

abstract class BaseSetupApiActivity : BaseSetupActivity() {
    private val manageError: SetupManageError by inject()

    /**
     * Only "RETURN_HOME" is handled here; other actions do nothing unless a subclass overrides
     * this.
     */
    open fun onActionSelected(action: String) {
        if (action == "RETURN_HOME") {
            processDeepLinks()
        }
    }

    fun handleFailure(
        failure: SetupFailure?,
        resultContract: ActivityResultLauncher<HandleError>,
        params: HandleError
    ) {
        if (!loading) {
            showError(failure, resultContract, params)

            loading = true
        } else {
            // Keeps only subSectionTag from the caller's params, so any other settings in params
            // are dropped for the tried-once screen.
            showError(
                SetupFailure.TriedOnceFailure,
                resultContract,
                HandleError(
                    subSectionTag = params.subSectionTag,
                    iconClose = HandleErrorIconClose(actionTag = "RETURN_HOME")
                )
            )
        }
    }

    /** A fraud failure is shown as it is, never replaced by the tried-once screen. */
    fun handleFraudFailure(
        failure: SetupFailure?,
        resultContract: ActivityResultLauncher<HandleError>,
        params: HandleError
    ) = showError(failure, resultContract, params)

    fun showError(
        failure: SetupFailure?,
        resultContract: ActivityResultLauncher<HandleError>,
        params: HandleError
    ) {
        // A null failure shows no screen.
        failure?.let {
            manageError.launchError(resultContract, manageError.buildScreen(this, it, params))
        }
    }
}
