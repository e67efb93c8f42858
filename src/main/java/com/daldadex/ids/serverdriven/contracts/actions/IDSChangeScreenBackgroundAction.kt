/*
 * Changes the activity's window background to a drawable built from IDSColorData and the brand
 * primary background theme attribute. With no duration the drawable is set at once. With a
 * duration it cross-fades from the decor view's current background.
 */
package com.daldadex.ids.serverdriven.contracts.actions

import android.app.Activity
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.view.View
import android.view.Window

import br.com.zup.beagle.android.action.Action
import br.com.zup.beagle.android.widget.RootView

import com.daldadex.ids.serverdriven.R
import com.daldadex.ids.serverdriven.common.model.IDSColorData
import com.daldadex.ids.serverdriven.extensions.asActivity

class IDSChangeScreenBackgroundAction(
    val color: IDSColorData,
    val duration: Int? = null
) : Action {

    override fun execute(rootView: RootView, origin: View) {
        rootView.asActivity()?.let {
            it.setWindowBackground(rootView)
        }
    }

    private fun Activity.setWindowBackground(rootView: RootView) {
        val drawable = color.getDrawable(rootView, R.attr.ids_color_bg_brand_primary)

        val duration = duration

        // A duration of 300 starts a 300 ms transition and gives a non-null result, so the direct
        // set below is skipped. A null duration leaves backgroundTransition null.
        val backgroundTransition = duration?.let {
            window.animateBackground(drawable, it)
        }

        if (backgroundTransition == null) {
            window.setBackgroundDrawable(drawable)
        }
    }

    private fun Window.animateBackground(drawable: Drawable, duration: Int): TransitionDrawable {
        // The current decor background is the first layer, so the fade starts from what is on
        // screen now and ends on the new drawable.
        val initialDrawable = decorView.background
        val transitionDrawable = TransitionDrawable(arrayOf(initialDrawable, drawable))
        setBackgroundDrawable(transitionDrawable)
        transitionDrawable.startTransition(duration)

        return transitionDrawable
    }
}
