/*
 * Gives callers an intent that opens the concession screen.
 */
package com.daldadex.iti.cards.concession.core.routes

import android.content.Context
import android.content.Intent

interface GamificationConcessionRoute {
    fun createIntent(context: Context): Intent
}
