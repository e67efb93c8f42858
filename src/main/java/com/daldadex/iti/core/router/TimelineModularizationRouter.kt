package com.daldadex.iti.core.router

import android.content.Context
import android.content.Intent

/** Opens the details of a timeline item. */
interface TimelineModularizationRouter {
    fun getTimelineDetailsIntent(context: Context, item: Any?): Intent
}
