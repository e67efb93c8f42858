/*
 * Builds the navigation actions that leave the sale link review screen for the edit value,
 * delivery cost, discount, installment, contestation and success screens. A caller gets a
 * NavDirections from one of the companion methods and hands it to the navigation controller, which
 * reads the action id and the argument Bundle from it. Every destination that needs data has its
 * own private data class holding the SaleLink, plus an isUpdate flag for installment. Contestation
 * carries no arguments. Every argument Bundle stores the sale link under the key "saleLink".
 */
package br.com.daldadex.iti.salelink.ui.saleflow.review

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import br.com.daldadex.iti.salelink.R
import br.com.daldadex.iti.salelink.domain.models.SaleLink
import java.io.Serializable

/**
 * The private constructor leaves only the companion's factory methods for callers, so this holder
 * itself is never instantiated.
 */
class SaleLinkReviewFragmentDirections private constructor() {
  companion object {
    fun navToEditValue(saleLink: SaleLink): NavDirections =
        FromSaleLinkReviewFragmentToSaleLinkEditValueFragment(saleLink)

    fun navToDeliveryCost(saleLink: SaleLink): NavDirections =
        FromSaleLinkReviewFragmentToSaleLinkDeliveryCostFragment(saleLink)

    fun navToDiscount(saleLink: SaleLink): NavDirections =
        FromSaleLinkReviewFragmentToSaleLinkDiscountFragment(saleLink)

    /**
     * isUpdate is passed through unchanged and written into the Bundle under "isUpdate", next to
     * the sale link.
     */
    fun navToInstallment(saleLink: SaleLink, isUpdate: Boolean): NavDirections =
        FromSaleLinkReviewFragmentToSaleLinkInstallmentFragment(saleLink, isUpdate)

    /**
     * Contestation needs no sale link, so an action-only direction with an empty argument set is
     * enough here.
     */
    fun navToContestation(): NavDirections =
        ActionOnlyNavDirections(R.id.from_saleLinkReviewFragment_to_saleLinkContestationFragment)

    fun navToSuccess(saleLink: SaleLink): NavDirections =
        FromSaleLinkReviewFragmentToSaleLinkSuccessFragment(saleLink)
  }

  /**
   * Being a data class gives value equality, so two directions built from equal sale links compare
   * equal.
   */
  private data class FromSaleLinkReviewFragmentToSaleLinkEditValueFragment(
    private val saleLink: SaleLink
  ) : NavDirections {
    override fun getActionId(): Int =
        R.id.from_saleLinkReviewFragment_to_saleLinkEditValueFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      // Chooses the Bundle write from SaleLink's declared type, not the instance. Parcelable is
      // tested first, so a class implementing both interfaces is stored as Parcelable, and every
      // call takes the same branch.
      if (Parcelable::class.java.isAssignableFrom(SaleLink::class.java)) {
        result.putParcelable("saleLink", this.saleLink as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(SaleLink::class.java)) {
        result.putSerializable("saleLink", this.saleLink as Serializable)
      } else {
        // Reached only when SaleLink implements neither interface. In that case asking for the
        // arguments throws instead of returning a Bundle that lacks the sale link.
        throw UnsupportedOperationException("${SaleLink::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * Uses the same Bundle layout and type check as the edit value direction; only the action id
   * differs.
   */
  private data class FromSaleLinkReviewFragmentToSaleLinkDeliveryCostFragment(
    private val saleLink: SaleLink
  ) : NavDirections {
    override fun getActionId(): Int =
        R.id.from_saleLinkReviewFragment_to_saleLinkDeliveryCostFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(SaleLink::class.java)) {
        result.putParcelable("saleLink", this.saleLink as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(SaleLink::class.java)) {
        result.putSerializable("saleLink", this.saleLink as Serializable)
      } else {
        throw UnsupportedOperationException("${SaleLink::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * Uses the same Bundle layout as the edit value direction, pointed at the discount action id.
   */
  private data class FromSaleLinkReviewFragmentToSaleLinkDiscountFragment(
    private val saleLink: SaleLink
  ) : NavDirections {
    override fun getActionId(): Int =
        R.id.from_saleLinkReviewFragment_to_saleLinkDiscountFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(SaleLink::class.java)) {
        result.putParcelable("saleLink", this.saleLink as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(SaleLink::class.java)) {
        result.putSerializable("saleLink", this.saleLink as Serializable)
      } else {
        throw UnsupportedOperationException("${SaleLink::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * This is the only direction with two arguments, so the receiving screen must read both keys.
   */
  private data class FromSaleLinkReviewFragmentToSaleLinkInstallmentFragment(
    private val saleLink: SaleLink,
    private val isUpdate: Boolean
  ) : NavDirections {
    override fun getActionId(): Int =
        R.id.from_saleLinkReviewFragment_to_saleLinkInstallmentFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(SaleLink::class.java)) {
        result.putParcelable("saleLink", this.saleLink as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(SaleLink::class.java)) {
        result.putSerializable("saleLink", this.saleLink as Serializable)
      } else {
        throw UnsupportedOperationException("${SaleLink::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
      }
      // The flag is written after the sale link, so it is added only when the sale link branch
      // above did not throw.
      result.putBoolean("isUpdate", this.isUpdate)
      return result
    }
  }

  /**
   * Uses the same single-argument layout as the edit value direction, for the success screen's
   * action id.
   */
  private data class FromSaleLinkReviewFragmentToSaleLinkSuccessFragment(
    private val saleLink: SaleLink
  ) : NavDirections {
    override fun getActionId(): Int =
        R.id.from_saleLinkReviewFragment_to_saleLinkSuccessFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(SaleLink::class.java)) {
        result.putParcelable("saleLink", this.saleLink as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(SaleLink::class.java)) {
        result.putSerializable("saleLink", this.saleLink as Serializable)
      } else {
        throw UnsupportedOperationException("${SaleLink::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }
}
