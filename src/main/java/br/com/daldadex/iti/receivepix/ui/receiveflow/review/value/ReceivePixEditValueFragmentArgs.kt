/*
 * Holds the required ReceivePix navigation argument for the edit-value screen and rebuilds it from
 * a Bundle, rejecting a missing or null "receivePix" entry.
 */
package br.com.daldadex.iti.receivepix.ui.receiveflow.review.value

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import br.com.daldadex.iti.receivepix.domain.models.ReceivePix
import java.io.Serializable

data class ReceivePixEditValueFragmentArgs(
    val receivePix: ReceivePix,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReceivePixEditValueFragmentArgs {
            // Setting the class loader lets the bundle unmarshal the app's ReceivePix class.
            bundle.classLoader = ReceivePixEditValueFragmentArgs::class.java.classLoader
            val __receivePix: ReceivePix?
            if (bundle.containsKey("receivePix")) {
                // This check depends only on ReceivePix's declared supertypes, so if it implements
                // neither interface every call with the key present throws.
                if (Parcelable::class.java.isAssignableFrom(ReceivePix::class.java) ||
                    Serializable::class.java.isAssignableFrom(ReceivePix::class.java)
                ) {
                    __receivePix = bundle.get("receivePix") as ReceivePix?
                } else {
                    throw UnsupportedOperationException(
                        ReceivePix::class.java.name + " must implement Parcelable or Serializable or must be an" +
                            " Enum.",
                    )
                }
                // A key present but holding null is rejected, so the constructor always receives a
                // non-null value.
                if (__receivePix == null) {
                    throw IllegalArgumentException("Argument \"receivePix\" is" +
                        " marked as non-null but was passed a null value.")
                }
            } else {
                // The argument has no default, so an absent key fails instead of building empty
                // args.
                throw IllegalArgumentException(
                    "Required argument \"receivePix\" is missing and does not have an " +
                        "android:defaultValue",
                )
            }
            return ReceivePixEditValueFragmentArgs(__receivePix)
        }
    }
}
