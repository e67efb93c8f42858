package com.daldadex.ids.templates.interfaces

import android.view.View

/**
 * Interface used to listen clicks on the success button.
 */
interface IdsLoadingOnSuccessListener {
    fun onSuccessClick(view: View)
}
