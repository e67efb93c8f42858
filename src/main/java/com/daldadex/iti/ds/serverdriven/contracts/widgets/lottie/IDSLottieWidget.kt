/*
 * Server-driven widget that shows a Lottie animation from the app's raw resources, looked up by
 * name, with optional looping and autoplay.
 */
package com.daldadex.iti.ds.serverdriven.contracts.widgets.lottie

import br.com.zup.beagle.android.annotation.RegisterWidget
import br.com.zup.beagle.android.widget.RootView
import br.com.zup.beagle.android.widget.WidgetView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.daldadex.iti.ds.serverdriven.extensions.getAnimationIdByName

/**
 * A Lottie animation of the app's raw resources, named as the server gives it (e.g. "intro.json").
 */
@RegisterWidget
class IDSLottieWidget(
    val animation: String,
    val loop: Boolean = false,
    val autoPlay: Boolean = true
) : WidgetView() {

    override fun buildView(rootView: RootView): LottieAnimationView =
        LottieAnimationView(rootView.context).apply {
            // When the name resolves to null, no animation is set on the view.
            rootView.context.getAnimationIdByName(this@IDSLottieWidget.animation)?.let { setAnimation(it) }
            // INFINITE repeats forever; 0 plays the animation once with no repeats.
            repeatCount = if (loop) LottieDrawable.INFINITE else 0
            if (autoPlay) playAnimation()
        }
}
