/*
 * Rebuilds the screen's navigation arguments from a Bundle holding a single required entry,
 * "multiaccountsuccess". fromBundle first sets the Bundle's class loader, then checks that the key
 * exists, that the VO type is Parcelable or Serializable, and that the stored value is not null.
 * Each failed check throws instead of returning partial arguments.
 */
package br.com.daldadex.iti.migration.presentation.ondemand.migrationsuccess

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import br.com.daldadex.iti.migration.domain.vo.OnDemandSuccessVO
import java.io.Serializable

data class MigrationSuccessFragmentArgs(
    val multiaccountsuccess: OnDemandSuccessVO
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MigrationSuccessFragmentArgs {
            // Set before reading so the stored VO can be unmarshalled with the classes this module
            // can load.
            bundle.classLoader = MigrationSuccessFragmentArgs::class.java.classLoader
            val __multiaccountsuccess: OnDemandSuccessVO?
            if (bundle.containsKey("multiaccountsuccess")) {
                // The check is made on the declared class, not on the stored value, so it gives
                // the same result for every bundle.
                if (Parcelable::class.java.isAssignableFrom(OnDemandSuccessVO::class.java) ||
                    Serializable::class.java.isAssignableFrom(OnDemandSuccessVO::class.java)
                ) {
                    __multiaccountsuccess =
                        bundle.get("multiaccountsuccess") as OnDemandSuccessVO?
                    if (__multiaccountsuccess == null) {
                        throw IllegalArgumentException("Argument \"multiaccountsuccess\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(
                        OnDemandSuccessVO::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                // A missing key is rejected, since the argument has no default value to fall back
                // on.
                throw IllegalArgumentException("Required argument \"multiaccountsuccess\" is missing and does not have an android:defaultValue")
            }
            return MigrationSuccessFragmentArgs(__multiaccountsuccess)
        }
    }
}
