/*
 * Declares how callers get an Intent for the benefits store screen.
 */
package br.com.daldadex.iti.benefitsstore.routes

import android.content.Intent

interface BenefitsStoreRoutes {
    fun createIntent(): Intent
}
