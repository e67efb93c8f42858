/*
 * Contract for building the intent that enters the collateral feature.
 */
package br.com.daldadex.iti.collateral.routes

import android.content.Context
import android.content.Intent

interface CollateralRoutes {
  fun createStartIntent(context: Context): Intent
}
