/*
 * Two-valued state telling whether work is still loading or done.
 */
package com.elrerix.itimaterialtextinput.data

enum class InputState {
    DONE, LOADING
}
