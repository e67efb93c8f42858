package com.daldadex.ids.components.navigationHeader.internal

import android.view.View
import androidx.core.view.ViewCompat

/**
 * Utility helper for handling view offsets.
 */
internal class ViewOffsetHelper(private val view: View) {
    /** The current vertical offset of the view, in pixels. */

    private var offset = 0

    private var offsetEnabled = true

    fun getOffset() = offset

    private fun updateOffset() {
        // offset is an absolute top position, so only the difference is applied; with offset 50
        // and top 30 the view moves 20.
        ViewCompat.offsetTopAndBottom(view, offset - view.top)
    }

    fun setTopAndBottomOffset(offset: Int): Boolean {
        // When disabled, the stored offset is kept and false tells the caller nothing moved.
        if (offsetEnabled) {
            this.offset = offset
            updateOffset()
            return true
        }
        return false
    }
}
