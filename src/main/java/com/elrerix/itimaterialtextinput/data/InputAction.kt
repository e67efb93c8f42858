package com.elrerix.itimaterialtextinput.data

enum class InputAction {
    /**
     * Indicates that the validation rule should be applied in real-time as the user types.
     */
    REALTIME,

    /**
     * Indicates that the validation rule should be applied only when the input field loses focus.
     */
    LOSEFOCUS
}
