/*
 * Holds the success screen's navigation arguments; fromBundle reads the optional sellingDetail
 * string from a Bundle.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.cancellation.success

import android.os.Bundle
import androidx.navigation.NavArgs

data class CancellationSuccessFragmentArgs(
    val sellingDetail: String? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CancellationSuccessFragmentArgs {
            // Makes any parcelled values in the bundle load with this class's class loader.
            bundle.classLoader = CancellationSuccessFragmentArgs::class.java.classLoader
            val __sellingDetail : String?
            if (bundle.containsKey("sellingDetail")) {
                __sellingDetail = bundle.getString("sellingDetail")
            } else {
                __sellingDetail = null
            }
            return CancellationSuccessFragmentArgs(__sellingDetail)
        }
    }
}
