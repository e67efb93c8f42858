/*
 * Holds the optional sellingDetail argument and rebuilds it from a Bundle.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.selling.detail

import android.os.Bundle
import androidx.navigation.NavArgs

data class SellingDetailFragmentArgs(
    val sellingDetail: String? = null
): NavArgs {
    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SellingDetailFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read.
            bundle.classLoader = SellingDetailFragmentArgs::class.java.classLoader
            // A missing key and a stored null both give a null sellingDetail.
            val __sellingDetail = if (bundle.containsKey("sellingDetail")) {
                bundle.getString("sellingDetail")
            } else {
                null
            }
            return SellingDetailFragmentArgs(
                __sellingDetail
            )
        }
    }
}
