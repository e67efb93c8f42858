/*
 * Declares a callback that receives the clicked view when the back control is pressed.
 */
package com.daldadex.ids.templates.interfaces

import android.view.View

interface OnCloseListener {
    fun onBackClick(view: View)
}
