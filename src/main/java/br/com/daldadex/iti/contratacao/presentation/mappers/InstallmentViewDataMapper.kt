/*
 * Converts installment options one to one into view data, keeping their order and selected flag;
 * an empty list maps to an empty list.
 */
package br.com.daldadex.iti.contratacao.presentation.mappers

import br.com.daldadex.iti.contratacao.data.dto.response.InstallmentResponse
import br.com.daldadex.iti.contratacao.presentation.model.InstallmentViewData

object InstallmentViewDataMapper {
    fun map(installments: List<InstallmentResponse>): List<InstallmentViewData> =
        installments.map { InstallmentViewData(it.value, it.quantity, it.isSelected) }
}
