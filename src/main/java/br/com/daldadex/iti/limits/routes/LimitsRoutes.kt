/*
 * Declares one method per limits screen, each returning an Intent built from the given Context;
 * LimitsRoutesImpl points all six at LimitsActivity.
 */
package br.com.daldadex.iti.limits.routes

import android.content.Context
import android.content.Intent

interface LimitsRoutes {

    fun getDailyIntent(context: Context): Intent

    fun getSafeListIntent(context: Context): Intent

    fun getDifferentOwnershipIntent(context: Context): Intent

    fun getDifferentOwnershipPjIntent(context: Context): Intent

    fun getHomeIntent(context: Context): Intent

    fun getSameOwnershipListIntent(context: Context): Intent
}
