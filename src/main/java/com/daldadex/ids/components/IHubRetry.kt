package com.daldadex.ids.components

import android.view.View

/**
 * A hub card telling that loading failed, with a retry action.
 */
interface IHubRetry {
    fun setHubRetryClickListener(listener: View.OnClickListener?)
}
