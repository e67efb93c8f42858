/*
 * Holds a balance, a toggle flag, a set of text labels, a FormulaVO and a list of TreeInfoItemVO
 * items, with equals, hashCode and toString written out by hand over all twelve properties.
 * Because equals and hashCode read the same properties, instances that compare equal hash alike,
 * provided FormulaVO and TreeInfoItemVO keep their own pair consistent.
 */
package br.com.daldadex.iti.rentability.domain.vo

class SimulatorV0(
    val balanceAvaliable: Double,
    val toggleSimulator: Boolean,
    val title: String,
    val subTitle: String,
    val warningTitle: String,
    val warningMessage: String,
    val yieldBoxTitle: String,
    val yieldBalanceBoxTitle: String,
    val cashinButtonLabel: String,
    val checkBox: String,
    val formulaVariable: FormulaVO,
    val treeInfo: List<TreeInfoItemVO>
) {


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SimulatorV0) return false

        // compareTo uses Double's total ordering rather than IEEE ==, so NaN equals NaN and 0.0
        // differs from -0.0; this agrees with the bit-based hashCode of the balance.
        if (balanceAvaliable.compareTo(other.balanceAvaliable) != 0) return false
        if (toggleSimulator != other.toggleSimulator) return false
        if (title != other.title) return false
        if (subTitle != other.subTitle) return false
        if (warningTitle != other.warningTitle) return false
        if (warningMessage != other.warningMessage) return false
        if (yieldBoxTitle != other.yieldBoxTitle) return false
        if (yieldBalanceBoxTitle != other.yieldBalanceBoxTitle) return false
        if (cashinButtonLabel != other.cashinButtonLabel) return false
        if (checkBox != other.checkBox) return false
        if (formulaVariable != other.formulaVariable) return false
        // List equality checks the items pairwise in order, so the same items in another order are
        // unequal.
        if (treeInfo != other.treeInfo) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 before adding the next hash, so swapping two titles' values
        // changes the result.
        var result = balanceAvaliable.hashCode()
        // The flag contributes 1 for true and 0 for false.
        result = 31 * result + (if (toggleSimulator) 1 else 0)
        result = 31 * result + title.hashCode()
        result = 31 * result + subTitle.hashCode()
        result = 31 * result + warningTitle.hashCode()
        result = 31 * result + warningMessage.hashCode()
        result = 31 * result + yieldBoxTitle.hashCode()
        result = 31 * result + yieldBalanceBoxTitle.hashCode()
        result = 31 * result + cashinButtonLabel.hashCode()
        result = 31 * result + checkBox.hashCode()
        result = 31 * result + formulaVariable.hashCode()
        result = 31 * result + treeInfo.hashCode()
        return result
    }

    override fun toString(): String {
        return "SimulatorV0(balanceAvaliable=$balanceAvaliable, toggleSimulator=$toggleSimulator, title=$title, subTitle=$subTitle, warningTitle=$warningTitle, warningMessage=$warningMessage, yieldBoxTitle=$yieldBoxTitle, yieldBalanceBoxTitle=$yieldBalanceBoxTitle, cashinButtonLabel=$cashinButtonLabel, checkBox=$checkBox, formulaVariable=$formulaVariable, treeInfo=$treeInfo)"
    }

}
