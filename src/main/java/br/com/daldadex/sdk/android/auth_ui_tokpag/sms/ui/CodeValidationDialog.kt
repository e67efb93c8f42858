/*
 * Hosts the code validation flow in a full-screen dialog. A fresh dialog puts the SMS or WhatsApp
 * choice screen in its container, and that screen calls showSms or showWhatsApp, which swap in a
 * validation fragment. The caller sets phoneNumber, isTransactionalFlow and subscriber first,
 * because show hands their current values to each new fragment; a change made later doesn't reach
 * a fragment already shown.
 */
package br.com.daldadex.sdk.android.auth_ui_tokpag.sms.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import br.com.daldadex.sdk.android.auth_ui_tokpag.R
import br.com.daldadex.sdk.android.auth_ui_tokpag.sms.ui.sms.SmsFragment
import br.com.daldadex.sdk.android.auth_ui_tokpag.sms.ui.whatsapp.WhatsAppFragment
import br.com.daldadex.sdk.android.auth_ui_tokpag.theme.AuthUiThemeManager
import br.com.daldadex.sdk.android.auth_ui_tokpag.util.replaceFragment
import br.com.daldadex.sdk.android.authcore.BaseDialog
import br.com.daldadex.sdk.android.authcore.iti.model.AuthenticationResult
import br.com.daldadex.sdk.android.authcore.login.AuthenticatorSubscriber

/**
 * The full-screen dialog of the code validation: it opens on the choice of SMS or WhatsApp
 * ([CodeValidationMainFragment]) and then shows the chosen [BaseCodeValidation].
 */
class CodeValidationDialog : BaseDialog() {

    /**
     * Shown on the choice screen and handed to the validation fragment; it may stay null.
     */
    var phoneNumber: String? = null
    var isTransactionalFlow: Boolean = true
    var subscriber: AuthenticatorSubscriber<AuthenticationResult>? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val themeManager = AuthUiThemeManager.getInstance()
        return themeManager.checkDialogTheme(super.onCreateDialog(themeManager.dialogTheme))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.itausdkauth_dialog_code_validation, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation the fragment manager restores the child itself, so adding here again
        // would stack a second choice screen. commitNow makes the screen present at once.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.fragment_container, CodeValidationMainFragment())
                .commitNow()
        }
    }

    fun showSms() = show(SmsFragment.newInstance())

    fun showWhatsApp() = show(WhatsAppFragment())

    /**
     * The fields are set before the replace, so the fragment already has them when it is added.
     */
    private fun show(fragment: BaseCodeValidation) {
        fragment.onTokenAction = onActionListener
        fragment.subscriber = subscriber
        fragment.isTransactionalFlow = isTransactionalFlow
        fragment.phoneNumber = phoneNumber
        childFragmentManager.replaceFragment(fragment as Fragment, R.id.fragment_container)
    }
}
