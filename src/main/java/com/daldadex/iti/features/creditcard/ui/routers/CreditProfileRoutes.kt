/*
 * Contract for building an Intent from a Context, optionally with a code string.
 */
package com.daldadex.iti.features.creditcard.ui.routers

import android.content.Context
import android.content.Intent

interface CreditProfileRoutes {
    fun intentFrom(context: Context): Intent
    fun intentWithCode(context: Context, code: String): Intent
}
