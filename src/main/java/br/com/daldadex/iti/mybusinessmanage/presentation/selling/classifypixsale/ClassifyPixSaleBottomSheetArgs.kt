/*
 * Reads the sheet's navigation arguments from a Bundle into a typed value. Both keys must be
 * present, and a missing key throws IllegalArgumentException. A statementId key that is present
 * may still hold null, which the nullable type allows.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.selling.classifypixsale

import android.os.Bundle
import androidx.navigation.NavArgs

data class ClassifyPixSaleBottomSheetArgs(
    val statementId: String?,
    val classifyAsSale: Boolean
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ClassifyPixSaleBottomSheetArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = ClassifyPixSaleBottomSheetArgs::class.java.classLoader
            val __statementId: String?
            if (bundle.containsKey("statementId")) {
                // getString returns null when the stored value is null or is not a String.
                __statementId = bundle.getString("statementId")
            } else {
                throw IllegalArgumentException("Required argument \"statementId\" is missing and does not have an android:defaultValue")
            }
            val __classifyAsSale : Boolean
            if (bundle.containsKey("classifyAsSale")) {
                // The key exists at this point, so the false default of getBoolean applies only
                // when the stored value is not a Boolean.
                __classifyAsSale = bundle.getBoolean("classifyAsSale")
            } else {
                throw IllegalArgumentException("Required argument \"classifyAsSale\" is missing and does not have an android:defaultValue")
            }
            return ClassifyPixSaleBottomSheetArgs(__statementId, __classifyAsSale)
        }
    }
}
