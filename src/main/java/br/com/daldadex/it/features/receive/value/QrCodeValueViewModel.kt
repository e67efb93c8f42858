package br.com.daldadex.it.features.receive.value

import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.extensions.formatCurrency
import com.daldadex.iti.core.extensions.moneyToDouble

/**
 * The value typed for the QR code: a value above zero goes on the code as "R$ x,yy"; none (or zero)
 * makes a code without a value.
 */
class QrCodeValueViewModel : BaseViewModel() {

    fun transferValue(typed: String?): String? {
        val amount = typed.moneyToDouble()
        return if (amount > 0.0) amount.formatCurrency() else null
    }
}
