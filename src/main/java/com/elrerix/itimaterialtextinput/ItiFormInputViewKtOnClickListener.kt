package com.elrerix.itimaterialtextinput

import android.view.View

/**
 * Wraps a function as a View.OnClickListener.
 */
class ItiFormInputViewKtOnClickListener(private val callback: (View) -> Any) : View.OnClickListener {
    /**
     * The callback's return value is discarded.
     */
    override fun onClick(view: View) {
        callback(view)
    }
}
