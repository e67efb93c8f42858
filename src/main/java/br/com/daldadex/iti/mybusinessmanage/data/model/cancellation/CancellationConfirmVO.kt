/*
 * Holds the content of a cancellation confirmation screen: title, description, detail entries,
 * optional cancellation information, optional insufficient-funds data and buttons. Equality and
 * hashing both use all six fields, so instances built from the same data compare equal.
 */
package br.com.daldadex.iti.mybusinessmanage.data.model.cancellation

import br.com.daldadex.iti.mybusinessmanage.data.model.ButtonVO

class CancellationConfirmVO(
    val title: String,
    val description: String,
    val screenDetailsVO: List<CancellationScreenDetailsVO>,
    val cancellationInformation: CancellationInformationVO?,
    val insufficientFunds: CancellationInsufficientFundsVO?,
    val buttons: List<ButtonVO>
) {

    /**
     * Folds the six fields in declaration order, multiplying by 31 at each step; equals compares
     * the same fields, so equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (screenDetailsVO?.hashCode() ?: 0)
        result = 31 * result + (cancellationInformation?.hashCode() ?: 0)
        result = 31 * result + (insufficientFunds?.hashCode() ?: 0)
        result = 31 * result + (buttons?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CancellationConfirmVO) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (screenDetailsVO != other.screenDetailsVO) return false
        // A null cancellationInformation or insufficientFunds equals only another null, since ==
        // on nullable values checks for null first.
        if (cancellationInformation != other.cancellationInformation) return false
        if (insufficientFunds != other.insufficientFunds) return false
        if (buttons != other.buttons) return false
        return true
    }

    override fun toString(): String {
        return "CancellationConfirmVO(title=$title, description=$description, screenDetailsVO=$screenDetailsVO, cancellationInformation=$cancellationInformation, insufficientFunds=$insufficientFunds, buttons=$buttons)"
    }

}
