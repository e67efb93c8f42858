/*
 * Rebuilds the loading screen's optional "sellingDetail" text argument from a navigation Bundle. A
 * missing key produces the same null value as the constructor default, so callers may omit the
 * argument entirely.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.cancellation.loading

import android.os.Bundle
import androidx.navigation.NavArgs

data class CancellationLoadingFragmentArgs(val sellingDetail: String? = null) : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        fun fromBundle(bundle: Bundle): CancellationLoadingFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.setClassLoader(CancellationLoadingFragmentArgs::class.java.classLoader)
            val __sellingDetail : String?
            if (bundle.containsKey("sellingDetail")) {
                // If the key is present but its value is null, getString returns null as well.
                __sellingDetail = bundle.getString("sellingDetail")
            } else {
                __sellingDetail = null
            }
            return CancellationLoadingFragmentArgs(__sellingDetail)
        }
    }
}
