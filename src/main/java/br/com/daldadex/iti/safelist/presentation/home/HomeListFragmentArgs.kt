/*
 * Rebuilds the single required navigation argument, a HomeBO, from the Bundle a destination
 * receives, through fromBundle. A missing key, a null value, or a HomeBO type that is neither
 * Parcelable nor Serializable each ends in an exception instead of a result.
 */
package br.com.daldadex.iti.safelist.presentation.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import br.com.daldadex.iti.safelist.domain.bo.HomeBO
import java.io.Serializable

data class HomeListFragmentArgs(
    val homeBO: HomeBO
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HomeListFragmentArgs {
            // The class loader is set first so that a stored HomeBO object can be unmarshalled
            // when it is read back.
            bundle.setClassLoader(HomeListFragmentArgs::class.java.classLoader)
            val __homeBO : HomeBO?
            if (bundle.containsKey("homeBO")) {
                if (Parcelable::class.java.isAssignableFrom(HomeBO::class.java) ||
                        Serializable::class.java.isAssignableFrom(HomeBO::class.java)) {
                    __homeBO = bundle.get("homeBO") as HomeBO?
                } else {
                    throw UnsupportedOperationException(HomeBO::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")

                }
            } else {
                throw IllegalArgumentException("Required argument \"homeBO\" is missing and does not have an android:defaultValue")
            }
            if (__homeBO == null) {
                throw IllegalArgumentException("Argument \"homeBO\" is marked as non-null but was passed a null value.")
            }
            return HomeListFragmentArgs(__homeBO)
        }
    }
}
