package com.daldadex.ids.components

import android.graphics.drawable.Drawable

/**
 * The switch with a label: its text, its checked state, its drawables and its change listener.
 */
interface ISwitch {
    var text: String
    var switchListener: (Boolean) -> Unit
    var isChecked: Boolean
    var thumbDrawable: Drawable?
    var trackDrawable: Drawable?

    /** Flips the switch as a tap would. */
    fun refreshState()

    fun setListener(listener: SwitchListener)
}
