/*
 * Rebuilds the choose-item screen's navigation arguments from a Bundle by reading the optional
 * "argumentVO" entry, which falls back to null when the key is absent. fromBundle sets the
 * bundle's class loader to this class's loader before reading, so the stored value can be restored
 * as a SaleCalculatorArgumentVO.
 */
package br.com.daldadex.iti.salesimulator.presentation.chooseitem

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import br.com.daldadex.iti.salesimulator.domain.model.SaleCalculatorArgumentVO
import java.io.Serializable

data class SaleSimulatorChooseItemFragmentArgs(
    val argumentVO: SaleCalculatorArgumentVO? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SaleSimulatorChooseItemFragmentArgs {
            bundle.classLoader = SaleSimulatorChooseItemFragmentArgs::class.java.classLoader
            val argumentVO: SaleCalculatorArgumentVO? =
                if (bundle.containsKey("argumentVO")) {
                    // The type check only runs when the key is present. A type that is neither
                    // Parcelable nor Serializable fails with UnsupportedOperationException instead
                    // of reaching the cast.
                    if (!Parcelable::class.java.isAssignableFrom(SaleCalculatorArgumentVO::class.java) &&
                        !Serializable::class.java.isAssignableFrom(SaleCalculatorArgumentVO::class.java)
                    ) {
                        throw UnsupportedOperationException(
                            SaleCalculatorArgumentVO::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    // The cast is nullable, so a key that is present but holds null also gives
                    // null arguments.
                    bundle.get("argumentVO") as SaleCalculatorArgumentVO?
                } else {
                    null
                }
            return SaleSimulatorChooseItemFragmentArgs(argumentVO)
        }
    }
}
