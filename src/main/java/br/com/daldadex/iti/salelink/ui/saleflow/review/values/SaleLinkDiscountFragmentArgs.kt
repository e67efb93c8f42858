/*
 * Holds the required saleLink argument for the discount screen and rebuilds it from a Bundle.
 * fromBundle refuses a missing key, a SaleLink type that is neither Parcelable nor Serializable,
 * and a stored null, each with its own exception.
 */
package br.com.daldadex.iti.salelink.ui.saleflow.review.values

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import br.com.daldadex.iti.salelink.domain.models.SaleLink
import java.io.Serializable

internal data class SaleLinkDiscountFragmentArgs(
    val saleLink: SaleLink
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SaleLinkDiscountFragmentArgs {
            // The bundle's class loader is pointed at this module before any read, so a parcelled
            // SaleLink can be restored.
            bundle.classLoader = SaleLinkDiscountFragmentArgs::class.java.classLoader
            val __saleLink : SaleLink?
            if (bundle.containsKey("saleLink")) {
                // The check tests the SaleLink class itself. A type that is neither Parcelable nor
                // Serializable throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(SaleLink::class.java) ||
                    Serializable::class.java.isAssignableFrom(SaleLink::class.java)) {
                    __saleLink = bundle.get("saleLink") as SaleLink?
                } else {
                    throw UnsupportedOperationException(SaleLink::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null still fails, since the argument is declared non-null.
                if (__saleLink == null) {
                    throw IllegalArgumentException("Argument \"saleLink\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"saleLink\" is missing and does not have an android:defaultValue")
            }
            return SaleLinkDiscountFragmentArgs(__saleLink)
        }
    }
}
