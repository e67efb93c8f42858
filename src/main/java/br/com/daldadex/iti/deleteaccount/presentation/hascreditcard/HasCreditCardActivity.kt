/*
 * Shows a notice screen about an active credit card, with a white status bar, a heading-marked
 * title and an accessibility-marked button. onCreate wires the views and then records a tracking
 * event. The show-cards button asks the router for the pendencies screen and finishes this one.
 * The header's left icon only finishes the screen.
 */
package br.com.daldadex.iti.deleteaccount.presentation.hascreditcard

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import br.com.daldadex.iti.deleteaccount.R
import br.com.daldadex.iti.deleteaccount.di.DeleteAccountKoinComponent
import br.com.daldadex.iti.deleteaccount.routes.DeleteAccountRouter
import br.com.daldadex.iti.deleteaccount.tracker.DeleteAccountTracker
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreActivity
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAsAccessibilityButton
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAsAccessibilityHeading
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setStatusBarColor
import com.elrerix.headerview.ItiHeaderView
import org.koin.android.ext.android.inject

class HasCreditCardActivity : BaseComponentCoreActivity(R.layout.da_activity_has_credit_card), DeleteAccountKoinComponent {

    private val tracker by inject<DeleteAccountTracker>()
    private val router by inject<DeleteAccountRouter>()

    private val header by lazy { findViewById<ItiHeaderView>(R.id.header) }
    private val btShowCards by lazy { findViewById<Button>(R.id.btShowCards) }
    private val tvHasTitle by lazy { findViewById<TextView>(R.id.tvHasTitle) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStatusBarColor(R.color.iti_c_white)

        setupViews()

        tracker.trackActiveCreditCard()
    }

    private fun setupViews() {
        btShowCards.setOnClickListener {
            router.navigateToPendencies(this)
            finish()
        }

        header.setOnIconLeftClickListener {
            // Unlike the balance screen, this calls finish directly, so back-press handling is not
            // run.
            finish()
        }

        setupAccessibility()
    }

    private fun setupAccessibility() {
        tvHasTitle.setAsAccessibilityHeading()
        // Screen readers announce this view as a button, and the title as a heading.
        btShowCards.setAsAccessibilityButton()
    }

    companion object
}
