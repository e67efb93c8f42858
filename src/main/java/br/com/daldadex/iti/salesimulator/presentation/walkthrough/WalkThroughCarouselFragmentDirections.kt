/*
 * Describes the navigation action from the walkthrough carousel to the calculator as
 * NavDirections, carrying an optional argument object and an isUpdate flag in a Bundle.
 */
package br.com.daldadex.iti.salesimulator.presentation.walkthrough

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import br.com.daldadex.iti.salesimulator.R
import br.com.daldadex.iti.salesimulator.domain.model.SaleCalculatorArgumentVO
import java.io.Serializable

class WalkThroughCarouselFragmentDirections private constructor() {
  companion object

  private data class
      SalesimulatorActionWalkthroughcarouselfragmentToSalesimulatorcalculatorfragment(
    val argumentVO: SaleCalculatorArgumentVO? = null,
    val isUpdate: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.salesimulator_action_walkthroughcarouselfragment_to_salesimulatorcalculatorfragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // Chooses Parcelable or Serializable storage by checking SaleCalculatorArgumentVO's class at
      // runtime. If it is neither, the argumentVO key is left out, and a null argumentVO is still
      // stored under the chosen key.
      if (Parcelable::class.java.isAssignableFrom(SaleCalculatorArgumentVO::class.java)) {
        result.putParcelable("argumentVO", this.argumentVO as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(SaleCalculatorArgumentVO::class.java)) {
        result.putSerializable("argumentVO", this.argumentVO as Serializable?)
      }
      // isUpdate is always written, and it defaults to false.
      result.putBoolean("isUpdate", this.isUpdate)
      return result
    }
  }
}
