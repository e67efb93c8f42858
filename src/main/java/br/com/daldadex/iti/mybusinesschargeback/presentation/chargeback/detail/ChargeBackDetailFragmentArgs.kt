/*
 * Typed navigation arguments for the detail screen. Both values are optional strings. toBundle
 * writes both keys even when a value is null. fromBundle sets the bundle's class loader first,
 * then reads each key only if it is present, using null otherwise.
 */
package br.com.daldadex.iti.mybusinesschargeback.presentation.chargeback.detail

import android.os.Bundle

import androidx.navigation.NavArgs

data class ChargeBackDetailFragmentArgs(
    val chargebackId: String? = null,
    val reasonApi: String? = null
) : NavArgs {
    fun toBundle() = Bundle().apply {
        putString("chargebackId", this@ChargeBackDetailFragmentArgs.chargebackId)
        putString("reasonApi", this@ChargeBackDetailFragmentArgs.reasonApi)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChargeBackDetailFragmentArgs {
            bundle.classLoader = ChargeBackDetailFragmentArgs::class.java.classLoader
            return ChargeBackDetailFragmentArgs(
                chargebackId = if (bundle.containsKey("chargebackId")) bundle.getString("chargebackId") else null,
                reasonApi = if (bundle.containsKey("reasonApi")) bundle.getString("reasonApi") else null
            )
        }
    }
}
