package com.daldadex.ids.components

/**
 * Executes every time a new state is detected.
 */
interface SwitchListener {

    /**
     * checked holds the new state of the switch.
     */
    fun onSwitchChanged(checked: Boolean)
}
