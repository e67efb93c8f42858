/*
 * make() builds the bar from parentView and the given view, sets one margin on all four sides and
 * sets the duration. Its content callback does nothing, so the content moves only with the bar's
 * own animation.
 */
package br.com.daldadex.iti.sdk.customviews.snackbar

import android.view.View
import android.view.ViewGroup
import com.google.android.material.snackbar.BaseTransientBottomBar

/**
 * Snackbar that shows the given view (already inflated) inside parentView, anchored to anchorView, with the
 * margin on each side.
 */
class CustomSnackbarLayout(
    parent: ViewGroup,
    content: View,
    contentViewCallback: com.google.android.material.snackbar.ContentViewCallback
) : BaseTransientBottomBar<CustomSnackbarLayout>(parent, content, contentViewCallback) {

    companion object {
        fun make(parentView: ViewGroup, duration: Int, margin: Int, anchorView: View): CustomSnackbarLayout {
            return CustomSnackbarLayout(parentView, anchorView, ContentViewCallback()).apply {
                (this.view.layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(margin, margin, margin, margin)
                setDuration(duration)
            }
        }
    }

    private class ContentViewCallback : com.google.android.material.snackbar.ContentViewCallback {
        /**
         * Both hooks are empty on purpose of the contract: no separate content animation runs in
         * or out.
         */
        override fun animateContentIn(delay: Int, duration: Int) {}

        override fun animateContentOut(delay: Int, duration: Int) {}
    }
}
