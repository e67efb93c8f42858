/*
 * Builds the navigation actions the calculator fires. Each private data class pairs an action id
 * with a Bundle holding the arguments under the keys the destinations read: "argumentVO", plus
 * "rate" for installments. The companion functions are the only way to get them, as the classes
 * are private.
 */
package br.com.daldadex.iti.salesimulator.presentation.calculator

import android.os.Bundle
import androidx.navigation.NavDirections
import br.com.daldadex.iti.salesimulator.R
import br.com.daldadex.iti.salesimulator.domain.model.SaleCalculatorArgumentVO
import br.com.daldadex.iti.salesimulator.domain.model.SaleSimulatorRate

class SaleSimulatorCalculatorFragmentDirections private constructor() {

    private data class ToInstallments(
        val argumentVO: SaleCalculatorArgumentVO?,
        val rate: SaleSimulatorRate
    ) : NavDirections {
        override fun getActionId(): Int = R.id.salesimulator_action_calculator_to_installments
        /**
         * A new Bundle on each call; a null argumentVO is put as null.
         */
        override fun getArguments(): Bundle = Bundle().apply {
                putParcelable("argumentVO", argumentVO)
                putParcelable("rate", rate)
            }
    }

    private data class ToSaleOptions(val argumentVO: SaleCalculatorArgumentVO?) : NavDirections {
        override fun getActionId(): Int = R.id.salesimulator_action_calculator_to_chooseitem
        override fun getArguments(): Bundle = Bundle().apply { putParcelable("argumentVO", argumentVO) }
    }

    companion object {
        /**
         * Returned as NavDirections, the type navigate takes.
         */
        fun toInstallments(argumentVO: SaleCalculatorArgumentVO?, rate: SaleSimulatorRate): NavDirections =
            ToInstallments(argumentVO, rate)

        fun toSaleOptions(argumentVO: SaleCalculatorArgumentVO?): NavDirections = ToSaleOptions(argumentVO)
    }
}
