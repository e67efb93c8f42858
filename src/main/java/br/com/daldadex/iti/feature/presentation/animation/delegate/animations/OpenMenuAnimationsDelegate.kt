/*
 * Declares the menu-opening animations: the primary and secondary drawer steps are plain calls,
 * the secondary one reports completion through onEnd, and the container step suspends and must run
 * in a coroutine.
 */
package br.com.daldadex.iti.feature.presentation.animation.delegate.animations

import android.content.Context
import androidx.constraintlayout.motion.widget.MotionLayout
import br.com.daldadex.iti.feature.presentation.animation.menudrawer.MenuDrawerView

interface OpenMenuAnimationsDelegate {
    fun animateOpenDrawerPrimary(context: Context, drawerPrimary: MenuDrawerView)
    fun animateOpenDrawerSecondary(
        context: Context,
        drawerSecondary: MenuDrawerView,
        onEnd: () -> Unit
    )

    suspend fun animateOpenContainer(
        context: Context,
        layout: MotionLayout
    )
}
