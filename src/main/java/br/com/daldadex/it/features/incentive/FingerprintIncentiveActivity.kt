package br.com.daldadex.it.features.incentive

import br.com.daldadex.it.base.BaseActivity
import br.com.daldadex.it.features.error.SystemErrorDialog
import br.com.daldadex.it.features.profile.security.fingerprint.RegisterFingerprintViewModel
import javax.inject.Inject

/**
 * The screen inviting the user to sign in with the fingerprint: dagger-android injects its members.
 */
class FingerprintIncentiveActivity : BaseActivity() {

    @Inject
    lateinit var registerFingerprintViewModel: RegisterFingerprintViewModel

    @Inject
    lateinit var systemErrorDialog: SystemErrorDialog
}
