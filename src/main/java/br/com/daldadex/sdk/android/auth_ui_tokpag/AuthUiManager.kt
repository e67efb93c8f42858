/*
 * Turns each flow request of the auth client into a DialogFragment shown on BackendClient's
 * current activity, and holds the flags and listeners the client sets and reads back. Every screen
 * goes through show, which records it in currentDialog so that dismissDialog can close the latest
 * one. The code validation entry points all lead to showCodeValidation, the password ones to
 * showPassword, which reuses one PasswordDialog, and the errors to showError. Every flag setter
 * stores true only when its nullable argument is exactly true. When the current activity is not a
 * FragmentActivity, nothing is shown and none of the listeners handed to a dialog is ever called.
 */
package br.com.daldadex.sdk.android.auth_ui_tokpag

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import br.com.daldadex.sdk.android.auth_ui_tokpag.biometry.FacialBiometricsDialog
import br.com.daldadex.sdk.android.auth_ui_tokpag.biometry.ui.FacialBiometryDialog
import br.com.daldadex.sdk.android.auth_ui_tokpag.biometry.ui.states.FlowBiometry
import br.com.daldadex.sdk.android.auth_ui_tokpag.custom.BottomErrorDialog
import br.com.daldadex.sdk.android.auth_ui_tokpag.custom.NotificationDialog
import br.com.daldadex.sdk.android.auth_ui_tokpag.email.validateemailcode.ValidateEmailCodeDialog
import br.com.daldadex.sdk.android.auth_ui_tokpag.password.PasswordDialog
import br.com.daldadex.sdk.android.auth_ui_tokpag.sms.ui.CodeValidationDialog
import br.com.daldadex.sdk.android.auth_ui_tokpag.theme.AuthUiThemeManager
import br.com.daldadex.sdk.android.authcore.AuthBiometryFinish
import br.com.daldadex.sdk.android.authcore.AuthFlowManager
import br.com.daldadex.sdk.android.authcore.AuthType
import br.com.daldadex.sdk.android.authcore.BaseDialog
import br.com.daldadex.sdk.android.authcore.CallBackMeltatecHighRisk
import br.com.daldadex.sdk.android.authcore.FacialBiometryABTestingParameters
import br.com.daldadex.sdk.android.authcore.TokenErrorHandler
import br.com.daldadex.sdk.android.authcore.TokenUninstalledListener
import br.com.daldadex.sdk.android.authcore.card.model.TokenAppCardDTO
import br.com.daldadex.sdk.android.authcore.iti.ChangePasswordListener
import br.com.daldadex.sdk.android.authcore.iti.model.AuthenticationResult
import br.com.daldadex.sdk.android.authcore.login.AuthenticatorSubscriber
import br.com.daldadex.sdk.android.authcore.login.CardPassword
import br.com.daldadex.sdk.android.authcore.login.EletronicPassword
import br.com.daldadex.sdk.android.authcore.model.PhoneNumberDTO
import br.com.daldadex.sdk.android.authcore.model.TransactionHighRisk
import br.com.daldadex.sdk.android.authcore.theme.AuthThemeManager
import br.com.daldadex.sdk.android.core.BackendClient
import br.com.daldadex.sdk.android.core.model.UiModelDTO

/**
 * The screens of the authentication flows, as the auth client asks for them (the app hands it to
 * `AuthClient.builder().withAuthFlowManager(AuthUiManager.newInstance())`): code validation by SMS or
 * WhatsApp, the cellphone and email validators, the facial biometry, the electronic password and the
 * error and notification dialogs. Each is shown on the current activity (BackendClient's).
 *
 * The flows of the card password, the i-token installation, the CVV, the password web view, the
 * change of password and the fingerprint registration have no screen in this part.
 */
class AuthUiManager private constructor() : AuthFlowManager {

