/*
 * Holds the security menu's injected view models and error dialog in lateinit fields that member
 * injection fills; reading any of them before injection has run throws
 * UninitializedPropertyAccessException.
 */
package br.com.daldadex.it.features.profile.security

import br.com.daldadex.it.base.BaseActivity
import br.com.daldadex.it.features.profile.security.fingerprint.FingerprintViewModel
import br.com.daldadex.it.features.profile.security.fingerprint.RegisterFingerprintViewModel
import br.com.daldadex.iti.sdk.customviews.dialog.SystemErrorDialog
import javax.inject.Inject

/**
 * The profile's security menu (password, fingerprint, automatic access): dagger-android injects its members.
 */
class SecurityMenuActivity : BaseActivity() {

    /**
     * Every view model here comes from the graph, so the activity never builds one itself.
     */
    @Inject
    lateinit var fingerprintViewModel: FingerprintViewModel

    @Inject
    lateinit var automaticAccessViewModel: AutomaticAccessViewModel

    @Inject
    lateinit var registerFingerprintViewModel: RegisterFingerprintViewModel

    @Inject
    lateinit var systemErrorDialog: SystemErrorDialog

    @Inject
    lateinit var changePasswordViewModel: ChangePasswordViewModel
}
