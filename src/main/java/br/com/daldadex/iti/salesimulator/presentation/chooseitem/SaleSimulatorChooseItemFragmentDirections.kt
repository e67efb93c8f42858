/*
 * Builds the navigation action from the choose-item screen to the calculator screen. It carries an
 * optional SaleCalculatorArgumentVO and an isUpdate flag. Callers go through
 * actionChooseItemToCalculator, and the private data class supplies the action id and writes the
 * values under the keys "argumentVO" and "isUpdate".
 */
package br.com.daldadex.iti.salesimulator.presentation.chooseitem

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import br.com.daldadex.iti.salesimulator.R
import br.com.daldadex.iti.salesimulator.domain.model.SaleCalculatorArgumentVO
import java.io.Serializable

/**
 * The private constructor means nothing creates instances; only the companion factory is used.
 */
class SaleSimulatorChooseItemFragmentDirections private constructor() {
    companion object {
        fun actionChooseItemToCalculator(argumentVO: SaleCalculatorArgumentVO?, isUpdate: Boolean): NavDirections {
            return FromSalesimulatorchooseitemfragmentToSalesimulatorcalculatorfragment(argumentVO, isUpdate)
        }
    }

    private data class FromSalesimulatorchooseitemfragmentToSalesimulatorcalculatorfragment(
        val argumentVO: SaleCalculatorArgumentVO? = null,
        val isUpdate: Boolean = false
    ) : NavDirections {
        override fun getActionId(): Int = R.id.from_salesimulatorchooseitemfragment_to_salesimulatorcalculatorfragment
        /**
         * A new Bundle is built on each call, so changes made to a returned bundle do not carry
         * over.
         */
        override fun getArguments(): Bundle {
                val bundle = Bundle()
                when {
                    // Parcelable is checked before Serializable, so a type that implements both is
                    // stored as Parcelable. If it implements neither, the "argumentVO" key is left
                    // out and only isUpdate is written. A null argumentVO is still stored under
                    // the key.
                    Parcelable::class.java.isAssignableFrom(SaleCalculatorArgumentVO::class.java) -> bundle.putParcelable("argumentVO", argumentVO as Parcelable?)
                    Serializable::class.java.isAssignableFrom(SaleCalculatorArgumentVO::class.java) -> bundle.putSerializable("argumentVO", argumentVO as Serializable?)
                }
                bundle.putBoolean("isUpdate", isUpdate)
                return bundle
            }
    }
}
