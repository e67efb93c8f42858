/*
 * Starting screens for a result: register binds an activity and a listener, launch starts an
 * intent, and unregister releases the binding.
 */
package br.com.daldadex.iti.openfinancecentral.utils

import android.content.Intent
import androidx.activity.ComponentActivity

interface ActivityResultLauncherWrapper {
    fun register(activity: ComponentActivity, listener: OnActivityResultListener)
    fun unregister()
    fun launch(intent: Intent)

    interface OnActivityResultListener {
        fun onActivityResult(resultCode: Int, data: Intent?)
    }
}
