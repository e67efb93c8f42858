/*
 * Screen that lets the user either keep the account or go on to cancel it, logging the deletion
 * event when it is created. Keep Registered, the header's left icon and system back all end in
 * onBackPressed, which closes the screen and, when the launching intent set the stack flag, first
 * asks the router to navigate to main. Cancel Account starts AccountCancellationReasonActivity and
 * forwards the reasons list from this activity's intent under the same extra key.
 */
package br.com.daldadex.iti.deleteaccount.presentation.verification

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView

import br.com.daldadex.iti.deleteaccount.R
import br.com.daldadex.iti.deleteaccount.di.DeleteAccountKoinComponent
import br.com.daldadex.iti.deleteaccount.domain.models.CancellationReasonBO
import br.com.daldadex.iti.deleteaccount.presentation.reasons.AccountCancellationReasonActivity
import br.com.daldadex.iti.deleteaccount.routes.DeleteAccountRouter
import br.com.daldadex.iti.deleteaccount.tracker.DeleteAccountTracker
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreActivity
import br.com.daldadex.iti.sdk.itiktxcore.extensions.accessibilityFocusable

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.elrerix.headerview.ItiHeaderView

import org.koin.android.ext.android.inject

class AccountCancellationVerificationActivity : BaseComponentCoreActivity(R.layout.da_activity_account_cancellation_pendencies), DeleteAccountKoinComponent {

    private val tracker by inject<DeleteAccountTracker>()
    private val router by inject<DeleteAccountRouter>()
    private val header: ItiHeaderView by lazy { findViewById<ItiHeaderView>(R.id.header) }
    private val btKeepRegistered by lazy { findViewById<Button>(R.id.btKeepRegistered) }
    private val tvCancellationTitle by lazy { findViewById<TextView>(R.id.tvCancellationTitle) }
    private val btCancelAccount by lazy { findViewById<Button>(R.id.btCancelAccount) }
    /**
     * The list is read lazily from the intent and is null when the extra is absent; it is
     * forwarded unchanged, null included.
     */
    private val reasonsList: ArrayList<CancellationReasonBO>? by lazy { intent.getParcelableArrayListExtra("8f914a0a62b9") }
    /**
     * Defaults to false when the intent has no extras or no such boolean.
     */
    private val shouldFinishActivitiesStack: Boolean by lazy {
        intent.extras?.getBoolean("ea14f484a4a2") ?: false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every onCreate, so the event is logged again each time the activity is
        // recreated.
        tracker.trackAccountDeletion()
        // The lazy view lookups first run here, after super.onCreate.
        initViews()
    }

    private fun initViews() {
        tvCancellationTitle.accessibilityFocusable()
        InstrumentationCallbacks.setOnClickListenerCalled(btKeepRegistered) { onBackPressed() }

        header.setOnIconLeftClickListener { onBackPressed() }

        InstrumentationCallbacks.setOnClickListenerCalled(btCancelAccount) {
            startActivity(Intent(this, AccountCancellationReasonActivity::class.java).apply {
                putParcelableArrayListExtra("8f914a0a62b9", reasonsList)
            })
        }
    }

    /**
     * Back is overridden without calling super; finish() runs in both branches, so the screen
     * always closes whether or not the router navigates.
     */
    override fun onBackPressed() {
        if (shouldFinishActivitiesStack) router.navigateToMain(this)

        finish()
    }

    companion object
}
