/*
 * Moves a ViewPager2 in code by a fake drag scaled to the screen width.
 */
package br.com.daldadex.iti.prepaid.feat.extensions

import androidx.viewpager2.widget.ViewPager2

internal fun ViewPager2.scrollByPage(
    scrollFactor: Float = 1f,
    isLeft: Boolean = true,
) {
    val direction = if (isLeft) -1 else 1
    beginFakeDrag()
    // On a 1080 px wide screen, factor 0.5 drags 540 px.
    fakeDragBy(direction * resources.displayMetrics.widthPixels * scrollFactor)
    endFakeDrag()
}
