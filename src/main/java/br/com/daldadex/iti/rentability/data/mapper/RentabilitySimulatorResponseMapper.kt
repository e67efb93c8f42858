/*
 * Builds the simulator's SimulatorV0 from a RentabilitySimulatorResponse, replacing nulls with "",
 * 0, 0.0 or false. toSimulator is the entry point; it calls toFormulaVO for the formula inputs and
 * toTreeItemVOs for the tree list, which converts each element with toTreeItemVO in list order.
 */
package br.com.daldadex.iti.rentability.data.mapper

import br.com.daldadex.iti.rentability.data.dto.response.HubRentabilityResponse
import br.com.daldadex.iti.rentability.data.dto.response.RentabilitySimulatorResponse
import br.com.daldadex.iti.rentability.domain.vo.FormulaVO
import br.com.daldadex.iti.rentability.domain.vo.SimulatorV0
import br.com.daldadex.iti.rentability.domain.vo.TreeInfoItemVO
import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString

object RentabilitySimulatorResponseMapper {

    /**
     * A null treeInfo becomes an empty ArrayList before mapping, so the tree list in the result is
     * never null.
     */
    fun toSimulator(response: RentabilitySimulatorResponse): SimulatorV0 {
        return SimulatorV0(
            balanceAvaliable = response.balanceAvaliable ?: 0.0,
            toggleSimulator = response.toggleSimulator ?: false,
            title = response.title ?: "",
            subTitle = response.subTitle ?: "",
            warningTitle = response.warningTitle ?: "",
            warningMessage = response.warningMessage ?: "",
            yieldBoxTitle = response.yieldBoxTitle ?: "",
            yieldBalanceBoxTitle = response.yieldBalanceBoxTitle ?: "",
            cashinButtonLabel = response.cashinButtonLabel ?: "",
            checkBox = response.checkBox ?: "",
            formulaVariable = response.toFormulaVO(),
            treeInfo = (response.treeInfo ?: ArrayList()).toTreeItemVOs()
        )
    }

    private fun RentabilitySimulatorResponse.toFormulaVO(): FormulaVO {
        return FormulaVO(
            initialValue = formulaVariable?.initialValue ?: 0.0,
            depositValue = formulaVariable?.depositValue ?: 0.0,
            howLongValue = formulaVariable?.howLongValue ?: 0,
            rate = formulaVariable?.rate?.toDouble() ?: 0.0,
            workingDays = formulaVariable?.workingDays ?: 0,
            monthsYear = formulaVariable?.monthsYear ?: 0,
            deductTax = formulaVariable?.deductTax ?: 0.0
        )
    }

    private fun List<HubRentabilityResponse.TreeInfo>.toTreeItemVOs(): List<TreeInfoItemVO> {
        return map { it.toTreeItemVO() }
    }

    /**
     * Only message, amount and period are carried over; the order field of TreeInfo is dropped, so
     * items are placed only by their position in the list.
     */
    private fun HubRentabilityResponse.TreeInfo.toTreeItemVO(): TreeInfoItemVO {
        return TreeInfoItemVO(
            message = message ?: emptyString(),
            amount = amount ?: emptyString(),
            period = period ?: emptyString()
        )
    }

}
