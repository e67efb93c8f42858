/*
 * Callback receiving a focus change as one flag, true when focused.
 */
package com.elrerix.itimaterialtextinput

interface OnFocusListener {
    fun onFocusChanged(hasFocus: Boolean)
}
