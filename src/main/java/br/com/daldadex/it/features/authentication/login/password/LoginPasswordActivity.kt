/*
 * Holds the password screen's injected collaborators. Each is lateinit, so reading one before the
 * activity is injected throws UninitializedPropertyAccessException.
 */
package br.com.daldadex.it.features.authentication.login.password

import br.com.daldadex.it.base.BaseActivity
import br.com.daldadex.it.features.authentication.login.LoginTrackingViewModel
import br.com.daldadex.iti.deleteaccount.provider.DeleteAccountSessionProvider
import br.com.daldadex.iti.sdk.customviews.dialog.ErrorDialog
import br.com.daldadex.iti.sdk.customviews.dialog.SystemErrorDialog
import javax.inject.Inject

/** The sign-in's password screen: dagger-android injects its view models, error dialogs and delete-account session. */
class LoginPasswordActivity : BaseActivity() {

    @Inject
    lateinit var viewModel: LoginPasswordViewModel

    @Inject
    lateinit var trackingViewModel: LoginTrackingViewModel

    @Inject
    lateinit var systemErrorDialog: SystemErrorDialog

    @Inject
    lateinit var errorDialog: ErrorDialog

    @Inject
    lateinit var deleteAccountSessionProvider: DeleteAccountSessionProvider
}
