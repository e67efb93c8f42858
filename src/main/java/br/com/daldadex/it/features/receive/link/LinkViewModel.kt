package br.com.daldadex.it.features.receive.link

import androidx.lifecycle.MutableLiveData
import br.com.daldadex.it.model.domain.qrcode.QrCodeResponse
import br.com.daldadex.it.model.usecases.QrCodeUseCase
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.extensions.formatCurrency
import com.daldadex.iti.core.extensions.moneyToDouble

/**
 * The payment link tab: with link v2 the receive feature's link screens make the link; else the
 * backend's QR code answer carries it.
 */
class LinkViewModel(
    private val qrCodeUseCase: QrCodeUseCase,
    val isLinkV2Enabled: Boolean
) : BaseViewModel() {

    val link: MutableLiveData<StateResponse<QrCodeResponse>> = MutableLiveData()

    /** The typed value as the link screens read it ("R$ x,yy"), or null for a link without value. */
    fun linkValue(typed: String?): String? {
        val amount = typed.moneyToDouble()
        return if (amount > 0.0) amount.formatCurrency() else null
    }

    fun requestLink(typed: String?) {
        val amount = typed.moneyToDouble()
        disposables.add(qrCodeUseCase.requestQrCode(link, if (amount > 0.0) amount else null))
    }
}
