/*
 * Lets the user type an optional value, then opens the account's QR code screen with it. A tap on
 * the generate button passes the typed text to the view model, which returns a formatted value or
 * null. openQrCode then picks the Pix or the iti screen from the host's QR code info and sends the
 * info and the value as extras.
 */
package br.com.daldadex.it.features.receive.value

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import br.com.daldadex.it.R
import br.com.daldadex.it.features.receive.ReceiveActivity
import com.daldadex.iti.core.base.BaseCoreFragment
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.features.receive.domain.model.QRCodeInfoBO
import com.daldadex.iti.features.receive.domain.types.QRCodeType
import com.daldadex.iti.features.receive.presentation.generatedqrcode.GenerateQrCodePixActivity
import com.daldadex.iti.features.receive.presentation.generatedqrcode.GeneratedQRCodeItiActivity
import javax.inject.Inject

/**
 * The QR code tab: the value to receive (optional), then the account's QR code (Pix or iti) with
 * that value.
 */
class QrCodeValueFragment : BaseCoreFragment(R.layout.fragment_qr_code_value) {

    /**
     * Lateinit: reading it before injection throws.
     */
    @Inject
    lateinit var viewModel: QrCodeValueViewModel

    @Inject
    lateinit var router: ModularizationRouter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val input = view.findViewById<EditText>(R.id.qrCodeValueInput)
        view.findViewById<Button>(R.id.qrCodeValueGenerate).setOnClickListener {
            // A blank or zero entry becomes null, so the opened screen gets a code without a
            // value.
            openQrCode(viewModel.transferValue(input.text.toString()))
        }
    }

    private fun openQrCode(transferValue: String?) {
        // Outside ReceiveActivity, or when that activity has no info, a default QRCodeInfoBO is
        // sent.
        val info = (activity as? ReceiveActivity)?.qrCodeInfo ?: QRCodeInfoBO()
        // Only a PIX type opens the Pix screen; every other type, null included, opens the iti
        // one.
        val screen = if (info.type == QRCodeType.PIX) GenerateQrCodePixActivity::class.java else GeneratedQRCodeItiActivity::class.java
        startActivity(
            Intent(requireContext(), screen)
                .putExtra(KEY_QR_CODE_INFO, info)
                .putExtra(KEY_TRANSFER_VALUE, transferValue)
        )
    }

    /**
     * The extra names that carry the info and the value to the opened screen.
     */
    companion object {
        const val KEY_QR_CODE_INFO = "keyQRCodeInfo"
        const val KEY_TRANSFER_VALUE = "keyTransferValue"
    }
}
