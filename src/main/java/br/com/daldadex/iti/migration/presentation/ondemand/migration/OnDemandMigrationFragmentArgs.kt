/*
 * Rebuilds the on-demand migration screen's navigation arguments from a Bundle, which must hold a
 * non-null parcelable array of loading items under "loading".
 */
package br.com.daldadex.iti.migration.presentation.ondemand.migration

import android.os.Bundle
import androidx.navigation.NavArgs
import br.com.daldadex.iti.migration.domain.vo.LoadingItemVO
import kotlin.jvm.JvmStatic

data class OnDemandMigrationFragmentArgs(
    val loading: Array<LoadingItemVO>
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OnDemandMigrationFragmentArgs {
            // Setting the class loader lets the parcelables be read back as this module's classes.
            bundle.classLoader = OnDemandMigrationFragmentArgs::class.java.classLoader
            val __loading: Array<LoadingItemVO>
            if (bundle.containsKey("loading")) {
                // Each element is cast to LoadingItemVO, so an element of another type throws
                // ClassCastException.
                __loading = bundle.getParcelableArray("loading")?.map { it as LoadingItemVO }?.toTypedArray() ?: throw IllegalArgumentException("Argument \"loading\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"loading\" is missing and does not have an android:defaultValue")
            }
            return OnDemandMigrationFragmentArgs(__loading)
        }
    }
}