    /**
     * The last dialog passed to show. A new show overwrites it, so dismissDialog can close only
     * the most recent one. It stays set after a dialog dismisses itself, until the next show or
     * dismissDialog.
     */
    private var currentDialog: DialogFragment? = null
    /**
     * Starts empty, so getPrefixTags never returns null, even before setPrefixTags is called.
     */
    private var prefixTags: List<String> = emptyList()
    /**
     * Set by the auth client. finishUninstallTokenFlow reports success to it, and does nothing
     * while it is null.
     */
    private var uninstallFlowListener: TokenUninstalledListener? = null
    /**
     * This flag and the ones below are only stored and read back. None of them changes which
     * dialog this class shows.
     */
    private var callBiometricAuthPlugAndPlay = false
    private var facialBiometryEnabled = false
    private var pixFlow = false
    private var recoveryPasswordFlow = false
    private var callBackMeltatecHighRisk: CallBackMeltatecHighRisk? = null
    private var tokenLogonPj = false
    private var tokenLogonPf = false
    private var tokenLogonLight = false
    /**
     * One PasswordDialog for the whole life of the manager, created on first use by
     * getEletronicPasswordView or showPassword. Because of this, the view handed out and the
     * dialog shown are the same object, and showPassword can check isAdded on it.
     */
    private val passwordDialog by lazy { PasswordDialog() }

    // ===== code validation (SMS / WhatsApp) =====

    @Deprecated("Use initValidateCodeDialog")
    override fun initSMSDialog(phoneNumber: String?) = showCodeValidation(phoneNumber, true, null, null)

    /**
     * Opens the transactional code validation with this phone number, and the token action
     * receives the result.
     */
    @Deprecated("Use initValidateCodeDialog")
    override fun initSMSDialog(phoneNumber: String?, pinNumber: String?, onTokenAction: BaseDialog.OnTokenAction?) =
        showCodeValidation(phoneNumber, true, onTokenAction, null)

    /**
     * Only the phone number and the subscriber reach the dialog. The subscriber receives the
     * result.
     */
    @Deprecated("Use initValidateCodeDialog")
    override fun initSMSDialog(
        phoneNumber: String?,
        listener: AuthenticatorSubscriber<AuthenticationResult>?,
        finishAuthFlow: Boolean?,
        showCloseButton: Boolean?
    ) = showCodeValidation(phoneNumber, true, null, listener)

    /**
     * Opens the transactional code validation with no phone number, no token action and no
     * subscriber.
     */
    override fun initValidateCodeDialog(pinNumber: String?) = showCodeValidation(null, true, null, null)

    /**
     * Same dialog as the deprecated three-argument initSMSDialog, with the phone number and the
     * token action.
     */
    override fun initValidateCodeDialog(phoneNumber: String?, pinNumber: String?, onTokenAction: BaseDialog.OnTokenAction?) =
        showCodeValidation(phoneNumber, true, onTokenAction, null)

    /**
     * Only the subscriber reaches the dialog; the phone number is null.
     */
    override fun initValidateCodeDialog(
        pinNumber: String?,
        listener: AuthenticatorSubscriber<AuthenticationResult>?,
        finishAuthFlow: Boolean?,
        showCloseButton: Boolean?
    ) = showCodeValidation(null, true, null, listener)

    /** The fraud engine asks for a code of the transaction: its answer goes to [onTokenAction]. */
    override fun initMotorFlow(
        tokenErrorHandler: TokenErrorHandler?,
        onTokenAction: BaseDialog.OnTokenAction?,
        finishAuthFlow: Boolean?,
        showCloseButton: Boolean?
    ) = showCodeValidation(null, true, onTokenAction, null)

    /**
     * Opens the same transactional dialog as initMotorFlow, and the token action receives the
     * code.
     */
    override fun initMeltatecMotorFlow(
        tokenErrorHandler: TokenErrorHandler?,
        onTokenAction: BaseDialog.OnTokenAction?,
        cardNumber: String?
    ) = showCodeValidation(null, true, onTokenAction, null)

    // ===== validators (the code proves the cellphone or email is the user's) =====

    override fun initSmsValidator(mapParams: HashMap<String, String>?) =
        showCodeValidation(mapParams?.values?.joinToString(""), false, null, null)

    /**
     * Non-transactional: the code proves the number is the user's, which is not the confirmation
     * of a transaction.
     */
    override fun initCellphoneValidator(cellphone: String?) = showCodeValidation(cellphone, false, null, null)

    /**
     * Joins the non-null parts with no separator. For example, ddi "1", ddd null and cellphone
     * "234" give "1234". If all three are null, the dialog gets an empty string, not null.
     */
    override fun initCellphoneValidator(ddi: String?, ddd: String?, cellphone: String?) =
        showCodeValidation(listOfNotNull(ddi, ddd, cellphone).joinToString(""), false, null, null)

