/*
 * Turns proposals into one InstallmentSelectionRow.DataModel, with one InstallmentModel per
 * proposal that keeps its installment number and value, in the original order.
 */
package br.com.daldadex.iti.reinsertion.domain.map

import br.com.daldadex.iti.reinsertion.domain.model.response.Proposal
import br.com.daldadex.iti.reinsertion.ui.customviews.InstallmentSelectionRow

fun List<Proposal>.toDataModel() = InstallmentSelectionRow.DataModel(
    map {
        InstallmentSelectionRow.InstallmentModel(
            it.installmentNumber, it.installmentValue
        )
    })
