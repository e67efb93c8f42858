/*
 * Builder.build copies the dependencies, toggles and callbacks into the ItiLoginSession singleton,
 * then opens the login main activity.
 */
package br.com.daldadex.iti.login

import android.content.Context
import br.com.daldadex.iti.login.commons.router.ItiLoginRouter

object ItiLoginInitializer {

    data class Builder(
        private val context: Context,
        private val dependencies: ItiLoginDependencies,
        private val toggles: ItiLoginToggles,
        private val callbacks: ItiLoginCallbacks
    ) {
        fun build() = apply {
            ItiLoginSession.dependencies = dependencies
            ItiLoginSession.toggles = toggles
            ItiLoginSession.callbacks = callbacks
            // This runs last, so the started screens find every session field already set.
            ItiLoginRouter.startMainActivity(context)
        }
    }
}