    override fun initEmailValidator(email: String?) {
        // A null email reaches the dialog as an empty string.
        show(ValidateEmailCodeDialog().apply { this.email = email.orEmpty() })
    }

    // ===== facial biometry =====

    override fun initFacialBiometry(login: String?, setInsetSearchOn: Boolean?, onTokenAction: BaseDialog.OnTokenAction?) {
        // Non-transactional biometry of this login. The token action is attached only when it is
        // non-null.
        show(FacialBiometricsDialog.newInstance(login, FlowBiometry.NON_TRANSACTIONAL).apply {
            onTokenAction?.let { setOnTokenAction(it) }
        })
    }

    override fun initFacialBiometryAuthentication(login: String?, onTokenAction: BaseDialog.OnTokenAction?) {
        // Same dialog as initFacialBiometry above, but in the transactional flow.
        show(FacialBiometricsDialog.newInstance(login, FlowBiometry.TRANSACTIONAL).apply {
            onTokenAction?.let { setOnTokenAction(it) }
        })
    }

    override fun initFacialBiometricsHighRisk(transactionHighRisk: TransactionHighRisk?, authBiometryFinish: AuthBiometryFinish?) {
        // Transactional biometry with no biometric id, and no token action is attached.
        show(FacialBiometricsDialog.newInstance(null, FlowBiometry.TRANSACTIONAL))
    }

    override fun initFacialBiometry(
        showHelp: Boolean?,
        attempts: Int,
        clearPasswordErrorLines: Boolean?,
        fromStorage: Boolean?,
        facialBiometryABTestingParameters: FacialBiometryABTestingParameters?
    ) {
        // Shows FacialBiometryDialog, which is not FacialBiometricsDialog, and passes it only the
        // A/B testing parameters.
        show(FacialBiometryDialog.newInstance(facialBiometryABTestingParameters, null))
    }

    /**
     * Delegates to the five-argument overload with null A/B testing parameters.
     */
    override fun initFacialBiometry(showHelp: Boolean?, attempts: Int, clearPasswordErrorLines: Boolean?, fromStorage: Boolean?) =
        initFacialBiometry(showHelp, attempts, clearPasswordErrorLines, fromStorage, null)

    override fun setFacialBiometryEnable(isFacialBiometryEnabled: Boolean?) {
        // A null argument counts as false.
        facialBiometryEnabled = isFacialBiometryEnabled == true
    }

    override fun isFacialBiometryEnabled(): Boolean = facialBiometryEnabled

    override fun setCallBiometricAuthPlugAndPlay(isCallBiometricAuthPlugAndPlay: Boolean?) {
        callBiometricAuthPlugAndPlay = isCallBiometricAuthPlugAndPlay == true
    }

    override fun isCallBiometricAuthPlugAndPlay(): Boolean = callBiometricAuthPlugAndPlay

    // ===== password =====

    override fun getEletronicPasswordView(): EletronicPassword = passwordDialog

    /**
     * This password entry point and the three below all end in showPassword with their token
     * action.
     */
    override fun initPasswordFlow(onTokenAction: BaseDialog.OnTokenAction?, passwordLegth: Int?) = showPassword(onTokenAction)

    override fun initPasswordFlow(bankId: String?, onTokenAction: BaseDialog.OnTokenAction?, passwordLegth: Int?) =
        showPassword(onTokenAction)

    override fun initItiPasswordFlow(
        onTokenAction: BaseDialog.OnTokenAction?,
        passwordLegth: Int?,
        cardNumber: String?,
        mPasswordCallType: Int
    ) = showPassword(onTokenAction)

    override fun initPasswordWebviewFlow(onTokenAction: BaseDialog.OnTokenAction?, passwordLegth: Int?, bankId: String?) =
        showPassword(onTokenAction)

    /**
     * Closes currentDialog. That is the password dialog only if it was the last dialog shown.
     */
    override fun dismissWebviewPassword() = dismissDialog()

    override fun getPasswordForWebview(): String? = null

    override fun getCardPasswordView(pinNumber: Any?, showTokenMenu: Any?, hint: Any?): CardPassword? = null

    override fun initCvvFlow(pinNumber: String?, onTokenAction: BaseDialog.OnTokenAction?) {
    }

