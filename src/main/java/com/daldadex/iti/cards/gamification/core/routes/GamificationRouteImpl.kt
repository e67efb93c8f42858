/*
 * Builds the GamificationLimitActivity Intent, whose SINGLE_TOP and CLEAR_TOP flags make a launch
 * reuse an existing instance and close the activities above it instead of adding a duplicate.
 */
package com.daldadex.iti.cards.gamification.core.routes

import android.content.Context
import android.content.Intent

import com.daldadex.iti.cards.gamification.presentation.view.GamificationLimitActivity

internal class GamificationRouteImpl : GamificationRoute {
    override fun createIntent(context: Context): Intent = Intent(context, GamificationLimitActivity::class.java)
        .apply { addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP) }
        .apply { addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) }
}
