/*
 * Small view, keyboard, animation and lifecycle helpers used by the menu screens.
 * animateCornerRadius installs a private RoundOutline on first use, so each later call animates
 * from the radius the last one left. collectWithLifecycle launches observe in the owner's
 * lifecycleScope. The two RootView properties cast the view's context, so they hold only when that
 * context implements the delegate.
 */
package br.com.daldadex.iti.feature.presentation.extension

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import android.view.ViewPropertyAnimator
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.annotation.AnimRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import br.com.daldadex.iti.feature.presentation.components.action.menustate.ItiMenuUIStateDelegate
import br.com.daldadex.iti.feature.presentation.components.action.searchable.ItiMenuStateSearchableDelegate
import br.com.zup.beagle.android.widget.RootView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

infix fun Context.loadInterpolator(@AnimRes interpolatorRes: Int): Interpolator =
    AnimationUtils.loadInterpolator(this, interpolatorRes)

/**
 * Multiplies by display density without rounding: 8 dp at density 2.75 gives 22.0 px.
 */
infix fun Context.dpToPx(dp: Int): Float = dp * resources.displayMetrics.density

/**
 * The animator starts on its own at the next frame, so callers may chain more settings onto the
 * returned one.
 */
fun View.animateScale(scaleXAndY: Float, duration: Long): ViewPropertyAnimator =
    animate().scaleX(scaleXAndY).scaleY(scaleXAndY).setDuration(duration)

/** Rounds the view's corners (clipping it to its outline) from its current radius to [endRadius]. */
fun FrameLayout.animateCornerRadius(endRadius: Float, duration: Long, interpolator: Interpolator) {
    // Reuses an installed RoundOutline so the animation starts from its radius; otherwise a fresh
    // one at radius 0 replaces any other provider and turns clipping on.
    val outline = (outlineProvider as? RoundOutline) ?: RoundOutline().also {
        outlineProvider = it
        clipToOutline = true
    }
    ValueAnimator.ofFloat(outline.radius, endRadius).apply {
        this.duration = duration
        this.interpolator = interpolator
        addUpdateListener {
            outline.radius = it.animatedValue as Float
            // The view caches its outline, so the new radius is drawn only after
            // invalidateOutline.
            invalidateOutline()
        }
    }.start()
}

private class RoundOutline(var radius: Float = 0f) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, radius)
    }
}

fun hideKeyboard(context: Context) {
    // Does nothing unless the context is an Activity with a focused view, because the window token
    // comes from that view.
    val focus = (context as? android.app.Activity)?.currentFocus ?: return
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(focus.windowToken, 0)
}

/** Collects [flow] while [lifecycle] is at least [state]. */
fun <T> CoroutineScope.observe(
    flow: Flow<T>,
    lifecycle: Lifecycle,
    state: Lifecycle.State,
    block: suspend (T) -> Unit
): Job = launch {
    // Collection stops when the lifecycle drops below state and restarts with a new collect when
    // it rises again; cancelling the returned Job ends the loop.
    lifecycle.repeatOnLifecycle(state) {
        flow.collect { block(it) }
    }
}

fun <T> collectWithLifecycle(
    lifecycleOwner: LifecycleOwner,
    flow: Flow<T>,
    state: Lifecycle.State,
    block: suspend (T) -> Unit
): Job = lifecycleOwner.lifecycleScope.observe(flow, lifecycleOwner.lifecycle, state, block)

/** The search state of the menu screen a server-driven view is shown in. */
val RootView.menuStateSearchableDelegate: ItiMenuStateSearchableDelegate
    get() = getContext() as ItiMenuStateSearchableDelegate

/** The open/closed state of the menu screen a server-driven view is shown in. */
val RootView.menuUIStateDelegate: ItiMenuUIStateDelegate
    get() = getContext() as ItiMenuUIStateDelegate
