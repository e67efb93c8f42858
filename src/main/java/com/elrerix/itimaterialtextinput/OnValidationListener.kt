package com.elrerix.itimaterialtextinput

/**
 * Callback receiving a validation outcome as one flag, true when valid.
 */
interface OnValidationListener {
    fun onValidationResult(isValid: Boolean)
}
