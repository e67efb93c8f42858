/*
 * Describes the navigation action from the installment screen to the calculator screen.
 * toCalculatorFragment wraps an optional SaleCalculatorArgumentVO and an isUpdate flag in a
 * private NavDirections. Its action id is
 * R.id.from_salesimulatorInstallment_to_calculatorfragment, and getArguments turns both values
 * into the Bundle handed to the destination.
 */
package br.com.daldadex.iti.salesimulator.presentation.installments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import br.com.daldadex.iti.salesimulator.R
import br.com.daldadex.iti.salesimulator.domain.model.SaleCalculatorArgumentVO
import java.io.Serializable

/**
 * The private constructor leaves the companion factory as the only way to get directions from this
 * class.
 */
class SaleSimulatorInstallmentFragmentDirections private constructor() {

    private class FromSalesimulatorInstallmentToCalculatorfragment(
        val argumentVO: SaleCalculatorArgumentVO? = null,
        val isUpdate: Boolean = false
    ) : NavDirections {

        override fun getActionId(): Int = R.id.from_salesimulatorInstallment_to_calculatorfragment

        override fun getArguments(): Bundle {
                val result = Bundle()
                // Parcelable is checked first, so a class implementing both interfaces goes in
                // through putParcelable. If neither applies, argumentVO is left out of the Bundle,
                // but isUpdate is written in every case.
                if (Parcelable::class.java.isAssignableFrom(SaleCalculatorArgumentVO::class.java)) {
                    // A null argumentVO is stored as a null entry under its key, so the receiving
                    // side still finds the key.
                    result.putParcelable("argumentVO", this.argumentVO as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(SaleCalculatorArgumentVO::class.java)) {
                    result.putSerializable("argumentVO", this.argumentVO as Serializable?)
                }
                result.putBoolean("isUpdate", this.isUpdate)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FromSalesimulatorInstallmentToCalculatorfragment) return false

            if (argumentVO != other.argumentVO) return false
            if (isUpdate != other.isUpdate) return false

            return true
        }

        override fun hashCode(): Int {
            var result = argumentVO?.hashCode() ?: 0
            // isUpdate contributes 1 or 0; for example, an argumentVO hashing to 5 with isUpdate
            // true gives 31 * 5 + 1 = 156.
            result = 31 * result + if (isUpdate) 1 else 0
            return result
        }

        override fun toString(): String {
            return "FromSalesimulatorInstallmentToCalculatorfragment(argumentVO=$argumentVO, isUpdate=$isUpdate)"
        }
    }

    companion object {

        /**
         * Callers must pass both values here, even though the wrapped class declares defaults for
         * them.
         */
        fun toCalculatorFragment(
            argumentVO: SaleCalculatorArgumentVO?,
            isUpdate: Boolean
        ): NavDirections {
            return FromSalesimulatorInstallmentToCalculatorfragment(
                argumentVO = argumentVO,
                isUpdate = isUpdate
            )
        }
    }
}