    override fun initTokenFlow(onTokenAction: BaseDialog.OnTokenAction?, uiModel: UiModelDTO?, displayName: String?) {
    }

    override fun initLoginPassword(token: String?, registerOnline: Boolean?) {
    }

    override fun initChangePassword(
        showHelp: Boolean?,
        clearPasswordErrorLines: Boolean?,
        fromStorage: Boolean?,
        changePasswordListener: ChangePasswordListener?
    ) {
    }

    override fun initRegisterFingerprint(listener: AuthenticatorSubscriber<AuthenticationResult>?) {
    }

    override fun isRecoveryPasswordFlow(): Boolean = recoveryPasswordFlow

    override fun setRecoveryPasswordFlow(isRecoveryPasswordFlow: Boolean?) {
        recoveryPasswordFlow = isRecoveryPasswordFlow == true
    }

    // ===== errors and notifications =====

    override fun initGenericNotification(listener: AuthenticatorSubscriber<AuthenticationResult>?, finishAuthFlow: Boolean) {
        val dialog = NotificationDialog()
        // The listener gets onSuccess for every button, and the outcome is carried in
        // AuthenticationResult. The primary button gives RESULT_SUCCESS, the secondary
        // RESULT_FAILURE, and close RESULT_FAILURE with TYPE_CANCELLED.
        dialog.setListener(object : NotificationDialog.NotificationDialogListener {
            override fun onPrimaryButtonClick() = finish(AuthenticationResult.RESULT_SUCCESS, null)

            override fun onSecondaryButtonClick() = finish(AuthenticationResult.RESULT_FAILURE, null)

            override fun onCloseButtonClick() = finish(AuthenticationResult.RESULT_FAILURE, AuthenticationResult.TYPE_CANCELLED)

            private fun finish(result: String, type: String?) {
                // Dismissing with state loss allowed means a click that comes after the activity
                // saved its state does not throw.
                dialog.dismissAllowingStateLoss()
                listener?.onSuccess(AuthenticationResult(result, type))
            }
        })
        show(dialog)
    }

    override fun initGenericError(
        listener: AuthenticatorSubscriber<AuthenticationResult>?,
        message: String?,
        showBackOnInitialScreen: Boolean,
        finishAuthFlow: Boolean
    ) {
        // The listener's onError runs only once the user closes the error sheet, and it gets the
        // message wrapped in an IllegalStateException.
        showError(message) { listener?.onError(IllegalStateException(message)) }
    }

    /**
     * Shows the same error sheet, with nothing to run when it is closed.
     */
    override fun onError(error: String?) = showError(error) {}

    override fun dismissDialog() {
        currentDialog?.dismissAllowingStateLoss()
        // Clearing the field makes a second call do nothing.
        currentDialog = null
    }

    // ===== theme and tracker =====

    override fun changeTheme(onlyPalette: Boolean) {
        // Hands the theme manager's current token theme back to its own setter.
        AuthUiThemeManager.getInstance().setTokenTheme(AuthUiThemeManager.getInstance().tokenTheme)
    }

    override fun getThemeManager(): AuthThemeManager = AuthUiThemeManager.getInstance()

    override fun getPrefixTags(): List<String> = prefixTags

    override fun setPrefixTags(vararg prefixTags: String) {
        // The vararg array is copied into a list, so later changes to the caller's array do not
        // show up here.
        this.prefixTags = prefixTags.toList()
    }

    override fun getAuthType(): AuthType? = null

    override fun sendMobileEvents() {
    }

    // ===== i-token =====

    override fun finishInstallTokenFlow() {
    }

    override fun finishUninstallTokenFlow() {
        // Safe call: with no listener set, finishing the uninstall flow has no effect.
        uninstallFlowListener?.uninstalledWithSuccess()
    }

    override fun getUninstallFlowListener(): TokenUninstalledListener? = uninstallFlowListener

    override fun setUninstallFlowListener(uninstallFlowListener: TokenUninstalledListener?) {
        this.uninstallFlowListener = uninstallFlowListener
    }

    override fun validateDeviceNoHaveToken() {
    }

    override fun initInstallTokenFlow(phoneNumber: PhoneNumberDTO?) {
    }

    override fun initUninstallTokenFlow() {
    }

