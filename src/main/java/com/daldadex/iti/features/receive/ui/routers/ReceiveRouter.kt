/*
 * Starts the intent built by the router as the root of a fresh task.
 */
package com.daldadex.iti.features.receive.ui.routers

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.daldadex.iti.core.router.ModularizationRouter

object ReceiveRouter {

    fun start(activity: AppCompatActivity, router: ModularizationRouter) = with(router) {
        val intent = buildIntent(activity, false).apply {
            // With CLEAR_TASK, this drops the task's existing activities so the started one
            // becomes its root.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        activity.startActivity(intent)
    }
}
