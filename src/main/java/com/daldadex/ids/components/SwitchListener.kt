package com.daldadex.ids.components

/**
 * Executes every time a new state is detected.
 */
fun interface SwitchListener {

    /**
     * checked holds the new state of the switch.
     */
    fun onSwitchChanged(checked: Boolean)
}
