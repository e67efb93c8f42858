/*
 * Holds what the host passes to init: the application for the Android context, the api and tracker
 * for the container, and the theme style resource.
 */
package com.daldadex.iti.cards.concession.core.init

import android.app.Application
import com.daldadex.iti.cards.concession.data.GamificationConcessionApi
import com.daldadex.iti.cards.concession.presentation.tracker.GamificationConcessionAnalytics

data class GamificationConcessionParams(
    val application: Application,
    val api: GamificationConcessionApi,
    val tracker: GamificationConcessionAnalytics,
    val theme: Int
)
