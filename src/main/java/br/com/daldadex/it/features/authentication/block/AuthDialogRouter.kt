/*
 * Maps authentication outcomes onto bottom message dialogs shown over the caller's activity. Each
 * public method takes the activity, fragment manager and listener on every call and, where it
 * branches, picks a path from one boolean flag before handing off to a private builder. Before any
 * dialog is shown, every path records tracking, through LoginTrackingViewModel, an inherited
 * AuthAdobeTracker hook, or both. The object holds no state of its own. Three public entry points
 * send their false branch to the same CnpjNotAllowedDialog, which never receives the caller's
 * MessageDialogListener.
 */
package br.com.daldadex.it.features.authentication.block

import android.app.Activity
import androidx.fragment.app.FragmentManager
import br.com.daldadex.it.R
import br.com.daldadex.it.features.authentication.AuthAdobeTracker
import br.com.daldadex.it.features.authentication.login.LoginTrackingViewModel
import br.com.daldadex.it.features.authentication.login.dialog.CnpjNotAllowedDialog
import br.com.daldadex.iti.sdk.customviews.dialog.BottomMessageDialogConfigFluxControllerDTO
import br.com.daldadex.iti.sdk.customviews.dialog.BottomMessageDialogConfigTextsDTO
import br.com.daldadex.iti.sdk.customviews.dialog.showBottomMessageDialog
import br.com.daldadex.iti.sdk.customviews.error.MessageDialogListener

/**
 * A singleton that implements AuthAdobeTracker, so the hooks called below, such as onLoginFailed
 * and onTokenExpired, run on this object.
 */
object AuthDialogRouter : AuthAdobeTracker {
    /**
     * A true isException shows the CPF-not-found dialog. A false value shows CnpjNotAllowedDialog,
     * and in that case messageDialogListener goes unused.
     */
    fun showLoginErrorDialog(
        activity: Activity,
        messageDialogListener: MessageDialogListener,
        fragmentManager: FragmentManager,
        isException: Boolean,
        trackingViewModel: LoginTrackingViewModel
    ) {
        if (isException) {
            showCpfNotFoundDialog(activity, messageDialogListener, fragmentManager, trackingViewModel)
        } else {
            showCnpjNotAllowedDialog(activity, fragmentManager, trackingViewModel)
        }
    }

    /**
     * Takes the same parameters as showLoginErrorDialog, but its true branch shows the
     * account-blocked dialog instead of CPF-not-found.
     */
    fun showBlockedDialog(
        activity: Activity,
        messageDialogListener: MessageDialogListener,
        fragmentManager: FragmentManager,
        isException: Boolean,
        trackingViewModel: LoginTrackingViewModel
    ) {
        if (isException) {
            showAccountBlockedDialog(activity, messageDialogListener, fragmentManager, trackingViewModel)
        } else {
            showCnpjNotAllowedDialog(activity, fragmentManager, trackingViewModel)
        }
    }

    /**
     * Takes no tracking view model, so only the inherited hook records the event.
     */
    fun showTokenBlockedDialog(
        activity: Activity,
        messageDialogListener: MessageDialogListener,
        fragmentManager: FragmentManager,
        isOnboard: Boolean
    ) {
        // The tracker hook is chosen by the same flag that picks the texts below, so both always
        // describe the same case.
        if (isOnboard) {
            onAccountUnlocked()
        } else {
            onLoginFailed()
        }

        // Both cases show four text resources and a close button. Only the resource set changes
        // with isOnboard.
        activity.showBottomMessageDialog(
            listener = messageDialogListener,
            supportFragmentManager = fragmentManager,
            bottomMessageTextsDTO =
            if (isOnboard)
                BottomMessageDialogConfigTextsDTO(
                    R.string.title_token_blocked_onboard,
                    R.string.tv_token_blocked_onboard,
                    R.string.btn_page_access,
                    R.string.got_it
                )
            else
                BottomMessageDialogConfigTextsDTO(
                    R.string.title_token_blocked_login,
                    R.string.tv_token_blocked_login,
                    R.string.btn_speak_with_iti,
                    R.string.got_it
                ),
            bottomMessageFluxDTO = BottomMessageDialogConfigFluxControllerDTO(
                showCloseButton = true
            )
        )
    }

    /**
     * Shows no branch here: it always shows the password-blocked texts with a close button.
     */
    fun showPasswordBlockedDialog(
        activity: Activity,
        messageDialogListener: MessageDialogListener,
        fragmentManager: FragmentManager,
        trackingViewModel: LoginTrackingViewModel
    ) {
        // The view-model event and the inherited hook both fire before the dialog appears.
        trackingViewModel.enterPgToRecoverAccessMyPasswordBlockedMessage()
        onLoginStarted()

        activity.showBottomMessageDialog(
            listener = messageDialogListener,
            supportFragmentManager = fragmentManager,
            bottomMessageTextsDTO = BottomMessageDialogConfigTextsDTO(
                R.string.title_password_blocked,
                R.string.tv_password_blocked,
                R.string.btn_recover_password,
                R.string.not_now
            ),
            bottomMessageFluxDTO = BottomMessageDialogConfigFluxControllerDTO(
                showCloseButton = true
            )
        )


    }

