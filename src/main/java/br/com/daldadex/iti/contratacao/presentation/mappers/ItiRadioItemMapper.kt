package br.com.daldadex.iti.contratacao.presentation.mappers

import br.com.daldadex.iti.contratacao.presentation.model.InstallmentViewData
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toCurrency
import com.elrerix.itiradiogroup.ItiRadioItem

object ItiRadioItemMapper {
    /** One radio item an installment, its id the installment's index: "<quantity><label> <value>". */
    fun toRadioItems(installments: List<InstallmentViewData>, label: String): List<ItiRadioItem> =
        installments.mapIndexed { index, installment ->
            ItiRadioItem(index, "${installment.getQuantity()}$label ${installment.getValue().toCurrency()}")
        }
}
