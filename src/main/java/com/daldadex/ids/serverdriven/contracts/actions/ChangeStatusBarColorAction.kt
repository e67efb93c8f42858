/*
 * Sets the status bar of the activity that hosts the root view to a color given as a string. This
 * server-driven action also carries an analytics config. Nothing happens below Lollipop or when
 * the root view has no activity.
 */
package com.daldadex.ids.serverdriven.contracts.actions

import android.os.Build
import android.view.View
import android.view.WindowManager

import br.com.zup.beagle.android.action.AnalyticsAction
import br.com.zup.beagle.android.analytics.ActionAnalyticsConfig
import br.com.zup.beagle.android.widget.RootView

import com.daldadex.ids.serverdriven.extensions.asActivity
import com.daldadex.ids.serverdriven.extensions.parseColorOrDefault

class ChangeStatusBarColorAction(
    val color: String,
    override var analytics: ActionAnalyticsConfig? = null
) : AnalyticsAction {
    override fun execute(rootView: RootView, origin: View) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            rootView.asActivity()?.apply {
                // The platform only draws statusBarColor when this flag is set. The color itself
                // is applied only when parseColorOrDefault gives a non-null value.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                color.parseColorOrDefault()?.let {
                    window.statusBarColor = it
                }
            }
        }
    }
}
