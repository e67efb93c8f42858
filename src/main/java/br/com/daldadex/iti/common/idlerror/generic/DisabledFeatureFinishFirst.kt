/*
 * A callback object that finishes the activity passed at construction each time it is invoked.
 */
package br.com.daldadex.iti.common.idlerror.generic

import android.app.Activity

internal class DisabledFeatureFinishFirst(private val activity: Activity) : () -> Unit {
    override fun invoke() {
        finishActivity()
    }

    fun finishActivity() {
        activity.finish()
    }
}
