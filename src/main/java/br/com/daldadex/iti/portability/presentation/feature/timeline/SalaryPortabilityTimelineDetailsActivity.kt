/*
 * Shows one salary portability timeline entry, read as a parcelable from the launching intent's
 * extras under the key "SP_TIMELINE_DETAILS_ITEM". onCreate sets up the header and help button,
 * then passes the entry to bindDetails, which fills the text views. If the extras or the entry are
 * missing, it closes the screen instead. Views are found lazily on first access, after
 * super.onCreate has run. One analytics instance records the screen state, back and FAQ events.
 */
package br.com.daldadex.iti.portability.presentation.feature.timeline

import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import br.com.daldadex.iti.portability.R
import br.com.daldadex.iti.portability.analytics.SalaryPortabilityTimelineDetailsAnalytics
import br.com.daldadex.iti.portability.di.SalaryPortabilityKoinComponent
import br.com.daldadex.iti.portability.domain.vo.SalaryPortabilityTimelineDetailsV0
import br.com.daldadex.iti.portability.navigation.SalaryPortabilityExternalRoutes
import br.com.daldadex.iti.portability.presentation.custom.SalaryPortabilityHeaderView
import br.com.daldadex.iti.sdk.analytics.core.provideAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreActivity
import br.com.daldadex.iti.sdk.itiktxcore.extensions.clickWithDebounce
import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatTimestamp
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityHeading
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setStatusBarColor
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toCurrency
import com.elrerix.itibutton.ItiButton
import org.koin.android.ext.android.inject

class SalaryPortabilityTimelineDetailsActivity : BaseComponentCoreActivity(
    R.layout.activity_salary_portability_timeline_details
), SalaryPortabilityKoinComponent {

    /**
     * Each view property looks up its view on first use and then reuses it. The ?.let calls below
     * skip any view that findViewById returns as null.
     */
    private val titleText by lazy {
        findViewById<AppCompatTextView>(R.id.sp_timeline_textView_title)
    }

    private val dateText by lazy {
        findViewById<AppCompatTextView>(R.id.sp_portability_timeline_textView_date)
    }

    private val clientNameText by lazy {
        findViewById<AppCompatTextView>(R.id.sp_timeline_tv_client_name)
    }

    private val bankNameText by lazy {
        findViewById<AppCompatTextView>(R.id.sp_timeline_textView_bank_name)
    }

    private val agencyText by lazy {
        findViewById<AppCompatTextView>(R.id.sp_timeline_textView_agency)
    }

    private val accountText by lazy {
        findViewById<AppCompatTextView>(R.id.sp_timeline_textView_account)
    }

    private val headerView by lazy {
        findViewById<SalaryPortabilityHeaderView>(R.id.sp_headerView_timeline_details)
    }

    private val helpButton by lazy {
        findViewById<ItiButton>(R.id.sp_timeline_button_help)
    }

    private val valueText by lazy {
        findViewById<AppCompatTextView>(R.id.sp_timeline_textView_value)
    }

    /**
     * Injected through Koin and used only to open the FAQ URL from the help button.
     */
    private val routes: SalaryPortabilityExternalRoutes by inject()

    /**
     * Built on the first track call and cast to ItauAnalytics, so every event below goes through
     * that type.
     */
    private val analytics by lazy {
        provideAnalytics(this) as ItauAnalytics
    }

    companion object;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both run before the extras check, so the header and button are configured even when the
        // screen closes at once for lack of data.
        setupHeader()
        setupHelpButton()

        // Without a details item there is nothing to show, so the screen is closed
        intent?.extras?.let { extras ->
            extras.getParcelable<SalaryPortabilityTimelineDetailsV0>(
                "SP_TIMELINE_DETAILS_ITEM"
            )?.let { details ->
                bindDetails(details)
            } ?: onBackPressed()
        } ?: onBackPressed()

        // Runs after the extras check, so the details state event is sent even when onBackPressed
        // was just called for a missing entry.
        analytics.track(SalaryPortabilityTimelineDetailsAnalytics.getDetailsState())
    }

    private fun setupHelpButton() {
        helpButton?.let {
            // The FAQ event is tracked before the URL from string resources is handed to routes,
            // so it is recorded even if opening the page fails.
            it.clickWithDebounce {
                analytics.track(SalaryPortabilityTimelineDetailsAnalytics.getFaqAction())
                val faqUrl = getString(R.string.salary_portability_faq_redirect)
                routes.openRequest(this, faqUrl)
            }
        }
    }

    private fun setupHeader() {
        headerView?.let {
            // The status bar and header background both use itimalia_blue_light. The title and
            // icons are set to white against it.
            setStatusBarColor(R.color.itimalia_blue_light, false)
            it.configure(
                showLeft = true,
                showRight = false,
                title = getString(R.string.sp_timeline_details_header_title)
            )
            it.setHeaderBackgroundRes(R.color.itimalia_blue_light)
            it.setContentColorRes(R.color.itimalia_white)
            // Tracks the back action first and then closes the screen the same way as the
            // missing-data path.
            it.setOnIconLeftClickListener {
                analytics.track(SalaryPortabilityTimelineDetailsAnalytics.getBackAction())
                onBackPressed()
            }
        }
    }

    /**
     * Returns the same object it received without changing it; onCreate ignores the result.
     */
    private fun bindDetails(details: SalaryPortabilityTimelineDetailsV0): SalaryPortabilityTimelineDetailsV0 {
        titleText?.let {
            it.setAccessibilityHeading()
        }

        // A null date gives an empty string rather than leaving the layout's placeholder text. The
        // divider string resource is passed as the server date format.
        dateText?.let {
            it.text = details.date?.formatTimestamp(
                serverDateFormat = getString(R.string.sp_timeline_details_divider),
                newPattern = emptyString(),
                endIsEmpty = true
            ) ?: emptyString()
        }

        clientNameText?.let {
            it.text = getString(
                R.string.sp_timeline_details_client_name,
                details.clientName
            )
        }

        bankNameText?.let {
            it.text = getString(
                R.string.sp_timeline_details_bank_info,
                details.bankCode,
                details.bankName
            )
        }

        agencyText?.let {
            it.text = getString(
                R.string.sp_timeline_details_agency,
                details.agency
            )
        }

        // Account and digit fill two separate arguments of the format string. Bank code and name
        // are supplied the same way above.
        accountText?.let {
            it.text = getString(
                R.string.sp_timeline_details_account,
                details.account,
                details.accountDigit
            )
        }

        // A null value sets the text to null, which the TextView shows as empty.
        valueText?.let {
            it.text = details.value?.toCurrency()
        }

        return details
    }
}
