/*
 * Adapts the AndroidX activity result API to the wrapper interface. register binds a
 * StartActivityForResult launcher to an activity and forwards each result to the listener. launch
 * uses that launcher, and unregister releases it. Calls made before register do nothing.
 */
package br.com.daldadex.iti.financiallife.utils

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity

class ActivityResultLauncherWrapperImpl: ActivityResultLauncherWrapper {

    private var launcher: ActivityResultLauncher<Intent>? = null

    fun register(
        activity: FragmentActivity,
        callback: ActivityResultLauncherWrapper.OnActivityResultListener
    ) {
        // AndroidX requires this registration before the activity reaches the STARTED state, so
        // register belongs in onCreate or earlier.
        this.launcher = activity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            this.dispatchResult(callback, result)
        }
    }

    private fun dispatchResult(
        callback: ActivityResultLauncherWrapper.OnActivityResultListener,
        result: ActivityResult
    ) {
        callback.onResult(result.resultCode, result.data)
    }

    override fun launch(intent: Intent) {
        this.launcher?.launch(intent)
    }

    fun unregister() {
        this.launcher?.unregister()
    }
}
