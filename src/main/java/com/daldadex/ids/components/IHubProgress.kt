package com.daldadex.ids.components

import android.view.View

/**
 * A hub card with a label, a value and a progress bar; it can be tapped.
 */
interface IHubProgress {
    fun setHubProgressClickListener(listener: View.OnClickListener)
}
