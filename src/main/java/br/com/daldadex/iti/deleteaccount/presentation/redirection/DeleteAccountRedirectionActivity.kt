/*
 * Decides where the account-deletion flow goes, based on a restrictions check. onCreate opens the
 * disabled-feature screen when the view model says cancellation is not allowed, then observes the
 * state and asks for the check. Restrictions lead to the restrictions screen, no restrictions lead
 * to verification with the reasons, and an error opens the error screen. The error screen's result
 * either repeats the check or closes this screen.
 */
package br.com.daldadex.iti.deleteaccount.presentation.redirection

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import br.com.daldadex.iti.deleteaccount.R
import br.com.daldadex.iti.deleteaccount.di.DeleteAccountKoinComponent
import br.com.daldadex.iti.deleteaccount.domain.models.CancellationReasonBO
import br.com.daldadex.iti.deleteaccount.domain.models.FeatureBO
import br.com.daldadex.iti.deleteaccount.presentation.error.DisabledFeatureActivity
import br.com.daldadex.iti.deleteaccount.presentation.error.ErrorActivity
import br.com.daldadex.iti.deleteaccount.presentation.restrictions.AccountCancellationRestrictionsActivity
import br.com.daldadex.iti.deleteaccount.presentation.state.DeleteAccountResponseState
import br.com.daldadex.iti.deleteaccount.presentation.verification.AccountCancellationVerificationActivity
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreActivity
import br.com.daldadex.iti.sdk.itiktxcore.extensions.requestAccessibilityFocus
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toArrayList
import br.com.daldadex.iti.sdk.itiktxcore.observeNonNull
import org.koin.androidx.viewmodel.ext.android.viewModel

class DeleteAccountRedirectionActivity : BaseComponentCoreActivity(
    layoutId = R.layout.da_activity_delete_account_redirection
), DeleteAccountKoinComponent {

    private val viewModel by viewModel<DeleteAccountRedirectionViewModel>()
    private val tvTitle by lazy { findViewById<TextView>(R.id.tvTitle) }
    /**
     * Read from the launching intent; it is false when there are no extras or the key is absent,
     * and createIntent passes it on to the next screen.
     */
    private val shouldFinishActivitiesStack by lazy { intent.extras?.getBoolean("ea14f484a4a2") ?: false }

    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // A null result falls back to 0, so it takes the finish branch.
            val resultCode = it?.resultCode ?: 0

            // A result code of 1000 retries the restrictions check
            if (resultCode == 1000) {
                requestRestrictions()
            } else {
                finish()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        redirectToLogin()
        observeRestrictions()
        requestRestrictions()
        applyAccessibility()
    }

    private fun applyAccessibility() {
        tvTitle.requestAccessibilityFocus()
    }

    /**
     * LoadingVerification is ignored; each of the other three states starts another activity.
     */
    private fun observeRestrictions() = viewModel.state.observeNonNull(this@DeleteAccountRedirectionActivity) {
        when (it) {
            is DeleteAccountResponseState.LoadingVerification -> return@observeNonNull
            is DeleteAccountResponseState.HasRestrictions -> startRestrictions(it.restrictions)
            is DeleteAccountResponseState.HasNoRestrictions -> startVerification(it.reasons)
            is DeleteAccountResponseState.StateError -> onDismiss()
        }
    }

    private fun startVerification(list: List<CancellationReasonBO>) {
        createIntent(AccountCancellationVerificationActivity::class.java).apply {
            // The list is converted because putParcelableArrayListExtra takes an ArrayList; inside
            // apply, this is the intent, while finish closes the activity after the hand-off.
            putParcelableArrayListExtra("8f914a0a62b9", list.toArrayList())
            startActivity(this)
            finish()
        }
    }

    private fun startRestrictions(list: List<FeatureBO>) {
        createIntent(AccountCancellationRestrictionsActivity::class.java).apply {
            putParcelableArrayListExtra("bc18bd712dbd", list.toArrayList())
            startActivity(this)
            finish()
        }
    }

    private fun <T : BaseComponentCoreActivity> createIntent(c: Class<T>): Intent {
        val intent = Intent(this@DeleteAccountRedirectionActivity, c)
        // The extra and CLEAR_TOP are added only when this screen was itself started with the
        // flag, so the setting carries down the flow. With CLEAR_TOP, an existing instance of the
        // target in the task is brought forward and the activities above it are removed.
        if (shouldFinishActivitiesStack) {
            intent.putExtra("ea14f484a4a2", shouldFinishActivitiesStack)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        return intent
    }

    private fun onDismiss() {
        // There is no finish here, so this screen stays underneath and receives the error screen's
        // result in resultLauncher.
        resultLauncher.launch(Intent(this, ErrorActivity::class.java))
    }

    private fun redirectToLogin() {
        // This only launches the disabled-feature screen; onCreate still goes on to observe and
        // request restrictions.
        if (viewModel.canCancel().not()) {
            launchDisabledFeature()
        }
    }

    private fun requestRestrictions() = viewModel.checkAccountRestrictions()

    private fun launchDisabledFeature() {
        resultLauncher.launch(Intent(this, DisabledFeatureActivity::class.java))
        // Unlike onDismiss, this closes the activity right after launching.
        finish()
    }

    companion object
}
