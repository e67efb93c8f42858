/*
 * Rebuilds the success screen's arguments from a navigation Bundle, which is how the fragment's
 * navArgs delegate obtains its SaleLink. fromBundle accepts only a present, non-null saleLink
 * entry whose class is Parcelable or Serializable, and it throws otherwise.
 */
package br.com.daldadex.iti.salelink.ui.saleflow.success

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import br.com.daldadex.iti.salelink.domain.models.SaleLink
import java.io.Serializable

data class SaleLinkSuccessFragmentArgs(
    val saleLink: SaleLink
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SaleLinkSuccessFragmentArgs {
            // Sets the class loader so that the SaleLink class can be resolved when its entry is
            // read back.
            bundle.setClassLoader(SaleLinkSuccessFragmentArgs::class.java.classLoader)
            val `__saleLink`: SaleLink?
            if (bundle.containsKey("saleLink")) {
                // The check is made on the SaleLink class, not on the stored value, so a SaleLink
                // type that is neither Parcelable nor Serializable fails with
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(SaleLink::class.java) ||
                    Serializable::class.java.isAssignableFrom(SaleLink::class.java)) {
                    `__saleLink` = bundle.get("saleLink") as SaleLink?
                } else {
                    throw UnsupportedOperationException(SaleLink::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (`__saleLink` == null) {
                    throw IllegalArgumentException("Argument \"saleLink\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"saleLink\" is missing and does not have an android:defaultValue")
            }
            return SaleLinkSuccessFragmentArgs(`__saleLink`)
        }
    }
}
