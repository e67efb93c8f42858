/*
 * Contract for watching push-device state and prompting the user from an activity.
 */
package br.com.daldadex.iti.push

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner

interface PushPresenter {
    fun observePushDevice(lifecycleOwner: LifecycleOwner, activity: AppCompatActivity, tag: String)
}
