/*
 * Presents the active-loan screen of the delete-account flow. The base activity receives the
 * layout, Koin supplies the tracker and router, and the views are resolved lazily on first use.
 * onCreate applies accessibility to the two texts, wires the clicks, then records the active-loan
 * event. The button hands off to the loan deeplink through the router and closes this screen,
 * while the header's left icon only closes it.
 */
package br.com.daldadex.iti.deleteaccount.presentation.hasloanactive

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import br.com.daldadex.iti.deleteaccount.R
import br.com.daldadex.iti.deleteaccount.di.DeleteAccountKoinComponent
import br.com.daldadex.iti.deleteaccount.routes.DeleteAccountRouter
import br.com.daldadex.iti.deleteaccount.tracker.DeleteAccountTracker
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreActivity
import br.com.daldadex.iti.sdk.itiktxcore.extensions.applyAccessibility
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.elrerix.headerview.ItiHeaderView
import org.koin.android.ext.android.inject

class HasLoanActivity :
    BaseComponentCoreActivity(R.layout.da_activity_has_loan_active),
    DeleteAccountKoinComponent {

    private val tracker: DeleteAccountTracker by inject()
    private val router: DeleteAccountRouter by inject()

    private val header: ItiHeaderView by lazy { findViewById(R.id.header) }
    private val loanActiveText: TextView by lazy { findViewById(R.id.tvTextLoanActive) }
    private val alertText: TextView by lazy { findViewById(R.id.tvTextAlert) }
    private val seeLoanButton: Button by lazy { findViewById(R.id.btSeeLoan) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lazy view lookups use findViewById, so this call must stay after super.onCreate,
        // which is given the layout.
        setUpViews()
        // This runs on every onCreate, so a recreated activity records the event again.
        tracker.trackActiveLoan()
    }

    private fun setUpViews() {
        setUpAccessibility()
        setUpListeners()
    }

    private fun setUpListeners() {
        // The listener is registered through the AppDynamics callback rather than through
        // setOnClickListener directly.
        InstrumentationCallbacks.setOnClickListenerCalled(seeLoanButton, View.OnClickListener {
            // Opens the loan screen through its deeplink and leaves this screen
            router.navigateToWebView(this, getString(R.string.da_loan_deeplink))
            finish()
        })

        header.setOnIconLeftClickListener { finish() }
    }

    private fun setUpAccessibility() {
        loanActiveText.applyAccessibility()
        alertText.applyAccessibility()
    }
}
