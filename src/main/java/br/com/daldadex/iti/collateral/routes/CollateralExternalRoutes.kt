/*
 * Contract for building and launching intents, and for opening links that lead outside this
 * feature.
 */
package br.com.daldadex.iti.collateral.routes

import android.content.Context
import android.content.Intent

interface CollateralExternalRoutes {

  fun buildIntent(context: Context): Intent
  fun openLink(context: Context, link: String)
  fun launchExternal(context: Context)
  fun buildExternalIntent(context: Context): Intent
}
