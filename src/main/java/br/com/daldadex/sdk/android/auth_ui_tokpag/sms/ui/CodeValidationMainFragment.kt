/*
 * Shows the phone number the code will go to and two banners, SMS and WhatsApp. Each banner asks
 * the parent dialog to replace this screen with the matching validation screen. Both header
 * buttons leave the flow through the dialog's back action.
 */
package br.com.daldadex.sdk.android.auth_ui_tokpag.sms.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import br.com.daldadex.sdk.android.auth_ui_tokpag.R
import br.com.daldadex.sdk.android.auth_ui_tokpag.custom.HeaderListener
import br.com.daldadex.sdk.android.auth_ui_tokpag.custom.HeaderView
import com.daldadex.ids.components.IdsNotificationBanner

/** The first screen of the code validation: where to receive the code, by SMS or by WhatsApp. */
class CodeValidationMainFragment : Fragment(R.layout.itausdkauth_fragment_code_validation_main), HeaderListener {

    /**
     * Looked up on every read rather than kept, so it needs this fragment attached as a child of a
     * CodeValidationDialog; elsewhere requireParentFragment or the cast throws.
     */
    private val dialog: CodeValidationDialog
        get() = requireParentFragment() as CodeValidationDialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<HeaderView>(R.id.header).updateHeader(this)
        val phone = view.findViewById<IdsNotificationBanner>(R.id.btPhone)
        phone.setTitle(getString(R.string.itausdkauth_code_validation_phone))
        phone.description = dialog.phoneNumber
        view.findViewById<IdsNotificationBanner>(R.id.btReceiveSms).apply {
            setTitle(getString(R.string.itausdkauth_receive_sms))
            // The dialog is resolved when the banner is clicked, not when the listener is set.
            setSetNotificationBannerClickListener { dialog.showSms() }
        }
        view.findViewById<IdsNotificationBanner>(R.id.btReceiveWhatsApp).apply {
            setTitle(getString(R.string.itausdkauth_receive_whatsapp))
            setSetNotificationBannerClickListener { dialog.showWhatsApp() }
        }
    }

    override fun onLeftButtonPressed() {
        dialog.onBackPressed()
    }

    override fun onRightButtonPressed() {
        dialog.onBackPressed()
    }
}
