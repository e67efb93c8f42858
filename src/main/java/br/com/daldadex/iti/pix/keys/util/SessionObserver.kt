package br.com.daldadex.iti.pix.keys.util

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import br.com.daldadex.iti.pix.keys.presentation.PixMyKeysComponent
import br.com.daldadex.iti.pix.keys.routes.PixMyKeysExternalRoutes
import br.com.daldadex.iti.pix.keys.session.PixMyKeysSessionProvider
import org.koin.core.component.inject

/**
 * Watches a key screen: when it comes back to the front and the user is no longer signed in (the
 * session has no account), the sign-in opens and the screen closes.
 */
class SessionObserver(
    private val activity: Activity,
    lifecycleOwner: LifecycleOwner,
    private val externalRoutes: PixMyKeysExternalRoutes
) : DefaultLifecycleObserver, PixMyKeysComponent {

    private val sessionProvider: PixMyKeysSessionProvider by inject()

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onResume(owner: LifecycleOwner) {
        if (sessionProvider.getPixKey().isBlank()) {
            externalRoutes.openLoginDocument(activity)
            activity.finish()
        }
    }
}
