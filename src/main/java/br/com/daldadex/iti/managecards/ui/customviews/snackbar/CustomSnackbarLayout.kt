/*
 * Builds a custom bottom bar from a given or inflated content view and styles it with margins,
 * elevation and a background drawable. The companion factory is the entry point. It wraps the
 * content with a callback that gives it no animation, then applies the duration and styling.
 */
package br.com.daldadex.iti.managecards.ui.customviews.snackbar

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import br.com.daldadex.iti.managecards.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.dpToPx
import com.google.android.material.snackbar.BaseTransientBottomBar

class CustomSnackbarLayout(
    parent: ViewGroup,
    content: View,
    contentViewCallback: com.google.android.material.snackbar.ContentViewCallback
) : BaseTransientBottomBar<CustomSnackbarLayout>(parent, content, contentViewCallback) {

    companion object {
        /**
         * A passed view takes precedence over layoutID; otherwise layoutID is inflated against
         * parent without attaching, so it gets parent's layout params.
         */
        fun create(parent: ViewGroup, duration: Int, layoutID: Int, background: Int = R.drawable.managecards_background_snackbar, view: View? = null) =
            ((view ?: LayoutInflater.from(parent.context).inflate(layoutID, parent, false))
                .let { CustomSnackbarLayout(parent, it, ContentViewCallback()) }).apply {
                    // Margins of 8dp on each side are set only when the bar's layout params are
                    // margin params.
                    this.view.layoutParams =
                        (this.view.layoutParams as? ViewGroup.MarginLayoutParams)
                            ?.apply {
                                setMargins(8.dpToPx, 8.dpToPx, 8.dpToPx, 8.dpToPx)
                            }
                    setDuration(duration)
                    this.view.apply {
                        // Elevation is given directly in pixels, unlike the margins, which go
                        // through dpToPx.
                        elevation = 6f
                        setBackgroundResource(background)
                    }
                }
    }

    /**
     * Both animation hooks are empty, so the content view gets no animation of its own when the
     * bar appears or hides.
     */
    private class ContentViewCallback : BaseTransientBottomBar.ContentViewCallback {
        override fun animateContentIn(delay: Int, duration: Int) {}

        override fun animateContentOut(delay: Int, duration: Int) {}
    }
}
