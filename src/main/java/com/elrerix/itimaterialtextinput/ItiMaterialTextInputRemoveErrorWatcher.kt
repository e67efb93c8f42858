package com.elrerix.itimaterialtextinput

import android.text.Editable
import com.elrerix.core.masks.ComposeTextWatcher

/**
 * TextWatcher class responsible for cleaning the error
 * when user types into the textinput field.
 */
class ItiMaterialTextInputRemoveErrorWatcher(
    private val input: ItiMaterialTextInput
) : ComposeTextWatcher {
    companion object {
        const val REMOVE_WATCHER_DELAY = 50L
    }

    override fun afterTextChanged(editable: Editable) {
        input.clearError()
        // The error clears on each edit. The watcher is removed 50 ms later, not inside this
        // callback.
        input.postDelayed({ this@ItiMaterialTextInputRemoveErrorWatcher.also { input.removeTextWatcher(it) } }, REMOVE_WATCHER_DELAY)
    }
}
