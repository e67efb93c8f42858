/*
 * Reads the three navigation arguments of the charge delete sheet from a Bundle. Each key must be
 * present, or fromBundle throws IllegalArgumentException naming the missing one. A present key may
 * still hold null, which is why every field is nullable.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.chargedelete

import android.os.Bundle

import androidx.navigation.NavArgs

internal data class ChargeDeleteBottomSheetArgs(
    val saleId: String?,
    val chargeType: String?,
    val deleteFrom: String?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChargeDeleteBottomSheetArgs {
            // Sets the class loader before any read so values are unpacked with this class's
            // loader.
            bundle.setClassLoader(ChargeDeleteBottomSheetArgs::class.java.classLoader)
            val saleId : String?
            if (bundle.containsKey("saleId")) {
                saleId = bundle.getString("saleId")
            } else {
                throw IllegalArgumentException("Required argument \"saleId\" is missing and does not have an android:defaultValue")
            }
            val chargeType : String?
            if (bundle.containsKey("chargeType")) {
                chargeType = bundle.getString("chargeType")
            } else {
                throw IllegalArgumentException("Required argument \"chargeType\" is missing and does not have an android:defaultValue")
            }
            val deleteFrom : String?
            if (bundle.containsKey("deleteFrom")) {
                deleteFrom = bundle.getString("deleteFrom")
            } else {
                throw IllegalArgumentException("Required argument \"deleteFrom\" is missing and does not have an android:defaultValue")
            }
            // A Bundle holding saleId and chargeType but not deleteFrom fails at the third check,
            // after the first two values have been read.
            return ChargeDeleteBottomSheetArgs(saleId, chargeType, deleteFrom)
        }
    }

}
