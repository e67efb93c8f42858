/*
 * Describes each item of the sale simulator calculator: its title, the strategies it offers and
 * where selecting it navigates. Titles come from string resources looked up through the given
 * Context. Strategy lists are rebuilt on every call, so callers get fresh strategy instances each
 * time. Navigation splits two ways: payment method and type of sale go to the sale options
 * destination with only the argument, while installments goes to its own destination with both the
 * argument and the rate.
 */
package br.com.daldadex.iti.salesimulator.domain.enums

import android.content.Context
import androidx.navigation.NavDirections
import br.com.daldadex.iti.salesimulator.R
import br.com.daldadex.iti.salesimulator.domain.model.SaleCalculatorArgumentVO
import br.com.daldadex.iti.salesimulator.domain.model.SaleSimulatorRate
import br.com.daldadex.iti.salesimulator.domain.strategy.SaleSimulatorStrategy
import br.com.daldadex.iti.salesimulator.domain.strategy.installments.InstallmentStrategy
import br.com.daldadex.iti.salesimulator.domain.strategy.payments.CreditStrategy
import br.com.daldadex.iti.salesimulator.domain.strategy.payments.DebitStrategy
import br.com.daldadex.iti.salesimulator.domain.strategy.payments.PixStrategy
import br.com.daldadex.iti.salesimulator.presentation.calculator.SaleSimulatorCalculatorFragmentDirections

enum class ItemType {
    /**
     * Simulador de venda :: Método de pagamento
     */
    ITEM_PAYMENT_METHOD {
        // Order is Pix, debit, then credit; a caller that shows this list displays them in that
        // order.
        override fun getListStrategy(): List<SaleSimulatorStrategy> {
            return arrayListOf(
                PixStrategy(),
                DebitStrategy(),
                CreditStrategy()
            )
        }

        override fun getTitle(context: Context) =
            context.getString(R.string.salesimulator_calculator_payment_method)


        override fun getNavDirection(
            argumentVO: SaleCalculatorArgumentVO,
            rate: SaleSimulatorRate
        ): NavDirections {
            // The rate is ignored here, because the sale options destination takes only the
            // argument.
            return builderNavDirections(argumentVO)
        }
    },

    /**
     * Simulador de venda :: Tipo de venda
     */
    ITEM_TYPE_OF_SALE {
        override fun getListStrategy(): List<SaleSimulatorStrategy> {
            // This item has no strategies, so callers get an empty list.
            return arrayListOf()
        }

        override fun getTitle(context: Context) =
            context.getString(R.string.salesimulator_calculator_type_of_sale)

        override fun getNavDirection(
            argumentVO: SaleCalculatorArgumentVO,
            rate: SaleSimulatorRate
        ): NavDirections {
            // Same shared route as payment method; the rate is unused.
            return builderNavDirections(argumentVO)
        }
    },

    /**
     * Simulador de venda :: Parcelas
     */
    ITEM_INSTALLMENTS {
        override fun getListStrategy(): List<SaleSimulatorStrategy> {
            return arrayListOf(
                InstallmentStrategy()
            )
        }

        override fun getTitle(context: Context) =
            context.getString(R.string.salesimulator_calculator_installments)

        override fun getNavDirection(
            argumentVO: SaleCalculatorArgumentVO,
            rate: SaleSimulatorRate
        ): NavDirections {
            // This is the only item whose destination also receives the rate.
            return SaleSimulatorCalculatorFragmentDirections.toInstallments(
                argumentVO,
                rate
            )
        }
    };

    /**
     * Método para retornar a lista de estratégias para um item.
     *
     * @return Lista de estratégias do tipo [SaleSimulatorStrategy]
     */
    internal abstract fun getListStrategy(): List<SaleSimulatorStrategy>

    /**
     * Método para retornar o título de um item.
     *
     * @param context Contexto usado para obter a string do título.
     * @return O título do item.
     */
    abstract fun getTitle(context: Context): String

    /**
     * Shared by the items whose destination needs only the argument, so the sale options route is
     * built in one place.
     */
    protected fun builderNavDirections(argumentVO: SaleCalculatorArgumentVO): NavDirections =
        SaleSimulatorCalculatorFragmentDirections.toSaleOptions(argumentVO)

    /**
     * Each constant decides whether the rate is forwarded; the caller must supply one even when it
     * is ignored.
     */
    internal abstract fun getNavDirection(
        argumentVO: SaleCalculatorArgumentVO,
        rate: SaleSimulatorRate
    ): NavDirections
}
