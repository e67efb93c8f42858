package br.com.daldadex.iti.portability.presentation.error

import android.app.Activity
import br.com.daldadex.iti.portability.navigation.SalaryPortabilityExternalRoutes

/**
 * The actions an error's primary button carries ("retry", "home"); any other action retries.
 */
internal enum class SalaryPortabilityErrorActionRouter(val action: String) {
    RETRY("retry"),
    HOME("home");

    companion object {
        fun from(action: String?): SalaryPortabilityErrorActionRouter =
            values().firstOrNull { it.action == action } ?: RETRY
    }
}

/**
 * Runs an error action: a retry calls [onRetry], home leaves the feature for the app's home.
 */
internal fun Activity.navigateToErrorAction(
    actionRouter: SalaryPortabilityErrorActionRouter,
    externalRoutes: SalaryPortabilityExternalRoutes,
    onRetry: () -> Unit,
) {
    when (actionRouter) {
        SalaryPortabilityErrorActionRouter.RETRY -> onRetry()
        SalaryPortabilityErrorActionRouter.HOME -> {
            externalRoutes.exitToHome(this)
            finish()
        }
    }
}
