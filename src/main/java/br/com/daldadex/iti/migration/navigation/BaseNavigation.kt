package br.com.daldadex.iti.migration.navigation

import android.app.Activity
import android.content.Context
import br.com.daldadex.iti.migration.di.MigrationKoinComponent
import br.com.daldadex.iti.migration.routes.MigrationRoutes
import org.koin.core.component.inject

/**
 * The actions every migration screen shares: "close" finishes the screen, "RETRY" runs the screen's
 * retry, and any other action is the name of an app route (MigrationRoutes.createIntent).
 */
abstract class BaseNavigation(private val activity: Activity?) : MigrationKoinComponent {

    private val baseRoutes: MigrationRoutes by inject()

    fun close(context: Context? = activity) {
        ((context as? Activity) ?: activity)?.finish()
    }

    fun navigateToAction(action: String?) {
        when (action) {
            null -> Unit
            ACTION_CLOSE -> close()
            else -> activity?.let { it.startActivity(baseRoutes.createIntent(it, action)) }
        }
    }

    fun navigateTo(action: String) = navigateToAction(action)

    fun handleErrorAction(action: String, retry: () -> Unit) {
        if (action == ACTION_RETRY) retry() else navigateToAction(action)
    }

    fun navigateWithCallback(action: String, function: (() -> Unit)?) {
        navigateToAction(action)
        function?.invoke()
    }

    fun handleDefaultAction(action: String, function: (() -> Unit)?) = navigateWithCallback(action, function)

    /** After a link was opened outside the app, the flow's screen is closed. */
    fun handleExternalNavigation(context: Context) = close(context)

    /** The tree names no help screen for the migration: nothing is opened. */
    fun openHelp(context: Context) = Unit

    private companion object {
        const val ACTION_CLOSE = "close"
        const val ACTION_RETRY = "RETRY"
    }
}
