package com.daldadex.ids.templates.interfaces

import android.view.View

/**
 * Interface used to listen close events.
 */
interface IdsLoadingOnCloseListener {
    fun onCloseClick(view: View)
}
