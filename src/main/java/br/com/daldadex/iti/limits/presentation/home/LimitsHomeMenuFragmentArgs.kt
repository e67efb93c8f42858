/*
 * Holds the two required arguments for the limits home menu and rebuilds them from a Bundle.
 * fromBundle reads "direction" first and then "homeScreenBO". It throws on the first key that is
 * missing, null, or of a type that is neither Parcelable nor Serializable.
 */
package br.com.daldadex.iti.limits.presentation.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import br.com.daldadex.iti.limits.domain.model.DirectionBO
import br.com.daldadex.iti.limits.domain.model.LimitsHomeScreenBO
import java.io.Serializable

data class LimitsHomeMenuFragmentArgs(
    val direction: DirectionBO,
    val homeScreenBO: LimitsHomeScreenBO,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LimitsHomeMenuFragmentArgs {
            // The Bundle needs this class loader to turn the stored custom objects back into
            // instances.
            bundle.classLoader = LimitsHomeMenuFragmentArgs::class.java.classLoader
            val __direction: DirectionBO?
            if (bundle.containsKey("direction")) {
                // This checks the declared class, not the stored value, so the outcome is the same
                // on every call.
                if (Parcelable::class.java.isAssignableFrom(DirectionBO::class.java) ||
                    Serializable::class.java.isAssignableFrom(DirectionBO::class.java)
                ) {
                    __direction = bundle.get("direction") as DirectionBO?
                } else {
                    throw UnsupportedOperationException(DirectionBO::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected, because both properties are
                // non-null.
                if (__direction == null) {
                    throw IllegalArgumentException("Argument \"direction\" is marked as non-null but was passed a null value.")
                }
            } else {
                // There is no default value to fall back on, so a missing key throws instead of
                // producing args.
                throw IllegalArgumentException("Required argument \"direction\" is missing and does not have an android:defaultValue")
            }
            val __homeScreenBO: LimitsHomeScreenBO?
            if (bundle.containsKey("homeScreenBO")) {
                if (Parcelable::class.java.isAssignableFrom(LimitsHomeScreenBO::class.java) ||
                    Serializable::class.java.isAssignableFrom(LimitsHomeScreenBO::class.java)
                ) {
                    __homeScreenBO = bundle.get("homeScreenBO") as LimitsHomeScreenBO?
                } else {
                    throw UnsupportedOperationException(LimitsHomeScreenBO::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__homeScreenBO == null) {
                    throw IllegalArgumentException("Argument \"homeScreenBO\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"homeScreenBO\" is missing and does not have an android:defaultValue")
            }
            // This point is reached only after both values passed their checks, so neither is null
            // here.
            return LimitsHomeMenuFragmentArgs(__direction, __homeScreenBO)
        }
    }
}
