/*
 * Shows the contacts screen for renegotiation, passing its layout id to the base activity. After
 * super.onCreate, onCreate sets the header title, marks the title text for accessibility, makes
 * the header's left icon go back, and logs a screen-view event through the injected tracker.
 */
package br.com.daldadex.iti.reinsertion.ui.contacts

import android.os.Bundle
import android.widget.TextView
import br.com.daldadex.iti.reinsertion.R
import br.com.daldadex.iti.reinsertion.analytics.ReinsertionTracker
import br.com.daldadex.iti.reinsertion.ui.base.BaseReinsertionCoreActivity
import br.com.daldadex.iti.reinsertion.util.extensions.toDisplayText
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibility
import com.elrerix.headerview.ItiHeaderView
import org.koin.core.component.inject

class ContactsRenegotiationActivity :
    BaseReinsertionCoreActivity(R.layout.activity_contacts_renegotiation) {

    /**
     * Looked up lazily on first access, so it must not be read before the layout is in place;
     * onCreate uses it only after super.onCreate.
     */
    private val headerView: ItiHeaderView by lazy {
        findViewById(R.id.header_view_contacts_renegotiation)
    }

    private val titleTextView: TextView by lazy {
        findViewById(R.id.text_view_contacts_renegotiation_title)
    }

    private val reinsertionTracker: ReinsertionTracker by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configureHeader()
        configureAccessibility()
        initArrowBackButton()
        reinsertionTracker.showContactLessThan15DaysLate()
    }

    private fun configureHeader() {
        headerView.setTitle(getString(R.string.activity_contacts_renegotiation_header_title).toDisplayText())
    }

    private fun configureAccessibility() {
        // Accessible Title
        titleTextView.setAccessibility()
    }

    private fun initArrowBackButton() {
        headerView.setOnIconLeftClickListener {
            onBackPressed()
        }
    }

}
