/*
 * Holds an animation's duration, delay, optional easing curve and six optional lifecycle
 * callbacks, and builds them from a server-driven IDSAnimationConfig. The companion factory copies
 * the timing, turns any cubic Bezier curve into a PathInterpolator, and wraps each configured
 * listener action list in a callback bound to the given root view and origin view. animationData()
 * returns only the timing and interpolator, leaving the callbacks out.
 */
package com.daldadex.ids.serverdriven.common.model

import android.view.View
import android.view.animation.PathInterpolator
import br.com.zup.beagle.android.widget.RootView
import com.daldadex.ids.serverdriven.extensions.executeAll

data class AnimationConfig(
    override val duration: Long,
    override val delay: Long = 0,
    override val interpolator: PathInterpolator? = null,
    override val onStart: OnStart? = null,
    override val onEnd: OnEnd? = null,
    override val onCancel: OnCancel? = null,
    override val onRepeat: OnRepeat? = null,
    override val onResume: OnResume? = null,
    override val onPause: OnPause? = null
) : IAnimationData, IAnimationListeners {

    fun animationData(): IAnimationData = AnimationData(duration, delay, interpolator)

    companion object {
        // Each callback gets an id made of actionId plus its event name: actionId "fade" gives
        // "fade_onStart" for the start callback and "fade_onPause" for the pause callback. If the
        // listeners block or a single event is absent, that callback stays null.
        fun fromIDSAnimationConfig(config: IDSAnimationConfig, rootView: RootView, origin: View, actionId: String) : AnimationConfig {
            val duration = config.duration
            val delay = config.delay
            // Stays null when no cubicBezier is configured, so no custom curve is set.
            val interpolator = config.cubicBezier?.toInterpolator()
            // The wrapper only captures the actions, rootView and origin. executeAll runs when
            // invoke() is called by whoever drives the animation, not while this config is being
            // built.
            val onStart = config
                .listeners
                ?.onStart
                ?.let { c ->
                    object : OnStart { override fun invoke() = c.executeAll(rootView, origin, "${actionId}_onStart") }
                }
            val onEnd = config
                .listeners
                ?.onEnd
                ?.let { c ->
                    object : OnEnd { override fun invoke() = c.executeAll(rootView, origin, "${actionId}_onEnd") }
                }
            val onCancel = config
                .listeners
                ?.onCancel
                ?.let { c ->
                    object : OnCancel { override fun invoke() = c.executeAll(rootView, origin, "${actionId}_onCancel") }
                }
            val onRepeat = config
                .listeners
                ?.onRepeat
                ?.let { c ->
                    object : OnRepeat { override fun invoke() = c.executeAll(rootView, origin, "${actionId}_onRepeat") }
                }
            val onResume = config
                .listeners
                ?.onResume
                ?.let { c ->
                    object : OnResume { override fun invoke() = c.executeAll(rootView, origin, "${actionId}_onResume") }
                }
            val onPause = config
                .listeners
                ?.onPause
                ?.let { c ->
                    object : OnPause { override fun invoke() = c.executeAll(rootView, origin, "${actionId}_onPause") }
                }

            return AnimationConfig(
                duration = duration,
                delay = delay,
                interpolator = interpolator,
                onStart = onStart,
                onEnd = onEnd,
                onCancel = onCancel,
                onRepeat = onRepeat,
                onResume = onResume,
                onPause = onPause
            )
        }
    }
}
