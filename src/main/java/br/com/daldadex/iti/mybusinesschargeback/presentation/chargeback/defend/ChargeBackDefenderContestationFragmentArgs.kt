/*
 * Navigation arguments for the defence screen, stored in a bundle under their property names. A
 * missing chargebackId is read back as "", and reasonId stays nullable.
 */
package br.com.daldadex.iti.mybusinesschargeback.presentation.chargeback.defend

import android.os.Bundle
import androidx.navigation.NavArgs

data class ChargeBackDefenderContestationFragmentArgs(
    val chargebackId: String,
    val reasonId: String? = null
) : NavArgs {
    /**
     * The keys must match the ones read in fromBundle.
     */
    fun toBundle() = Bundle().apply {
        putString("chargebackId", chargebackId)
        putString("reasonId", reasonId)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) =
            ChargeBackDefenderContestationFragmentArgs(bundle.getString("chargebackId").orEmpty(), bundle.getString("reasonId"))
    }
}
