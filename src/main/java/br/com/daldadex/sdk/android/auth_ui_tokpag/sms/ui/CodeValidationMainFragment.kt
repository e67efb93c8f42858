package br.com.daldadex.sdk.android.auth_ui_tokpag.sms.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import br.com.daldadex.sdk.android.auth_ui_tokpag.R
import br.com.daldadex.sdk.android.auth_ui_tokpag.custom.HeaderListener
import br.com.daldadex.sdk.android.auth_ui_tokpag.databinding.ItausdkauthFragmentCodeValidationMainBinding

/** The first screen of the code validation: where to receive the code, by SMS or by WhatsApp. */
class CodeValidationMainFragment : Fragment(), HeaderListener {

    private val dialog: CodeValidationDialog
        get() = requireParentFragment() as CodeValidationDialog

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ItausdkauthFragmentCodeValidationMainBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = ItausdkauthFragmentCodeValidationMainBinding.bind(view)
        binding.header.updateHeader(this)
        binding.btPhone.setTitle(getString(R.string.itausdkauth_code_validation_phone))
        binding.btPhone.description = dialog.phoneNumber
        binding.btReceiveSms.setTitle(getString(R.string.itausdkauth_receive_sms))
        binding.btReceiveWhatsApp.setTitle(getString(R.string.itausdkauth_receive_whatsapp))
        binding.btReceiveSms.setSetNotificationBannerClickListener { dialog.showSms() }
        binding.btReceiveWhatsApp.setSetNotificationBannerClickListener { dialog.showWhatsApp() }
    }

    override fun onLeftButtonPressed() {
        dialog.onBackPressed()
    }

    override fun onRightButtonPressed() {
        dialog.onBackPressed()
    }
}
