package br.com.daldadex.iti.openfinancecentral.presentation.timelinedetails.mapper

import br.com.daldadex.iti.openfinancecentral.domain.entity.vo.timelinedetailsvo.AmountVO
import br.com.daldadex.iti.openfinancecentral.presentation.components.customviews.charges.ChargesView
import br.com.daldadex.iti.openfinancecentral.utils.extensions.formatCurrency

/**
 * A QR code charge's amounts as the charges view shows them, each in reais; absent ones stay null.
 */
fun AmountVO.mapToChargesViewVo() = ChargesView.ChargesViewVo(
    original = original?.formatCurrency(),
    interest = interest?.formatCurrency(),
    fine = fine?.formatCurrency(),
    discount = discount?.formatCurrency(),
    reduction = reduction?.formatCurrency(),
    total = total?.formatCurrency()
)
