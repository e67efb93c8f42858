/*
 * Describes a server-driven component whose background color comes from a binding and changes with
 * an animation: an implementation holds the color binding with its animation settings and wires
 * them to a given view in setupDynamicBackground.
 */
package com.daldadex.ids.serverdriven.delegates.motion

import android.view.View
import br.com.zup.beagle.android.context.Bind
import br.com.zup.beagle.android.widget.RootView
import br.com.zup.beagle.android.widget.core.ServerDrivenComponent
import com.daldadex.ids.serverdriven.common.model.IDSAnimationConfig
import com.daldadex.ids.serverdriven.common.model.IDSColorOptions

interface IDSDynamicBackgroundComponent : ServerDrivenComponent {
    val dynamicBackground: IDSDynamicBackground

    data class IDSDynamicBackground(
        val color: Bind<IDSColorOptions>,
        val animationConfig: IDSAnimationConfig,
    )

    fun setupDynamicBackground(
        rootView: RootView,
        view: View,
    )
}
