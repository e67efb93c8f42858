/*
 * Holds a NavDirections type for the action to the defend upload screen. It can't be instantiated:
 * the constructor is private and the nested type is private. Its arguments use the same
 * "chargebackId" and "reasonApi" keys as ChargeBackDetailFragmentArgs.
 */
package br.com.daldadex.iti.mybusinesschargeback.presentation.chargeback.detail

import android.os.Bundle

import androidx.navigation.NavDirections

import br.com.daldadex.iti.mybusinesschargeback.R

class ChargeBackDetailFragmentDirections private constructor() {
    private data class FromChargebackDetailsToChargebackDefendUpload(
        val chargebackId: String? = null,
        val reasonApi: String? = null
    ) : NavDirections {
        override fun getActionId(): Int =
            R.id.from_chargeback_details_to_chargeback_defend_upload

        override fun getArguments(): Bundle = Bundle().apply {
            putString("chargebackId", this@FromChargebackDetailsToChargebackDefendUpload.chargebackId)
            putString("reasonApi", this@FromChargebackDetailsToChargebackDefendUpload.reasonApi)
        }
    }

    companion object
}
