/*
 * Shows one help entry passed in through the launching intent and records analytics for it, with
 * an optional button that either starts an onboarding session or opens the entry's link. onCreate
 * reads the entry into selectedFAQItem first, and then sets the header, binds the content, sets up
 * accessibility and tracks the screen view, all of which read that field. The back action is
 * tracked with the same title pair before the screen closes.
 */
package br.com.daldadex.iti.help.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.TextView
import br.com.daldadex.iti.help.R
import br.com.daldadex.iti.help.domain.ActionModel
import br.com.daldadex.iti.help.domain.Help
import br.com.daldadex.iti.help.domain.HelpEntityType
import br.com.daldadex.iti.help.presentation.HelpKoinComponent
import br.com.daldadex.iti.help.routes.FlowType
import br.com.daldadex.iti.help.routes.HelpExternalRoutes
import br.com.daldadex.iti.help.tracker.AnalyticsEvents
import br.com.daldadex.iti.help.tracker.HelpHomeTracker
import br.com.daldadex.iti.help.ui.custom.HeaderSimpleView
import br.com.daldadex.iti.help.util.HelpSessionProvider
import br.com.daldadex.iti.sdk.analytics.core.provideAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreActivity
import br.com.daldadex.iti.sdk.itiktxcore.extensions.escapeHtml
import com.elrerix.core.extensions.makeAccessibilityAsButton
import o.CipherState3
import org.koin.android.ext.android.inject

class HelpListDetailActivity : BaseComponentCoreActivity(
    R.layout.activity_help_list_details_help,
    true
), HelpKoinComponent {

    /**
     * Each view is looked up with findViewById on first access, and the code reads them only after
     * super.onCreate.
     */
    private val btnGradient: Button
            by lazy { findViewById(R.id.btnGradient) }

    private val loginHelpHeaderDetail: HeaderSimpleView
            by lazy { findViewById(R.id.loginHelpHeaderDetail) }

    private val tvHelpQuestionDetail: TextView
            by lazy { findViewById(R.id.tvHelpQuestionDetail) }

    private val tvHelpItemDescription: TextView
            by lazy { findViewById(R.id.tvHelpItemDescription) }

    private val tvHelpTitleDetail: TextView
            by lazy { findViewById(R.id.tvHelpTitleDetail) }

    private val sessionProvider: HelpSessionProvider by inject()

    private val externalRoutes: HelpExternalRoutes by inject()

    /**
     * Stays unset if the intent has no HELP_ITEMS_DATA extra, and the first read then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var selectedFAQItem: Help

    /**
     * The cast throws ClassCastException if provideAnalytics returns another analytics type.
     */
    private val analytics: ItauAnalytics by lazy { provideAnalytics(this) as ItauAnalytics }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSessionCheckEnabled(false)
        // This must run before the binding and tracking calls below, because they all read
        // selectedFAQItem.
        loadHelpFromIntent()
        setHeaderTitle()
        bindHelpContent()
        configureAccessibility()
        // A missing title extra is tracked as an empty string.
        val titleItem = intent.getStringExtra("HELP_ITEM_TITLE") ?: ""
        analytics.track(
            HelpHomeTracker.screenView(
                AnalyticsEvents.HelpListDetailActivity.screen(
                    titleItem ,
                  selectedFAQItem.title
                )
            )
        )
    }

    override fun onBackPressed() {
        val titleItem = intent.getStringExtra("HELP_ITEM_TITLE") ?: ""
        analytics.track(
            HelpHomeTracker.action(
                AnalyticsEvents.HelpListDetailActivity.back(
                    titleItem ,
                    selectedFAQItem.title
                )
            )
        )
        // Closes the screen with finish() without calling super.onBackPressed.
        finish()
    }

    private fun loadHelpFromIntent() {
        intent.getParcelableExtra<Help>("HELP_ITEMS_DATA")?.let { help ->
            selectedFAQItem = help
        }
    }

    private fun setHeaderTitle() {
        loginHelpHeaderDetail.apply {
            // The extra may be null here when the intent carries no title.
            loginHelpHeaderDetail.setTitle(intent.getStringExtra("HELP_ITEM_TITLE"))
        }
    }

    // The action is valid when the part after the last delimiter is not empty
    private fun isUrlValid(urlTemp: ActionModel): Boolean {
        val url = urlTemp.url
        // The delimiter comes from decodeString. A url that ends with the delimiter gives an empty
        // last piece, so the button stays hidden.
        var last = url.split(decodeString(TextUtils.indexOf("", '0') + 61442, charArrayOf()).intern()).lastOrNull()
        return last?.isNotEmpty() ?: false
    }

    private fun createViewIntent(uri: String) = Intent(Intent.ACTION_VIEW, Uri.parse(uri))

    private fun configureAccessibility() {
        loginHelpHeaderDetail.titleView.makeAccessibilityAsButton(true)
        tvHelpQuestionDetail.makeAccessibilityAsButton(true)
    }

    private fun bindHelpContent() {
        tvHelpTitleDetail.text = selectedFAQItem.title
        tvHelpQuestionDetail.text = selectedFAQItem.question
        tvHelpItemDescription.text = selectedFAQItem.description.escapeHtml()

        // When the check fails, the button keeps the visibility set in the layout and gets no
        // click listener.
        if (isUrlValid(selectedFAQItem.action)) {
            btnGradient.visibility = View.VISIBLE
            btnGradient.text = selectedFAQItem.buttonText
            btnGradient.setOnClickListener { view: View ->
                openHelpLink(view)
            }
        }
    }

    private fun openHelpLink(view: View) {
        when {
            // Both conditions are needed. The onboarding is always opened with FlowType.PF,
            // whatever the entry's flowType value is.
            selectedFAQItem.flowType.isNotEmpty() && selectedFAQItem.needsLogin -> {
                sessionProvider.setEntityType(HelpEntityType.PF)
                sessionProvider.startSession()
                externalRoutes.openOnboarding(this, FlowType.PF.toString(), null)
            }

            else -> {
                try {
                    // With no app to handle the VIEW intent, the failure is logged under the
                    // exception class name and nothing else happens.
                    startActivity(createViewIntent(selectedFAQItem.action.url))
                } catch (e: ActivityNotFoundException) {
                    Log.e(e.javaClass.name, e.toString())
                }
            }
        }
    }

    companion object {
        private const val STRING_KEY = -5737431038912613271L

        // XORs each char with its index times the seed and with a fixed key
        private fun decodeString(seed: Int, encoded: CharArray): String {
            // The key and index live in shared CipherState3 fields, so the lock keeps concurrent
            // calls from overwriting each other's state mid-loop.
            synchronized(CipherState3.lock) {
                CipherState3.key = seed
                val decoded = CharArray(encoded.size)
                CipherState3.index = 0
                while (CipherState3.index < encoded.size) {
                    // For example, the char at index 2 is XORed with 2 times the seed, widened to
                    // Long and XORed with STRING_KEY. It is then cut back to Int and to Char, so
                    // only the low 16 bits of the key affect the result.
                    decoded[CipherState3.index] =
                        ((encoded[CipherState3.index].code xor CipherState3.index * CipherState3.key).toLong() xor STRING_KEY)
                            .toInt().toChar()
                    CipherState3.index++
                }
                return String(decoded)
            }
        }
    }
}
