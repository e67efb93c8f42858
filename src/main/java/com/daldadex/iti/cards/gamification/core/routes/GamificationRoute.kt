/*
 * Lets callers build the launch Intent without depending on the concrete implementation.
 */
package com.daldadex.iti.cards.gamification.core.routes

import android.content.Context
import android.content.Intent

interface GamificationRoute {
    fun createIntent(context: Context): Intent
}
