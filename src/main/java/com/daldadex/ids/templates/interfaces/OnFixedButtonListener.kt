/*
 * Declares callbacks for a primary and a secondary fixed button, each receiving the clicked view.
 */
package com.daldadex.ids.templates.interfaces

import android.view.View

interface OnFixedButtonListener {
    fun onPrimaryButtonClick(view: View)
    fun onSecondaryButtonClick(view: View)

    companion object {
        @JvmStatic
        fun validateView(listener: OnFixedButtonListener, view: View) {

        }
    }
}
