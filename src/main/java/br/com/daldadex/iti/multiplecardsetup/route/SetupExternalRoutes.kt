/*
 * Public contract for getting setup intents and for starting setup from an activity, passing
 * whether the user has more than one card and whether home should be launched.
 */
package br.com.daldadex.iti.multiplecardsetup.route

import android.content.Context
import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

interface SetupExternalRoutes {
    fun getSetupIntent(context: Context): Intent
    fun getSetupFlowIntent(context: Context): Intent
    fun launchSetup(activity: AppCompatActivity, hasMoreThanOneCard: Boolean, launchHome: Boolean)
}
