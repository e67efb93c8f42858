/*
 * Holds the installment screen's navigation arguments: an optional SaleCalculatorArgumentVO and a
 * required SaleSimulatorRate. fromBundle rebuilds both from a Bundle keyed by "argumentVO" and
 * "rate", checking presence and type before it constructs the object. equals, hashCode and
 * toString compare and print both values field by field, as a data class would.
 */
package br.com.daldadex.iti.salesimulator.presentation.installments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import br.com.daldadex.iti.salesimulator.domain.model.SaleCalculatorArgumentVO
import br.com.daldadex.iti.salesimulator.domain.model.SaleSimulatorRate
import java.io.Serializable

class SaleSimulatorInstallmentFragmentArgs(
    val argumentVO: SaleCalculatorArgumentVO?,
    val rate: SaleSimulatorRate
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SaleSimulatorInstallmentFragmentArgs {
            var argumentVO: SaleCalculatorArgumentVO? = null
            // Setting this class's loader lets the bundle unparcel the module's own model classes
            // when the values are read.
            bundle.setClassLoader(SaleSimulatorInstallmentFragmentArgs::class.java.classLoader)
            // argumentVO is optional: an absent key leaves it null, and a key that is present but
            // holds null also gives null.
            if (bundle.containsKey("argumentVO")) {
                // The check is on the declared class, not the stored value, so if
                // SaleCalculatorArgumentVO is neither Parcelable nor Serializable, every bundle
                // containing the key fails with UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(SaleCalculatorArgumentVO::class.java) ||
                        Serializable::class.java.isAssignableFrom(SaleCalculatorArgumentVO::class.java)) {
                    argumentVO = bundle.get("argumentVO") as SaleCalculatorArgumentVO?
                } else {
                    throw UnsupportedOperationException(SaleCalculatorArgumentVO::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            val rate: SaleSimulatorRate
            // rate has no default, so an absent key is rejected before any read is tried.
            if (!bundle.containsKey("rate")) {
                throw IllegalArgumentException("Required argument \"rate\" is missing and does not have an android:defaultValue")
            }
            if (Parcelable::class.java.isAssignableFrom(SaleSimulatorRate::class.java) ||
                Serializable::class.java.isAssignableFrom(SaleSimulatorRate::class.java)
            ) {
                // A key that is present but holds null is rejected as well, because rate is
                // non-null.
                rate = bundle.get("rate") as SaleSimulatorRate?
                    ?: throw IllegalArgumentException("Argument \"rate\" is marked as non-null but was passed a null value.")
            } else {
                throw UnsupportedOperationException(
                    SaleSimulatorRate::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return SaleSimulatorInstallmentFragmentArgs(
                argumentVO = argumentVO,
                rate = rate
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SaleSimulatorInstallmentFragmentArgs) return false

        if (argumentVO != other.argumentVO) return false
        if (rate != other.rate) return false

        return true
    }

    override fun hashCode(): Int {
        // A null argumentVO hashes as 0; for example, a null argumentVO with a rate hashing to 7
        // gives 31 * 0 + 7 = 7.
        var result = argumentVO?.hashCode() ?: 0
        result = 31 * result + rate.hashCode()
        return result
    }

    override fun toString(): String {
        return "SaleSimulatorInstallmentFragmentArgs(argumentVO=$argumentVO, rate=$rate)"
    }
}
