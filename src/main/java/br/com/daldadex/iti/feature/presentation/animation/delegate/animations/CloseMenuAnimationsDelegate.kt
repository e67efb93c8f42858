/*
 * Declares the menu-closing animations: the drawer and scroll steps are suspend functions that
 * must be called from a coroutine, and the body corner-radius step is a plain call.
 */
package br.com.daldadex.iti.feature.presentation.animation.delegate.animations

import android.content.Context
import android.widget.FrameLayout
import androidx.core.widget.NestedScrollView
import br.com.daldadex.iti.feature.presentation.animation.menudrawer.MenuDrawerView

interface CloseMenuAnimationsDelegate {
    suspend fun animateCloseDrawerSecondary(
        context: Context,
        view: MenuDrawerView,
        onEnd: () -> Unit
    )

    suspend fun animateCloseScrollContent(
        scrollContent: NestedScrollView
    )

    fun animateBodyCornerRadius(context: Context, bodyDefault: FrameLayout)
}
