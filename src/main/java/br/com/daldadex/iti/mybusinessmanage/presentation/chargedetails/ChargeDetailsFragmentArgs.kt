/*
 * Holds the two optional navigation arguments of the charge details screen and rebuilds them from
 * a Bundle. fromBundle reads linkId and pixId only when their keys exist and uses null otherwise,
 * so an empty Bundle yields both as null.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.chargedetails

import android.os.Bundle
import androidx.navigation.NavArgs

data class ChargeDetailsFragmentArgs(
    val linkId: String? = null,
    val pixId: String? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): br.com.daldadex.iti.mybusinessmanage.presentation.chargedetails.ChargeDetailsFragmentArgs {
            // The Bundle's class loader is set to this class's loader before any value is read.
            bundle.classLoader =
                br.com.daldadex.iti.mybusinessmanage.presentation.chargedetails.ChargeDetailsFragmentArgs::class.java.classLoader
            val __linkId: String?
            if (bundle.containsKey("linkId")) {
                // A key that is present but holds a null value also yields null.
                __linkId = bundle.getString("linkId")
            } else {
                __linkId = null
            }
            val __pixId: String?
            if (bundle.containsKey("pixId")) {
                __pixId = bundle.getString("pixId")
            } else {
                __pixId = null
            }
            return br.com.daldadex.iti.mybusinessmanage.presentation.chargedetails.ChargeDetailsFragmentArgs(
                __linkId,
                __pixId
            )
        }
    }
}
