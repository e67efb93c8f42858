/*
 * Groups onboarding error presentations as Activity extension functions. Each one first fires its
 * matching tracking event. It then either shows a bottom message dialog through the given
 * FragmentManager or starts the generic full-screen error activity. Texts and button visibility
 * are built here from string resources, and button clicks go to the MessageDialogListener the
 * caller supplies. The functions are extensions declared inside an object, so callers must bring
 * DialogRouter into scope, for example with `with(DialogRouter)`, to call them on an Activity.
 */
package com.daldadex.iti.features.onboarding.dialog

import android.app.Activity
import androidx.fragment.app.FragmentManager
import br.com.daldadex.iti.sdk.customviews.dialog.BottomMessageDialogConfigFluxControllerDTO
import br.com.daldadex.iti.sdk.customviews.dialog.BottomMessageDialogConfigTextsDTO
import br.com.daldadex.iti.sdk.customviews.dialog.showBottomMessageDialog
import br.com.daldadex.iti.sdk.customviews.error.GenericErrorActivityConfigFluxControllerDTO
import br.com.daldadex.iti.sdk.customviews.error.GenericErrorActivityConfigTextsDTO
import br.com.daldadex.iti.sdk.customviews.error.MessageDialogListener
import br.com.daldadex.iti.sdk.customviews.error.startGenericErrorActivity
import com.daldadex.iti.features.onboarding.R

// Tracking calls use the default implementations of DialogRouterAdobeTracker.
object DialogRouter : DialogRouterAdobeTracker {

    /**
     * isOnboard chooses both the tracking event and the texts. True gives the onboarding title
     * with a btn_page_access primary button. False gives the login title with a btn_speak_with_iti
     * primary button. Both keep a got_it secondary button.
     */
    fun Activity.showTokenBlockedDialog(
        listener: MessageDialogListener,
        supportFragmentManager: FragmentManager,
        isOnboard: Boolean
    ) {
        if (isOnboard) {
            trackTokenBlockedOnboard()
        } else {
            trackTokenBlockedLogin()
        }

        val texts = if (isOnboard) {
            BottomMessageDialogConfigTextsDTO(
                title = R.string.title_token_blocked_onboard,
                subtitle = R.string.tv_token_blocked_onboard,
                primaryButtonTitle = R.string.btn_page_access,
                secondaryButtonTitle = R.string.got_it
            )
        } else {
            BottomMessageDialogConfigTextsDTO(
                title = R.string.title_token_blocked_login,
                subtitle = R.string.tv_token_blocked_login,
                primaryButtonTitle = R.string.btn_speak_with_iti,
                secondaryButtonTitle = R.string.got_it
            )
        }

        showBottomMessageDialog(
            listener,
            supportFragmentManager,
            texts,
            BottomMessageDialogConfigFluxControllerDTO(
                notShowSecondaryButton = false,
                notShowPrimaryButton = false,
            )
        )
    }

    /**
     * Opens a full-screen error instead of a dialog and takes no listener. With back and close
     * disallowed, the got_it primary button is the only action left to the user.
     */
    fun Activity.showFacialBiometryBlockedError() {
        trackFacialBiometryBlocked()
        startGenericErrorActivity(
            GenericErrorActivityConfigTextsDTO(
                title = R.string.title_facial_biometry_blocked,
                description = R.string.tv_facial_biometry_blocked,
                mainButtonTitle = R.string.got_it
            ),
            GenericErrorActivityConfigFluxControllerDTO(
                allowBack = false,
                allowClose = false,
                showPrimaryButton = true
            )
        )
    }

    fun Activity.showFraudBlockDialog(
        listener: MessageDialogListener,
        supportFragmentManager: FragmentManager
    ) {
        trackFraudBlock()

        showBottomMessageDialog(
            listener,
            supportFragmentManager,
            BottomMessageDialogConfigTextsDTO(
                title = R.string.fraud_block_error_title,
                subtitle =  R.string.fraud_block_error_subtitle,
                primaryButtonTitle = R.string.got_it
            ),
            BottomMessageDialogConfigFluxControllerDTO(
                notShowPrimaryButton = false,
                showCloseButton = true,
                notShowSecondaryButton = true
            )
        )
    }

    fun Activity.showAccountAlreadyRegisteredDialog(
        listener: MessageDialogListener,
        supportFragmentManager: FragmentManager
    ) {
        trackAccountAlreadyRegistered()

        showBottomMessageDialog(
            listener,
            supportFragmentManager,
            BottomMessageDialogConfigTextsDTO(
                title = R.string.title_account_already_registered_pf,
                subtitle =  R.string.tv_account_already_registered,
                primaryButtonTitle = R.string.btn_get_in,
                secondaryButtonTitle = R.string.btn_speak_with_iti
            ),
            BottomMessageDialogConfigFluxControllerDTO(
                true,
                true,
                true
            )
        )
    }
}
