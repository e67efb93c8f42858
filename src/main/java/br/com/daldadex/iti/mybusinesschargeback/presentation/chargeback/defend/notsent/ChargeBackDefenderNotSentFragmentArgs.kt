/*
 * Navigation arguments for the not-sent screen. Both values are optional and stored under their
 * property names, and a missing key is read back as null.
 */
package br.com.daldadex.iti.mybusinesschargeback.presentation.chargeback.defend.notsent

import android.os.Bundle
import androidx.navigation.NavArgs

data class ChargeBackDefenderNotSentFragmentArgs(
    val chargebackId: String? = null,
    val apiRejectionReason: String? = null
) : NavArgs {
    /**
     * The keys must match fromBundle; null values are stored as null strings.
     */
    fun toBundle() = Bundle().apply {
        putString("chargebackId", chargebackId)
        putString("apiRejectionReason", apiRejectionReason)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) =
            ChargeBackDefenderNotSentFragmentArgs(bundle.getString("chargebackId"), bundle.getString("apiRejectionReason"))
    }
}
