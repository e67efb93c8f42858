/*
 * Implements EletronicPassword, so other code drives it by setting its callbacks, showing it on
 * the current activity and moving focus to the input. Once its view exists, the header's two
 * buttons and the system back all leave through onBackPressed. When AuthEditText reports all six
 * digits, the dialog shows its loading and hands the password to the confirm callback.
 */
package br.com.daldadex.sdk.android.auth_ui_tokpag.password

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import br.com.daldadex.sdk.android.auth_ui_tokpag.custom.HeaderListener
import br.com.daldadex.sdk.android.auth_ui_tokpag.R
import br.com.daldadex.sdk.android.auth_ui_tokpag.custom.AuthEditText
import br.com.daldadex.sdk.android.auth_ui_tokpag.custom.HeaderView
import br.com.daldadex.sdk.android.auth_ui_tokpag.custom.ProgressView
import br.com.daldadex.sdk.android.auth_ui_tokpag.theme.AuthUiThemeManager
import br.com.daldadex.sdk.android.authcore.BaseDialog
import br.com.daldadex.sdk.android.authcore.login.EletronicPassword
import br.com.daldadex.sdk.android.authcore.login.EletronicPasswordCallback
import br.com.daldadex.sdk.android.core.BackendClient

/**
 * The electronic password screen: the typed password goes to the [EletronicPassword.Callback];
 * closing it tells the screen callback and the token listener ([BaseDialog.CANCELED]).
 */
class PasswordDialog : BaseDialog(), EletronicPassword, HeaderListener {

    /**
     * Receives the typed password; it must be set before the user finishes typing, or the password
     * goes nowhere.
     */
    private var callback: EletronicPassword.Callback? = null
    /**
     * Told when the user leaves the screen.
     */
    private var screenCallback: EletronicPasswordCallback? = null
    /**
     * Held only while the view exists, so requestFocus can reach it.
     */
    private var passwordInput: AuthEditText? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val themeManager = AuthUiThemeManager.getInstance()
        return themeManager.checkDialogTheme(super.onCreateDialog(themeManager.dialogTheme))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.itausdkauth_fragment_soft_keyboard_password, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val progressView = view.findViewById<ProgressView>(R.id.progress_view)
        progressView.hide()
        // The progress view starts hidden and is handed to the base as loading, so the base's
        // showLoading and hideLoading act on it.
        loading = progressView
        view.findViewById<HeaderView>(R.id.header).updateHeader(this)
        val input = view.findViewById<AuthEditText>(R.id.edit_text_password)
        passwordInput = input
        // Called only once every field holds a digit; the loading stays up while the callback
        // confirms the password.
        input.onPasswordFilled = { password ->
            showLoading()
            callback?.confirm(password)
        }
    }

    override fun onDestroyView() {
        // Dropped with the view, so a later requestFocus does nothing instead of touching a
        // destroyed view.
        passwordInput = null
        super.onDestroyView()
    }

    override fun show() {
        // Nothing is shown when the current activity is missing or is not a FragmentActivity;
        // otherwise the dialog is added under TAG.
        val activity = BackendClient.currentActivity() as? FragmentActivity ?: return
        show(activity.supportFragmentManager, TAG)
    }

    override fun requestFocus() {
        passwordInput?.requestFocus()
    }

    override fun setCallback(callback: EletronicPassword.Callback) {
        this.callback = callback
    }

    override fun setScreenCallback(callback: EletronicPasswordCallback) {
        screenCallback = callback
    }

    override fun onBackPressed() {
        // The screen callback is told before the base's own back handling runs.
        screenCallback?.onDismissEletronicPassword()
        super.onBackPressed()
    }

    /**
     * Back and close behave the same way.
     */
    override fun onLeftButtonPressed() = onBackPressed()

    override fun onRightButtonPressed() = onBackPressed()

    companion object {
        const val TAG = "PasswordDialog"
    }
}
