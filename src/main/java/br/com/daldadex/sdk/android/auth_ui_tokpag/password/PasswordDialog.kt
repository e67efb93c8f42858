package br.com.daldadex.sdk.android.auth_ui_tokpag.password

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import br.com.daldadex.sdk.android.auth_ui_tokpag.custom.HeaderListener
import br.com.daldadex.sdk.android.auth_ui_tokpag.databinding.ItausdkauthFragmentSoftKeyboardPasswordBinding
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

    private var callback: EletronicPassword.Callback? = null
    private var screenCallback: EletronicPasswordCallback? = null
    private var binding: ItausdkauthFragmentSoftKeyboardPasswordBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val themeManager = AuthUiThemeManager.getInstance()
        return themeManager.checkDialogTheme(super.onCreateDialog(themeManager.dialogTheme))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ItausdkauthFragmentSoftKeyboardPasswordBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        loading = binding.progressView
        binding.progressView.hide()
        binding.header.updateHeader(this)
        binding.editTextPassword.onPasswordFilled = { password ->
            showLoading()
            callback?.confirm(password)
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun show() {
        val activity = BackendClient.currentActivity() as? FragmentActivity ?: return
        show(activity.supportFragmentManager, TAG)
    }

    override fun requestFocus() {
        binding?.editTextPassword?.requestFocus()
    }

    override fun setCallback(callback: EletronicPassword.Callback) {
        this.callback = callback
    }

    override fun setScreenCallback(callback: EletronicPasswordCallback) {
        screenCallback = callback
    }

    override fun onBackPressed() {
        screenCallback?.onDismissEletronicPassword()
        super.onBackPressed()
    }

    override fun onLeftButtonPressed() = onBackPressed()

    override fun onRightButtonPressed() = onBackPressed()

    companion object {
        const val TAG = "PasswordDialog"
    }
}
