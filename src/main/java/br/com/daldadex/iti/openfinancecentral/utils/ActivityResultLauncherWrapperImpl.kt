/*
 * Implements the launcher wrapper on top of the activity's result registry, keeping the single
 * launcher in a nullable field.
 */
package br.com.daldadex.iti.openfinancecentral.utils

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Starts screens for a result through the activity's result registry and hands each result to
 * the listener.
 */
class ActivityResultLauncherWrapperImpl : ActivityResultLauncherWrapper {
    private var launcher: ActivityResultLauncher<Intent>? = null

    /**
     * Registering directly on the registry bypasses the lifecycle-bound API, so the caller must
     * call unregister itself.
     */
    override fun register(activity: ComponentActivity, listener: ActivityResultLauncherWrapper.OnActivityResultListener) {
        launcher = activity.activityResultRegistry.register(
            REGISTRY_KEY,
            ActivityResultContracts.StartActivityForResult()
        ) { result -> listener.onActivityResult(result.resultCode, result.data) }
    }

    override fun unregister() {
        launcher?.unregister()
        launcher = null
    }

    override fun launch(intent: Intent) {
        // Does nothing before register or after unregister, because the launcher is null then.
        launcher?.launch(intent)
    }

    private companion object {
        const val REGISTRY_KEY = "opfc_activity_result"
    }
}
