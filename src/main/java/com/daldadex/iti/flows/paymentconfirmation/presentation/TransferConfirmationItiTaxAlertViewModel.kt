package com.daldadex.iti.flows.paymentconfirmation.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.daldadex.iti.pix.core.data.dto.Fee
import br.com.daldadex.iti.pix.core.data.dto.PaymentMethodVO
import com.daldadex.iti.core.base.BaseViewModel

/** Warns, on the confirmation, that the chosen payment method charges iti's fee. */
class TransferConfirmationItiTaxAlertViewModel : BaseViewModel() {

    private val taxAlertLiveData = MutableLiveData<Fee?>()

    /** The fee to warn about; null when the chosen method charges none. */
    val taxAlert: LiveData<Fee?> get() = taxAlertLiveData

    fun checkTax(paymentMethod: PaymentMethodVO?) {
        taxAlertLiveData.value = paymentMethod?.fee?.takeIf { (it.value ?: 0.0) > 0.0 }
    }
}
