/*
 * Supplies the navigation action from the success screen to the details screen, carrying the
 * current SaleLink. The private constructor leaves the companion factory as the only way to get
 * directions. The returned NavDirections pairs the action id with a Bundle that holds the SaleLink
 * under the saleLink key, which the destination must read under that same name.
 */
package br.com.daldadex.iti.salelink.ui.saleflow.success

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import br.com.daldadex.iti.salelink.R
import br.com.daldadex.iti.salelink.domain.models.SaleLink
import java.io.Serializable

class SaleLinkSuccessFragmentDirections private constructor() {
    /**
     * As a data class, two instances holding equal SaleLinks compare equal.
     */
    private data class FromSaleLinkSuccessFragmentToSaleLinkSuccessDetailsFragment(
        val saleLink: SaleLink
    ) : NavDirections {
        override fun getActionId(): Int = R.id.from_saleLinkSuccessFragment_to_saleLinkSuccessDetailsFragment

        override fun getArguments(): Bundle {
                val result = Bundle()
                // Parcelable is tried before Serializable, so a SaleLink that implements both is
                // stored with putParcelable.
                if (Parcelable::class.java.isAssignableFrom(SaleLink::class.java)) {
                    result.putParcelable("saleLink", this.saleLink as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SaleLink::class.java)) {
                    result.putSerializable("saleLink", this.saleLink as Serializable)
                } else {
                    throw UnsupportedOperationException(SaleLink::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        public fun toSaleLinkSuccessDetailsFragment(saleLink: SaleLink): NavDirections =
                FromSaleLinkSuccessFragmentToSaleLinkSuccessDetailsFragment(saleLink)
    }
}
