/*
 * Shows a contact screen of help phone lines plus a sign-language help page, and starts a dialer
 * or browser when an entry is tapped. onCreate reads optional route parameters, records a screen
 * view and calls setupViews, which wires every entry in a fixed order. Call entries go through
 * callNumber: if CALL_PHONE is not yet granted it requests it with an entry-specific request code,
 * and onRequestPermissionsResult maps that code back to a number and calls dial. Each tap and the
 * back button also send a ContactsTracker event through the shared itauAnalytics instance.
 */
package br.com.daldadex.iti.contacts.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import br.com.daldadex.iti.contacts.R
import br.com.daldadex.iti.contacts.tracker.ContactsTracker
import br.com.daldadex.iti.contacts.ui.custom.HeaderSimpleView
import br.com.daldadex.iti.routes.data.AttendanceContactsParams
import br.com.daldadex.iti.sdk.analytics.core.provideAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreActivity
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setVisible
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setupAccessibility

class AttendanceContactActivity : BaseComponentCoreActivity(R.layout.activity_attendance_new_contact, true), ContactsKoinComponent {

    /**
     * Null when the launching intent has no "RouteData" extra; updateGroupVisibility then treats
     * every block as visible.
     */
    private var params: AttendanceContactsParams? = null

    /**
     * The view properties are lazy, so each findViewById runs only on first use, which here is
     * inside setupViews after super.onCreate, and the result is reused afterwards.
     */
    private val headerView by lazy { findViewById<HeaderSimpleView>(R.id.loginHelpHeader) }
    private val helpCapitalCallLayout by lazy { findViewById<ConstraintLayout>(R.id.helpCapitalCall) }
    private val helpOtherLocaleCallLayout by lazy { findViewById<ConstraintLayout>(R.id.helpOtherLocaleCall) }
    private val helpSacCallLayout by lazy { findViewById<ConstraintLayout>(R.id.helpSacCall) }
    private val helpPcdCallLayout by lazy { findViewById<ConstraintLayout>(R.id.helpPCDCall) }
    private val helpOmbudsmanLayout by lazy { findViewById<ConstraintLayout>(R.id.helpOmbudsman) }
    private val helpSignLanguageLayout by lazy { findViewById<ConstraintLayout>(R.id.helpSignLanguage) }
    private val capitalNumberText by lazy { findViewById<TextView>(R.id.tvHelpCapitalNumber) }
    private val capitalDescriptionText by lazy { findViewById<TextView>(R.id.tvHelpCapitalDescription) }
    private val otherLocaleCallTitleText by lazy { findViewById<TextView>(R.id.tvCallOtherLocaleTitle) }
    private val otherLocaleDescriptionText by lazy { findViewById<TextView>(R.id.tvHelpOtherLocaleDescription) }
    private val sacCallText by lazy { findViewById<TextView>(R.id.tvSacCall) }
    private val sacCallDescriptionText by lazy { findViewById<TextView>(R.id.txDescSacCall) }
    private val pcdCallTitleOtherText by lazy { findViewById<TextView>(R.id.tvPCDCallTitleOther) }
    private val pcdCallDescriptionSacText by lazy { findViewById<TextView>(R.id.helpPCDCallDescriptionSac) }
    private val ombudsmanCallText by lazy { findViewById<TextView>(R.id.tvCallOmbudsman) }
    private val ombudsmanDescriptionText by lazy { findViewById<TextView>(R.id.tvHelpHomeDescriptionOmbudsman) }
    private val signLanguageCallText by lazy { findViewById<TextView>(R.id.tvCallSignLanguage) }
    private val signLanguageDescriptionText by lazy { findViewById<TextView>(R.id.tvHelpHomeDescriptionSignLanguage) }
    private val helpTitleText by lazy { findViewById<TextView>(R.id.tvHelpTitle) }
    private val contactTitleText by lazy { findViewById<TextView>(R.id.tvContactTitle) }
    private val helpSacText by lazy { findViewById<TextView>(R.id.tvHelpSac) }
    private val helpOmbudsmanText by lazy { findViewById<TextView>(R.id.tvHelpOmbudsman) }
    private val helpSignLanguageText by lazy { findViewById<TextView>(R.id.tvHelpSignLanguage) }
    private val helpItiGroup by lazy { findViewById<Group>(R.id.groupHelpIti) }
    private val sacItiGroup by lazy { findViewById<Group>(R.id.groupSacIti) }
    private val ombudsmanItiGroup by lazy { findViewById<Group>(R.id.groupOmbudsmanIti) }
    /**
     * The cast throws ClassCastException on first use if provideAnalytics returns anything other
     * than an ItauAnalytics.
     */
    private val itauAnalytics by lazy { provideAnalytics(this) as ItauAnalytics }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setupViews, because updateGroupVisibility reads params.
        this.params = intent.getParcelableExtra("RouteData")
        setSessionCheckEnabled(false)
        // The screen-view event is sent once per onCreate, so it is sent again whenever the
        // activity is recreated.
        itauAnalytics.track(ContactsTracker.SCREEN_VIEW)
        setupViews()
    }

    private fun setupHelpCapitalCall() {
        // The button tap is tracked after callNumber returns, so the event is sent whether the
        // number is dialed or a permission request is shown.
        helpCapitalCallLayout.setOnClickListener {
            callNumber("3000 0001", CALL_REQUEST_CODE_HELP_CAPITAL_FRAGMENT)
            itauAnalytics.track(ContactsTracker.CLICK_CAPITAL_CALL)
        }
        // The description is built from the two TextViews' text at setup time; text changed later
        // is not reflected unless this runs again.
        helpCapitalCallLayout.setAccessibleButton(helpCapitalCallLayout.getString(
            R.string.acs_button_help_call,
            capitalNumberText.text,
            capitalDescriptionText.text
        ))
    }

    private fun setupOtherLocaleCall() {
        helpOtherLocaleCallLayout.setOnClickListener {
            callNumber("0800 000 0002", CALL_REQUEST_CODE_HELP_OTHER_LOCALE_FRAGMENT)
            itauAnalytics.track(ContactsTracker.CLICK_OTHER_LOCALE_CALL)
        }
        helpOtherLocaleCallLayout.setAccessibleButton(helpOtherLocaleCallLayout.getString(
            R.string.acs_button_help_call,
            otherLocaleCallTitleText.text,
            otherLocaleDescriptionText.text
        ))
    }

    private fun setupSacCall() {
        helpSacCallLayout.setOnClickListener {
            callNumber("0800 000 0003", CALL_REQUEST_CODE_HELP_SAC_PHONE_FRAGMENT)
            itauAnalytics.track(ContactsTracker.CLICK_SAC_CALL)
        }
        helpSacCallLayout.setAccessibleButton(helpSacCallLayout.getString(
            R.string.acs_button_help_call,
            sacCallText.text,
            sacCallDescriptionText.text
        ))
    }

    private fun setupPcdCall() {
        helpPcdCallLayout.setOnClickListener {
            callNumber("0800 000 0004", CALL_REQUEST_CODE_HELP_PCD_FRAGMENT)
            itauAnalytics.track(ContactsTracker.CLICK_PCD_CALL)
        }
        helpPcdCallLayout.setAccessibleButton(helpPcdCallLayout.getString(
            R.string.acs_button_help_call,
            pcdCallTitleOtherText.text,
            pcdCallDescriptionSacText.text
        ))
    }

    private fun setupOmbudsmanCall() {
        helpOmbudsmanLayout.setOnClickListener {
            callNumber("0800 000 0005", CALL_REQUEST_CODE_HELP_OMBUDSMAN_FRAGMENT)
            itauAnalytics.track(ContactsTracker.CLICK_OMBUDSMAN_CALL)
        }
        helpOmbudsmanLayout.setAccessibleButton(helpOmbudsmanLayout.getString(
            R.string.acs_button_help_call,
            ombudsmanCallText.text,
            ombudsmanDescriptionText.text
        ))
    }

    private fun setupSignLanguageCall() {
        helpSignLanguageLayout.setOnClickListener {
            // Opens the page with ACTION_VIEW directly, so this entry needs no permission and has
            // no request code or analytics event.
            Intent(Intent.ACTION_VIEW, "https://links.example/pagina-ajuda".toUri()).apply {
                startActivity(this)
            }
        }
        // Underline the sign language link text
        signLanguageCallText.paintFlags = signLanguageCallText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // Unlike the other entries, the texts are converted with toString before formatting; the
        // resulting description follows the same acs_button_help_call pattern.
        helpSignLanguageLayout.setAccessibleButton(helpSignLanguageLayout.getString(
            R.string.acs_button_help_call,
            signLanguageCallText.text.toString(),
            signLanguageDescriptionText.text.toString()
        ))
    }

    private fun setupHeaderClick() {
        headerView.getBackButton().setOnClickListener {
            // The event is tracked before the activity's back handling runs, so it is recorded
            // even though the screen then closes.
            itauAnalytics.track(ContactsTracker.CLICK_BACK)
            super.onBackPressed()
        }
    }

    /**
     * Runs once from onCreate; each helper only sets listeners, visibility or accessibility on
     * views that already exist, so the order has no data dependency.
     */
    private fun setupViews() {
        setupHelpCapitalCall()
        setupOtherLocaleCall()
        setupSacCall()
        setupPcdCall()
        setupOmbudsmanCall()
        setupSignLanguageCall()
        setupHeaderClick()
        updateGroupVisibility()
        onDismiss()
    }

    private fun updateGroupVisibility() {
        // A missing params object or flag defaults to true, so a block is hidden only when the
        // route data explicitly sets its flag to false.
        helpItiGroup.setVisible(params?.showHelpItiContactBlock ?: true)
        sacItiGroup.setVisible(params?.showSacContactBlock ?: true)
        ombudsmanItiGroup.setVisible(params?.showOmbudsmanContactBlock ?: true)
    }

    /**
     * Marks the section title TextViews as accessibility headings so screen readers can jump
     * between sections.
     */
    private fun onDismiss() {
        helpTitleText.setupAccessibility(isHeading = true)
        contactTitleText.setupAccessibility(isHeading = true)
        helpSacText.setupAccessibility(isHeading = true)
        helpOmbudsmanText.setupAccessibility(isHeading = true)
        helpSignLanguageText.setupAccessibility(isHeading = true)
    }

    /**
     * Makes a plain layout announce itself as a button with the given text, so the whole row reads
     * as one actionable item.
     */
    private fun View.setAccessibleButton(acsRoleDescription: String) {
        this.setupAccessibility(className = "android.widget.Button")
        this.contentDescription = acsRoleDescription
    }

    /**
     * The request code identifies which entry asked, because the permission callback receives only
     * that code and not the number.
     */
    private fun callNumber(phoneNumber: String, numberCallRequestCode: Int) {
        // When permission is already granted, it dials at once; otherwise nothing is dialed until
        // onRequestPermissionsResult runs.
        if (ContextCompat.checkSelfPermission(this@AttendanceContactActivity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CALL_PHONE), numberCallRequestCode)
        } else {
            dial(phoneNumber)
        }
    }

    /**
     * The current permission state is checked instead of grantResults, so a grant obtained by any
     * route counts. An unknown request code or a denial dials nothing.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Dial the pending number once the call permission has been granted
        if (ContextCompat.checkSelfPermission(this@AttendanceContactActivity, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            // Each branch must match a code passed to callNumber; a new call entry needs its own
            // unique code here as well as in the companion object.
            when(requestCode) {
                CALL_REQUEST_CODE_HELP_CAPITAL_FRAGMENT -> dial("3000 0001")
                CALL_REQUEST_CODE_HELP_OTHER_LOCALE_FRAGMENT -> dial("08000000002")
                CALL_REQUEST_CODE_HELP_SAC_PHONE_FRAGMENT -> dial("08000000003")
                CALL_REQUEST_CODE_HELP_PCD_FRAGMENT -> dial("08000000004")
                CALL_REQUEST_CODE_HELP_OMBUDSMAN_FRAGMENT -> dial("08000000005")
            }
        }
    }

    /**
     * Builds a tel: URI from the given string and hands it to the dialer with ACTION_DIAL; the
     * call itself is placed in that app.
     */
    private fun dial(phoneNumber: String) {
        val intent = Intent(Intent.ACTION_DIAL, "tel:$phoneNumber".toUri())
        startActivity(intent)
    }

    /**
     * Request codes used to route permission results back to a number. They must stay distinct
     * from each other, and the framework requires them to be non-negative and to fit in the lower
     * 16 bits.
     */
    companion object {
        private const val CALL_REQUEST_CODE_HELP_CAPITAL_FRAGMENT = 1234
        private const val CALL_REQUEST_CODE_HELP_SAC_PHONE_FRAGMENT = 1010
        private const val CALL_REQUEST_CODE_HELP_PCD_FRAGMENT = 1011
        private const val CALL_REQUEST_CODE_HELP_OMBUDSMAN_FRAGMENT = 1012
        private const val CALL_REQUEST_CODE_HELP_OTHER_LOCALE_FRAGMENT = 4321
    }

}
