package br.com.daldadex.it.features.receive

import androidx.lifecycle.MutableLiveData
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.postError
import com.daldadex.iti.core.postSuccess
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.features.receive.domain.model.BankInfoBO
import com.daldadex.iti.features.receive.domain.model.QRCodeInfoBO
import com.daldadex.iti.features.receive.domain.usecase.GetQRCodeInfoUseCase

/**
 * The receive screen's model: which QR code the account generates (iti or Pix, asked for the
 * session's account) and the toggles that pick the link and contacts screens.
 */
class ReceiveViewModel(
    val isLinkV2Enabled: Boolean,
    private val getQRCodeInfoUseCase: GetQRCodeInfoUseCase,
    val isContactsV2Enabled: Boolean
) : BaseViewModel() {

    val qrCodeInfo: MutableLiveData<StateResponse<QRCodeInfoBO>> = MutableLiveData()

    fun fetchQRCodeInfo() {
        val account = SessionUtil.currentUser().bankAccount
        val params = BankInfoBO(account?.bankNumber, account?.agency, account?.accountNumber, account?.accountDigit)
        qrCodeInfo.value = StateLoading()
        disposables.add(
            getQRCodeInfoUseCase.execute(params)
                .subscribe({ qrCodeInfo.postSuccess(it) }, { qrCodeInfo.postError(it) })
        )
    }
}
