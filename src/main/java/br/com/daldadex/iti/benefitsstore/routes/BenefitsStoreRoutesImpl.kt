/*
 * Builds the benefits store Intent from a held Context, targeting BenefitsStoreActivity
 * explicitly.
 */
package br.com.daldadex.iti.benefitsstore.routes

import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.benefitsstore.presentation.BenefitsStoreActivity

class BenefitsStoreRoutesImpl(
    private val context: Context
) : BenefitsStoreRoutes {

    override fun createIntent(): Intent {
        // Explicit Intent; starting it is left to the caller.
        return Intent(context, BenefitsStoreActivity::class.java)
    }
}
