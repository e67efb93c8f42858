/*
 * Wraps one server-driven child in a flex container that grows to fill space and does not shrink,
 * then plays a fade-in with a directional move on that container. buildView creates the container,
 * adds the child and hands it to setAnimation. That method launches a coroutine, builds
 * TranslateData from the integer parameters and dispatches on type to the matching view extension.
 */
package com.daldadex.ids.serverdriven.contracts.widgets.motion

import android.view.View
import androidx.lifecycle.lifecycleScope
import br.com.zup.beagle.android.view.custom.BeagleFlexView
import br.com.zup.beagle.android.widget.RootView
import br.com.zup.beagle.android.widget.WidgetView
import br.com.zup.beagle.android.widget.core.Flex
import br.com.zup.beagle.android.widget.core.ServerDrivenComponent
import br.com.zup.beagle.android.widget.core.SingleChildComponent
import br.com.zup.beagle.android.widget.core.Style
import com.daldadex.ids.serverdriven.common.model.CubicBezier
import com.daldadex.ids.serverdriven.common.model.TranslateData
import com.daldadex.ids.serverdriven.extensions.animateFadeInMoveDown
import com.daldadex.ids.serverdriven.extensions.animateFadeInMoveLeft
import com.daldadex.ids.serverdriven.extensions.animateFadeInMoveRight
import com.daldadex.ids.serverdriven.extensions.animateFadeInMoveUp
import kotlinx.coroutines.launch

class MotionAppearWidget(
    override val child: ServerDrivenComponent,
    val type: MotionType,
    val extension: Int,
    val duration: Int,
    val delay: Int = 0,
    val easing: CubicBezier? = null
) : WidgetView(), SingleChildComponent {

    override fun buildView(rootView: RootView): View {
        val view = BeagleFlexView.create(rootView, Style(flex = Flex(grow = 1.0, shrink = 0.0)))
        view.addView(child)
        // The child is added first, so the container being animated already holds its content.
        setAnimation(view, rootView)
        return view
    }

    /**
     * Starts the appear animation matching [type] on the root view's lifecycle scope.
     */
    private fun setAnimation(view: View, rootView: RootView) {
        // The coroutine is tied to the lifecycle owner, so it is cancelled when that lifecycle is
        // destroyed.
        rootView.lifecycleOwner.lifecycleScope.launch {
            val data = getAnimationData()

            when (type) {
                MotionType.FADE_IN_MOVE_IN_UP -> view.animateFadeInMoveUp(data)
                MotionType.FADE_IN_MOVE_IN_DOWN -> view.animateFadeInMoveDown(data)
                MotionType.FADE_IN_MOVE_IN_LEFT -> view.animateFadeInMoveLeft(data)
                MotionType.FADE_IN_MOVE_IN_RIGHT -> view.animateFadeInMoveRight(data)
                else-> Unit
            }
        }
    }

    /**
     * The integers are widened: extension 24 and duration 300, with the default delay, give value
     * 24f, duration 300L and delay 0L. A null easing leaves the interpolator null.
     */
    private fun getAnimationData(): TranslateData {
        return TranslateData(
            value = extension.toFloat(),
            duration = duration.toLong(),
            delay = delay.toLong(),
            interpolator = easing?.toInterpolator()
        )
    }

    /**
     * Each value selects one of the four animateFadeInMove extensions in setAnimation.
     */
    enum class MotionType {
        FADE_IN_MOVE_IN_UP,
        FADE_IN_MOVE_IN_DOWN,
        FADE_IN_MOVE_IN_LEFT,
        FADE_IN_MOVE_IN_RIGHT
    }
}
