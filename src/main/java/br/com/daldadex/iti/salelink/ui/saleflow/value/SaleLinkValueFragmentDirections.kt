/*
 * Builds the navigation actions that leave the sale link value screen, one towards the installment
 * screen and one towards the review screen. Each private data class implements NavDirections by
 * pairing a generated action id with a Bundle built from its fields. The Bundle stores the
 * SaleLink under "saleLink" and chooses the Parcelable or Serializable form from a runtime check
 * on the SaleLink class. Callers obtain the actions only through the companion factories, because
 * the action classes are private.
 */
package br.com.daldadex.iti.salelink.ui.saleflow.value

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import br.com.daldadex.iti.salelink.R
import br.com.daldadex.iti.salelink.domain.models.SaleLink
import java.io.Serializable

/**
 * The constructor is private and the class has no instance members, so it is used only through its
 * companion object.
 */
class SaleLinkValueFragmentDirections private constructor() {
    private data class FromSaleLinkValueFragmentToSaleLinkInstallmentFragment(
        private val saleLink: SaleLink,
        private val isUpdate: Boolean
    ) : NavDirections {
        override fun getActionId(): Int = R.id.from_saleLinkValueFragment_to_saleLinkInstallmentFragment

        /**
         * Both casts are guarded by the isAssignableFrom checks, so the warning suppressed here
         * does not reflect a real failure path.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
            val result = Bundle()
            // The check runs on the SaleLink class rather than on the instance, so every call
            // takes the same branch. Parcelable is tried first, which means a type implementing
            // both interfaces is stored as Parcelable. When neither matches, the exception is
            // thrown from getArguments, not when the action is created.
            if (Parcelable::class.java.isAssignableFrom(SaleLink::class.java)) {
                result.putParcelable("saleLink", this.saleLink as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SaleLink::class.java)) {
                result.putSerializable("saleLink", this.saleLink as Serializable)
            } else {
                throw UnsupportedOperationException(SaleLink::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The boolean is stored under the plain string key "isUpdate", so renaming either key
            // changes what the Bundle holds for the receiver.
            result.putBoolean("isUpdate", this.isUpdate)
            return result
        }
    }

    /**
     * Unlike the installment action, this one carries only the SaleLink and puts no isUpdate flag
     * in its Bundle.
     */
    private data class FromSaleLinkValueFragmentToSaleLinkReviewFragment(
        private val saleLink: SaleLink
    ) : NavDirections {
        override fun getActionId(): Int = R.id.from_saleLinkValueFragment_to_saleLinkReviewFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
            val result = Bundle()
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
        /**
         * isUpdate defaults to false, so toInstallmentDirections(link) yields a Bundle with
         * "isUpdate" set to false.
         */
        fun toInstallmentDirections(saleLink: SaleLink, isUpdate: Boolean = false): NavDirections = FromSaleLinkValueFragmentToSaleLinkInstallmentFragment(saleLink, isUpdate)

        fun toReviewDirections(saleLink: SaleLink): NavDirections = FromSaleLinkValueFragmentToSaleLinkReviewFragment(saleLink)
    }
}
