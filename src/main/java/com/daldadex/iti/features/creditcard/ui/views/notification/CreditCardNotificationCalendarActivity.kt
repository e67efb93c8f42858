/*
 * Asks the user for calendar access so a card reminder can be posted, then closes with a result
 * for the caller. A Continue click is tracked and checks READ_CALENDAR and WRITE_CALENDAR. If
 * access is granted, viewModel.postReminder runs, and the observed state shows the spinner while
 * loading and closes on success or on any other state. Back press and the toolbar back button both
 * go through onContinueClicked, which starts onboarding when the OPEN_REMINDER_CALENDAR extra is
 * true and otherwise cancels. If the user has refused and can't be asked again, a dialog offers to
 * open the app's settings page.
 */
package com.daldadex.iti.features.creditcard.ui.views.notification

import android.Manifest.permission.READ_CALENDAR
import android.Manifest.permission.WRITE_CALENDAR
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import br.com.daldadex.iti.sdk.customviews.header.simple.HeaderSimpleView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.daldadex.iti.core.observeData
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.gone
import com.daldadex.iti.core.extensions.markAsHeading
import com.daldadex.iti.core.extensions.setStatusBarColor
import com.daldadex.iti.core.extensions.visible
import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker
import com.daldadex.iti.features.creditcard.presentation.viewmodels.notification.CreditCardNotificationCalendarViewModel
import com.daldadex.iti.features.creditcard.ui.routers.CreditCardRoutes
import javax.inject.Inject

class CreditCardNotificationCalendarActivity : BaseCoreActivity(
    R.layout.activity_creditcard_notification_calendar,
    true
) {

    // Inténs, Views and Properties
    @Inject
    lateinit var routes: CreditCardRoutes

    @Inject
    lateinit var tracker: CreditCardAdobeTracker

    @Inject
    internal lateinit var viewModel: CreditCardNotificationCalendarViewModel

    private val btnContinue by lazy { findViewById<Button>(R.id.btnNotificationCalendarContinue) }
    private val tvTitle by lazy { findViewById<TextView>(R.id.txtTitleNotification) }
    /**
     * The builder is created once and reused, so each call to showPermissionDeniedDialog sets its
     * title, message and buttons again on that same builder.
     */
    private val dialogConfiguration by lazy { MaterialAlertDialogBuilder(this@CreditCardNotificationCalendarActivity) }
    private val toolbar by lazy { findViewById<HeaderSimpleView>(R.id.headerCardNotification) }
    private val loading by lazy { findViewById<ConstraintLayout>(R.id.containerProgressBarNotification) }
    private val tvSubtitle by lazy { findViewById<TextView>(R.id.txtSubTitleNotification) }

    /**
     * A missing extra reads as false, so a normal launch makes the back paths cancel and finish.
     */
    private val isDeeplinkReminderCalendar: Boolean by lazy {
        intent.getBooleanExtra("OPEN_REMINDER_CALENDAR", false)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(android.R.color.white, true)

        tracker.trackNotificationCalendarScreen()
        setupViews()
        setTitleAccessibility()
        observeState()
    }

    // Back press behaves like the toolbar back button.
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // super is not called, so the system back does not finish the screen directly. It follows
        // the same path as the toolbar back button.
        onContinueClicked()
    }

    private fun setTitleAccessibility() {
        tvTitle.markAsHeading()
    }

    private fun setupViews() {
        setupContinueClick()
        setupToolbarBack()
        setSubtitle()
    }

    private fun onContinueClicked() {
        if (isDeeplinkReminderCalendar) {
            // This screen is not finished on this path, so it stays below the onboarding screen.
            startActivity(routes.intentOnboardingFrom(this))
        } else {
            setResult(RESULT_CANCELED)
            finishScreen()
        }
    }

    private fun setSubtitle() {
        // The string resource holds HTML markup, which is shown as styled text and not as raw
        // tags.
        tvSubtitle.text = HtmlCompat.fromHtml(
            getString(R.string.credit_card_card_notification_subtitle),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
    }

    private fun setupToolbarBack() = toolbar.backButton.setOnClickListener {
        onContinueClicked()
    }

    private fun setupContinueClick() = btnContinue.setOnClickListener {
        tracker.trackNotificationCalendarContinueClick()
        requestCalendarPermissions()
    }

    private fun observeState() {
        viewModel.state.observeData(this) {
            reminderCalendarStatus(it)
        }
    }

    /**
     * Any state other than loading or success, such as an error, is tracked as an error. The
     * caller still gets RESULT_OK, the same as on success.
     */
    private fun reminderCalendarStatus(state: StateResponse<Any>) {
        when (state) {
            is StateLoading -> showLoading(true)
            is StateSuccess -> {
                showLoading(false)
                setResult(RESULT_OK)
                finishScreen()
            }
            else -> {
                tracker.trackNotificationCalendarError()
                showLoading(false)
                setResult(RESULT_OK)
                finishScreen()
            }
        }
    }

    private fun showLoading(isVisible: Boolean) {
        if (isVisible) {
            loading.visible()
        } else {
            loading.gone()
        }
    }

    private fun requestCalendarPermissions() {
        // A request is made when either calendar permission is missing. If both are already
        // granted, the reminder is posted directly.
        if (ContextCompat.checkSelfPermission(
                this,
                READ_CALENDAR
            ) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                this,
                WRITE_CALENDAR
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(READ_CALENDAR, WRITE_CALENDAR),
                1212
            )
        } else {
            // Both permissions are already held here, so the reminder is posted with no prompt.
            // The screen then closes through the observed state.
            setResult(RESULT_OK)
            viewModel.postReminder()
        }
    }

    private fun finishScreen() {
        finish()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 1212 matches the request code passed to requestPermissions above, so results of other
        // requests are ignored.
        if (requestCode == 1212) {
            when {
                // Only the first result is checked, and it matches READ_CALENDAR given the order
                // of the request array. An empty array, which Android can deliver when the request
                // is interrupted, falls through to the later branches.
                grantResults.isNotEmpty() && grantResults.first() == PackageManager.PERMISSION_GRANTED -> {
                    setResult(RESULT_OK)
                    viewModel.postReminder()
                }
                // After a denial, the rationale flags are false when the system will no longer
                // show the prompt. The only way left is the settings page, so the dialog is shown.
                !shouldShowRequestPermissionRationale(READ_CALENDAR) && !shouldShowRequestPermissionRationale(
                    WRITE_CALENDAR
                ) -> {
                    showPermissionDeniedDialog()
                }
                else -> {
                    // The user denied but can still be asked again later, so the screen just
                    // cancels.
                    setResult(RESULT_CANCELED)
                    finishScreen()
                }
            }
        }
    }

    private fun showPermissionDeniedDialog() {
        dialogConfiguration
            .setTitle(getString(R.string.credit_card_card_notification_dialog_title))
            .setMessage(getString(R.string.credit_card_card_notification_dialog_message))
            .setNegativeButton(getString(R.string.credit_card_card_notification_dialog_negative)) { _, _ ->
                tracker.trackPermissionDialogNegativeClick()
                setResult(RESULT_CANCELED)
                finishScreen()
            }.setPositiveButton(getString(R.string.credit_card_card_notification_dialog_accept)) { _, _ ->
                val intent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    // A package: URI with this app's name opens this app's own details page in
                    // system settings.
                    data = Uri.parse("package:$packageName")
                }
                startActivity(intent)
                tracker.trackPermissionDialogAcceptClick()
                // The caller gets RESULT_OK once settings is opened, before the user has changed
                // any permission.
                setResult(RESULT_OK)
                finishScreen()
            }
            .show()
    }
}