    override fun initInstallTokenCitiFlow(isPasswordSixDigitsOrCvv: Boolean?, pinNumber: String?) {
    }

    override fun showInstallationSuccess(tokenAppCardDTO: TokenAppCardDTO?) {
    }

    override fun setTokenLogonPj(isToken: Boolean?) {
        tokenLogonPj = isToken == true
    }

    override fun isTokenLogonPj(): Boolean = tokenLogonPj

    override fun setTokenLogonPf(isToken: Boolean?) {
        tokenLogonPf = isToken == true
    }

    override fun isTokenLogonPf(): Boolean = tokenLogonPf

    override fun setTokenLogonLight(isToken: Boolean?) {
        tokenLogonLight = isToken == true
    }

    override fun isTokenLogonLight(): Boolean = tokenLogonLight

    // ===== other flags =====

    @Deprecated("Deprecated in AuthFlowManager")
    override fun setPixFLow(isPixFLow: Boolean?) {
        pixFlow = isPixFLow == true
    }

    @Deprecated("Deprecated in AuthFlowManager")
    override fun getPixFLow(): Boolean = pixFlow

    override fun setCallBackMeltatecHighRisk(callBackMeltatecHighRisk: CallBackMeltatecHighRisk?) {
        this.callBackMeltatecHighRisk = callBackMeltatecHighRisk
    }

    override fun getCallBackMeltatecHighRisk(): CallBackMeltatecHighRisk? = callBackMeltatecHighRisk

    // ===== showing =====

    private fun showCodeValidation(
        phoneNumber: String?,
        transactional: Boolean,
        onTokenAction: BaseDialog.OnTokenAction?,
        subscriber: AuthenticatorSubscriber<AuthenticationResult>?
    ) {
        // Each call builds a fresh CodeValidationDialog. A true transactional flag comes from the
        // fraud engine and SMS entry points, false from the validators.
        show(CodeValidationDialog().apply {
            this.phoneNumber = phoneNumber
            this.isTransactionalFlow = transactional
            this.subscriber = subscriber
            // With no token action, the dialog gets no listener from here. Only the subscriber, if
            // any, learns the result.
            onTokenAction?.let { setListener(it) }
        })
    }

    private fun showPassword(onTokenAction: BaseDialog.OnTokenAction?) {
        // The listener is replaced before the isAdded check. So a second request while the dialog
        // is showing only changes who gets the result, and the dialog is not shown twice.
        onTokenAction?.let { passwordDialog.setListener(it) }
        if (passwordDialog.isAdded) return
        show(passwordDialog)
    }

    private fun showError(message: String?, onDone: () -> Unit) {
        // Checked before the sheet is built because the title string is read from the activity.
        // Without a FragmentActivity, onDone never runs.
        val activity = BackendClient.currentActivity() as? FragmentActivity ?: return
        val dialog = BottomErrorDialog()
        // The title is always the generic error title. A null message leaves the subtitle null.
        dialog.arguments = Bundle().apply {
            putString(BottomErrorDialog.KEY_TITLE, activity.getString(R.string.itausdkauth_generic_error_title))
            putString(BottomErrorDialog.KEY_SUBTITLE, message)
        }
        // Both buttons close the sheet the same way, so the caller cannot tell a button tap from a
        // close.
        dialog.setListener(object : BottomErrorDialog.ErrorDialogListener {
            override fun onErrorDialogButtonClick() = close()

            override fun onCloseButtonClick() = close()

            private fun close() {
                dialog.dismissAllowingStateLoss()
                onDone()
            }
        })
        show(dialog)
    }

    private fun show(dialog: DialogFragment) {
        // With no FragmentActivity, the dialog is dropped and currentDialog keeps its earlier
        // value.
        val activity = BackendClient.currentActivity() as? FragmentActivity ?: return
        currentDialog = dialog
        // The tag is the simple class name, so dialogs of the same class share a tag in the
        // fragment manager.
        dialog.show(activity.supportFragmentManager, dialog.javaClass.simpleName)
    }

    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so concurrent first calls still get a single
         * manager.
         */
        private val manager by lazy { AuthUiManager() }

        /** The manager of the authentication screens (one for the app). */
        @JvmStatic
        fun newInstance(): AuthUiManager = manager
    }
}
