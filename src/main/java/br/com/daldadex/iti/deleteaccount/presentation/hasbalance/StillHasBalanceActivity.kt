/*
 * Shows a notice screen for a user who still holds a balance, with a white status bar, a title
 * marked as an accessibility heading and an HTML-formatted description. onCreate lets the base
 * class build the layout, wires the views through setupViews and then records a tracking event.
 * The header's left icon behaves like the system back action, while the transfer button asks the
 * router for the start destination and closes this screen. Views are looked up lazily, on first
 * use inside setupViews.
 */
package br.com.daldadex.iti.deleteaccount.presentation.hasbalance

import android.os.Bundle
import android.text.Html
import android.widget.Button
import android.widget.TextView
import br.com.daldadex.iti.deleteaccount.R
import br.com.daldadex.iti.deleteaccount.di.DeleteAccountKoinComponent
import br.com.daldadex.iti.deleteaccount.routes.DeleteAccountRouter
import br.com.daldadex.iti.deleteaccount.tracker.DeleteAccountTracker
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreActivity
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAsAccessibilityHeading
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setStatusBarColor
import com.elrerix.headerview.ItiHeaderView
import org.koin.android.ext.android.inject

class StillHasBalanceActivity : BaseComponentCoreActivity(R.layout.da_activity_still_has_balance), DeleteAccountKoinComponent {

    private val tracker by inject<DeleteAccountTracker>()
    private val router by inject<DeleteAccountRouter>()

    private val btTransfer by lazy { findViewById<Button>(R.id.btTransfer) }
    private val tvHasBalanceTitle by lazy { findViewById<TextView>(R.id.tvHasBalanceTitle) }
    private val tvHasBalanceDescription by lazy { findViewById<TextView>(R.id.tvHasBalanceDescription) }
    private val header by lazy { findViewById<ItiHeaderView>(R.id.header) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStatusBarColor(R.color.iti_c_white)

        setupViews()

        // savedInstanceState is not checked, so the event is recorded again whenever the activity
        // is recreated.
        tracker.trackBalanceCheck()
    }

    private fun setupViews() {
        // The resource is parsed as HTML, so any markup in it is rendered as styling rather than
        // shown as literal tags.
        tvHasBalanceDescription.text = Html.fromHtml(getString(R.string.da_cancellation_balance_subtitle))

        header.setOnIconLeftClickListener {
            onBackPressed()
        }

        btTransfer.setOnClickListener {
            router.navigateToStart(this)
            // Finishing after navigating removes this screen from the back stack, so going back
            // from the start screen does not return here.
            finish()
        }

        setupAccessibility()
    }

    private fun setupAccessibility() {
        tvHasBalanceTitle.setAsAccessibilityHeading()
    }

    companion object
}
