/*
 * Shows the FAQ entries for one help subject, both passed in through the launching Intent: the
 * subject as the HELP_ITEMS_DATA parcelable and its FAQs as the BUNDLE_HELP_ITEMS_FAQ list.
 * onCreate reads the subject first because the header, the adapter and every analytics event use
 * its title. Screen open, back press, FAQ taps and the contact footer are each reported to
 * analytics, and the footer also opens the contacts deep link.
 */
package br.com.daldadex.iti.help.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.help.R
import br.com.daldadex.iti.help.domain.Help
import br.com.daldadex.iti.help.tracker.AnalyticsEvents
import br.com.daldadex.iti.help.tracker.HelpHomeTracker
import br.com.daldadex.iti.help.ui.adapter.HelpListAdapter
import br.com.daldadex.iti.help.ui.custom.HeaderSimpleView
import br.com.daldadex.iti.sdk.analytics.core.injectItiAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreActivity
import com.elrerix.core.extensions.setAccessibilityLabel
import com.elrerix.core.extensions.setAccessibilityOptions

class HelpListActivity : BaseComponentCoreActivity(R.layout.activity_help_list_help) {
    /**
     * Views are looked up lazily on first access, which happens in onCreate after super.onCreate
     * has run.
     */
    private val helpHeader: HeaderSimpleView by lazy {
        findViewById(R.id.loginHelpHeader)
    }

    private val footerTitle: TextView by lazy {
        findViewById(R.id.tvHelpHomeFooterTitle)
    }

    private val description: TextView by lazy {
        findViewById(R.id.tvHelpHomeDescription)
    }

    private val helpList: RecyclerView by lazy {
        findViewById(R.id.rvHelpHomeList)
    }

    private val footerLayout: ConstraintLayout by lazy {
        findViewById(R.id.clHelpFooter)
    }

    //Enviar dados pra tela
    private lateinit var helpHomeItem: Help

    private val analytics: ItauAnalytics by injectItiAnalytics()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSessionCheckEnabled(false)
        // This must run before the calls below. helpHomeItem is lateinit, so if the
        // HELP_ITEMS_DATA extra is absent it stays unset and the first read of its title throws
        // UninitializedPropertyAccessException.
        readIntent()
        initHeader()
        configureAccessibility()
        // A missing FAQ list falls back to an empty one, so the list shows no rows instead of
        // failing.
        initRecyclerView(faqsFromExtras() ?: ArrayList())
        analytics.track(
            HelpHomeTracker.screenEvent(
                AnalyticsEvents.HelpListActivity.onOpen(
                    helpHomeItem.title
                )
            )
        )
    }

    private fun readIntent() {
        intent.getParcelableExtra<Help>("HELP_ITEMS_DATA")?.let {
            helpHomeItem = it
        }
    }

    private fun initHeader() {
        helpHeader.apply {
            // The header shows the subject title in lower case, while analytics events receive the
            // title unchanged.
            setTitle(helpHomeItem.title.lowercase())
        }
    }

    private fun configureAccessibility() {
        helpHeader.titleView.setAccessibilityOptions(true)
        footerTitle.setAccessibilityOptions(true)
        description.setAccessibilityLabel("")
    }

    private fun faqsFromExtras(): List<Help>? {
        val bundle = intent.extras
        return bundle?.getParcelableArrayList<Help>("BUNDLE_HELP_ITEMS_FAQ")
    }

    override fun onBackPressed() {
        // The back press is logged before finish closes the screen, in place of the default back
        // handling.
        analytics.track(HelpHomeTracker.clickEvent(AnalyticsEvents.HelpListActivity.onBack(helpHomeItem.title)))
        finish()
    }

    private fun initRecyclerView(list: List<Help>) {
        helpList.apply {
            layoutManager = LinearLayoutManager(this@HelpListActivity)
            // The adapter gets the lower-cased subject title. Its click callback passes back a
            // value that is logged together with the original subject title.
            adapter = HelpListAdapter(list, helpHomeItem.title.lowercase()) {
                analytics.track(
                    HelpHomeTracker.clickEvent(
                        AnalyticsEvents.HelpListActivity.onFaqClick(
                            helpHomeItem.title,
                            it
                        )
                    )
                )
            }
        }
        // Tapping anywhere on the footer layout opens contacts, not only its title view.
        footerLayout.setOnClickListener {
            openContacts()
        }
    }

    private fun openContacts() {
        analytics.track(HelpHomeTracker.clickEvent(AnalyticsEvents.HelpListActivity.onContact(helpHomeItem.title)))
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("iti://contatos")))
    }
}
