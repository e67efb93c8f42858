/*
 * Rebuilds the fragment's arguments from a Bundle and insists on a non-null SaleLink under the
 * "saleLink" key. Each failure case throws rather than returning a partial object.
 */
package br.com.daldadex.iti.salelink.ui.saleflow.success.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import br.com.daldadex.iti.salelink.domain.models.SaleLink

data class SaleLinkSuccessDetailsFragmentArgs(
    val saleLink: SaleLink
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SaleLinkSuccessDetailsFragmentArgs {
            // Sets the bundle's class loader so a custom SaleLink can be unmarshalled when it is
            // read.
            bundle.classLoader = SaleLinkSuccessDetailsFragmentArgs::class.java.classLoader
            val __saleLink : SaleLink?
            if (bundle.containsKey("saleLink")) {
                // Reading is allowed only when SaleLink is Parcelable or Serializable. Otherwise
                // it throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(SaleLink::class.java) ||
                    java.io.Serializable::class.java.isAssignableFrom(SaleLink::class.java)) {
                    __saleLink = bundle.get("saleLink") as SaleLink?
                } else {
                    throw UnsupportedOperationException(SaleLink::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null throws IllegalArgumentException. A missing key throws
                // one at the else branch below.
                if (__saleLink == null) {
                    throw IllegalArgumentException("Argument \"saleLink\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"saleLink\" is missing and does not have an android:defaultValue")
            }
            return SaleLinkSuccessDetailsFragmentArgs(__saleLink)
        }
    }
}