    /**
     * Passes only three text resources, together with notShowSecondaryButton = true, so the dialog
     * shows just the single got_it action.
     */
    fun showFraudBlockErrorDialog(
        activity: Activity,
        messageDialogListener: MessageDialogListener,
        fragmentManager: FragmentManager,
        trackingViewModel: LoginTrackingViewModel
    ) {
        // The view-model event fires first, then the inherited hook, and the dialog is shown last.
        trackingViewModel.loginWeCannotSignYouInMessage()
        onTokenExpired()
        activity.showBottomMessageDialog(
            listener = messageDialogListener,
            supportFragmentManager = fragmentManager,
            bottomMessageTextsDTO = BottomMessageDialogConfigTextsDTO(
                R.string.fraud_block_error_title,
                R.string.fraud_block_error_subtitle,
                R.string.got_it
            ),
            bottomMessageFluxDTO = BottomMessageDialogConfigFluxControllerDTO(
                notShowSecondaryButton = true
            )
        )

    }

    /**
     * A true isPF shows the welcome-back dialog. Any other case falls through to
     * CnpjNotAllowedDialog, the same fallback used by showLoginErrorDialog and showBlockedDialog.
     */
    fun showLoginFlowDialog(
        activity: Activity,
        messageDialogListener: MessageDialogListener,
        fragmentManager: FragmentManager,
        isPF: Boolean,
        trackingViewModel: LoginTrackingViewModel
    ) {
        if (isPF) {
            showWelcomeBackDialog(activity, messageDialogListener, fragmentManager, trackingViewModel)
        } else {
            showCnpjNotAllowedDialog(activity, fragmentManager, trackingViewModel)
        }
    }

    /**
     * Reached only from showLoginErrorDialog with isException = true.
     */
    private fun showCpfNotFoundDialog(
        activity: Activity,
        messageDialogListener: MessageDialogListener,
        fragmentManager: FragmentManager,
        trackingViewModel: LoginTrackingViewModel
    ) {
        // Tracking runs before the dialog is shown. If a later step throws, the event has still
        // been recorded.
        trackingViewModel.enterPgToCreateAnAccountMessage()
        onPasswordReset()
        activity.showBottomMessageDialog(
            listener = messageDialogListener,
            supportFragmentManager = fragmentManager,
            bottomMessageTextsDTO = BottomMessageDialogConfigTextsDTO(
                R.string.tv_error_not_found_login_cpf_title,
                R.string.tv_error_not_found_login_cpf_subtitle,
                R.string.btn_create_account,
                R.string.btn_exit_onboard_dialog
            ),
            bottomMessageFluxDTO = BottomMessageDialogConfigFluxControllerDTO(
                showCloseButton = true
            )
        )
    }

    /**
     * Reached only from showLoginFlowDialog with isPF = true. It uses the same create-account
     * button resource as the CPF-not-found dialog.
     */
    private fun showWelcomeBackDialog(
        activity: Activity,
        messageDialogListener: MessageDialogListener,
        fragmentManager: FragmentManager,
        trackingViewModel: LoginTrackingViewModel
    ) {
        // Tracking is recorded as the dialog is shown, not when the user taps a button in it.
        trackingViewModel.clickedOnCreateAnAccountMessage()
        onDialogDismissed()
        activity.showBottomMessageDialog(
            listener = messageDialogListener,
            supportFragmentManager = fragmentManager,
            bottomMessageTextsDTO = BottomMessageDialogConfigTextsDTO(
                R.string.tv_login_welcome_back_title,
                R.string.tv_login_welcome_back_subtitle_pf,
                R.string.btn_create_account,
                R.string.close
            ),
            bottomMessageFluxDTO = BottomMessageDialogConfigFluxControllerDTO(
                showCloseButton = true
            )
        )
    }

    /**
     * Reached only from showBlockedDialog with isException = true. Like the fraud-block dialog, it
     * shows three texts and no secondary button.
     */
    private fun showAccountBlockedDialog(
        activity: Activity,
        messageDialogListener: MessageDialogListener,
        fragmentManager: FragmentManager,
        trackingViewModel: LoginTrackingViewModel
    ) {
        // This event fires on display, before the user has pressed anything.
        trackingViewModel.clickedOnGotItOnAccountBlockedMessage()
        onSessionExpired()
        activity.showBottomMessageDialog(
            listener = messageDialogListener,
            supportFragmentManager = fragmentManager,
            bottomMessageTextsDTO = BottomMessageDialogConfigTextsDTO(
                R.string.title_account_blocked,
                R.string.tv_account_blocked,
                R.string.got_it
            ),
            bottomMessageFluxDTO = BottomMessageDialogConfigFluxControllerDTO(
                notShowSecondaryButton = true
            )
        )
    }

    /**
     * Takes no MessageDialogListener, so this dialog's button results do not go back through the
     * caller's listener.
     */
    private fun showCnpjNotAllowedDialog(
        activity: Activity,
        fragmentManager: FragmentManager,
        trackingViewModel: LoginTrackingViewModel
    ) {
        // Recorded on every route into this method, whichever public entry point led here.
        trackingViewModel.viewCnpjScreenMessage()

        // The fragment is tagged with the activity's class name, so two dialogs shown from the
        // same activity share one tag in the fragment manager.
        CnpjNotAllowedDialog(activity).show(
            fragmentManager,
            activity.javaClass.name
        )
    }
}
