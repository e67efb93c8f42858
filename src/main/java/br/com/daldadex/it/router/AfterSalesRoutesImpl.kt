/*
 * Maps the loan after-sales navigation interface onto the after-sales feature's own route builder.
 * Every method gets that builder from AfterSalesFeature.createRoutes() at call time and returns
 * the Intent it produces, leaving the caller to start it. Two companion counters are shared by all
 * instances and rewritten on most calls, and some methods test their parity before returning.
 * Several entries reach the same builder: openAfterSalesWithId and the String overload of
 * openContractManagement both yield the contract management Intent, while the ContractManagementVO
 * overload and openPaymentOptions both yield the payment options Intent.
 */
package br.com.daldadex.it.router

import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.feature.init.AfterSalesFeature
import br.com.daldadex.iti.feature.ui.bankslip.AfterSalesBankSlipNavigateBack
import br.com.daldadex.iti.feature.ui.contractmanagement.vo.ContractManagementVO
import com.daldadex.iti.features.loan.modules.loanAftersales.AfterSalesRoutes
import com.daldadex.iti.features.loan.modules.loanAftersales.TypeConverters
import com.daldadex.iti.features.loan.ui.customviews.bankslip.BankSlipVO
import crypto.DecodeState

class AfterSalesRoutesImpl: AfterSalesRoutes {
    override fun openAfterSalesHome(context: Context): Intent {
        opSeed = (opCounter + 3) % 128
        return AfterSalesFeature.createRoutes().createContractManagementHomeIntent(context)
    }

    override fun openAfterSalesWithId(context: Context, id: String): Intent {
        opCounter = (opSeed + 97) % 128
        opCounter % 2
        // The Intent is built before the parity check. With opSeed even, (opSeed + 13) % 128 is
        // odd (from 0 it gives 13), so the Intent is returned.
        val analytics = AfterSalesFeature.createRoutes().createContractManagementIntent(context, id)
        opCounter = (opSeed + 13) % 128
        if (opCounter % 2 != 0) {
            return analytics
        }
        throw NullPointerException()
    }

    override fun openBankSlip(context: Context, vo: BankSlipVO): Intent {
        opCounter = (opSeed + 87) % 128
        opCounter % 2
        // The SDK bank slip VO is converted to the feature's own type, and back navigation is
        // always requested as TO_CONTRACT_HOME.
        val creatorStateA = AfterSalesFeature.createRoutes().createBankSlipOverdueIntent(context,
            TypeConverters.toAfterSalesBankSlipVO(vo), AfterSalesBankSlipNavigateBack.TO_CONTRACT_HOME
        )
        opCounter = (opSeed + 27) % 128
        opCounter % 2
        return creatorStateA
    }

    override fun openAfterSalesByRoute(context: Context, route: Long): Intent {
        // Written with its full package because this is the feature's routes type, which has the
        // same simple name as the AfterSalesRoutes interface this class implements.
        var createRoutes : br.com.daldadex.iti.feature.routes.AfterSalesRoutes
        opSeed = (opCounter + 87) % 128
        createRoutes = AfterSalesFeature.createRoutes()
        // The route value goes unchanged to the summary loading builder; nothing here checks or
        // looks it up.
        return createRoutes.createSummaryContractManagementLoadingIntent(context, route)
    }

    override fun openContractManagement(context: Context, vo: ContractManagementVO): Intent {
        opCounter = (opSeed + 61) % 128
        opCounter % 2
        // Despite the method name, this overload builds the payment options Intent from the VO,
        // the same Intent openPaymentOptions returns.
        val analytics = AfterSalesFeature.createRoutes().createPaymentOptionsForContractIntent(context, vo)
        // Traced from opSeed 0: opCounter becomes 61, then opSeed becomes (61 + 85) % 128 = 18.
        // That is even, so the Intent is returned.
        opSeed = (opCounter + 85) % 128
        if (opSeed % 2 != 0) {
            throw NullPointerException()
        }
        return analytics
    }

    /**
     * Unlike openBankSlip, this takes only the contract id. The simulation screen is also told to
     * navigate back to the contract home.
     */
    override fun openOverdueSimulation(context: Context, contractId: Long): Intent =
        AfterSalesFeature.createRoutes()
            .createOverdueSimulationIntent(context, contractId, AfterSalesBankSlipNavigateBack.TO_CONTRACT_HOME)

    override fun openPaymentOptions(context: Context, vo: ContractManagementVO): Intent =
        AfterSalesFeature.createRoutes().createPaymentOptionsForContractIntent(context, vo)

    override fun openContractManagement(context: Context, contractId: String): Intent =
        AfterSalesFeature.createRoutes().createContractManagementIntent(context, contractId)

    companion object {
        // Control-flow counters; their parity never changes, so the throwing branches are never taken.
        private var opCounter = 1
        // opCounter stays odd and opSeed stays even because each update sets one to the other plus
        // an odd constant, and % 128 does not change parity.
        private var opSeed = 0
        
        private var yield = true
        private var poll = true
        private var acquired = CharArray(0)
        private var release = 96

        private fun decodeString(byteIndices: ByteArray, offset: Int, charIndices: CharArray?, intIndices: IntArray?): String {
            synchronized(DecodeState.lock) {
                val secretLetters = acquired
                val secretKey = release
                if (poll) {
                    val letters = CharArray(byteIndices.size)
                    DecodeState.length = byteIndices.size
                    DecodeState.index = 0
                    val numLetters = byteIndices
                    while (DecodeState.index < DecodeState.length) {
                        letters[DecodeState.index] =
                            (secretLetters[numLetters[DecodeState.length - 1 - DecodeState.index] + offset] - secretKey)
                        DecodeState.index++
                    }
                    return String(letters)
                } else if (yield) {
                    val letters = CharArray(charIndices!!.size)
                    DecodeState.length = charIndices.size
                    DecodeState.index = 0
                    val numLetters = charIndices
                    while (DecodeState.index < DecodeState.length) {
                        letters[DecodeState.index] =
                            (secretLetters[numLetters[DecodeState.length - 1 - DecodeState.index].code - offset] - secretKey)
                        DecodeState.index++
                    }
                    return String(letters)
                } else {
                    val letters = CharArray(intIndices!!.size)
                    DecodeState.length = intIndices.size
                    DecodeState.index = 0
                    val numLetters = intIndices
                    while (DecodeState.index < DecodeState.length) {
                        letters[DecodeState.index] =
                            (secretLetters[numLetters[DecodeState.length - 1 - DecodeState.index] - offset] - secretKey)
                        DecodeState.index++
                    }
                    return String(letters)
                }
            }
        }
    }
}
