package br.com.daldadex.iti.creditcard.features.landingPageAdvantages.ui

import androidx.core.widget.NestedScrollView
import com.daldadex.ids.components.button.IdsFixedButtonLayout

/**
 * Keeps the fixed button below the screen's edge and slides it in once the user scrolls, or after
 * [minDelay] milliseconds at the latest.
 */
class SlidingFixedButtonHelper(
    scrollView: NestedScrollView,
    private val fixedButtonLayout: IdsFixedButtonLayout,
    minDelay: Long,
) {
    var isShown: Boolean = false
        private set

    init {
        fixedButtonLayout.post {
            if (!isShown) fixedButtonLayout.translationY = fixedButtonLayout.height.toFloat()
        }
        scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            if (scrollY > 0) slideIn()
        })
        fixedButtonLayout.postDelayed({ slideIn() }, minDelay)
    }

    fun slideIn() {
        if (isShown) return
        isShown = true
        fixedButtonLayout.animate().translationY(0f).start()
    }
}
