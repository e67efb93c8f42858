package com.daldadex.iti.features.digitalwithdrawal.router

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import br.com.daldadex.iti.sdk.customviews.error.GenericErrorActivity
import com.daldadex.iti.core.extensions.toMonetary
import com.daldadex.iti.features.digitalwithdrawal.R
import com.daldadex.iti.features.digitalwithdrawal.data.models.AllowedVO
import com.daldadex.iti.features.digitalwithdrawal.tracker.DigitalWithdrawalAdobeTracker

/**
 * Opens the withdrawal's error screens (GenericErrorActivity) and tracks them. They are started for
 * a result under [REQUEST_CODE]: "try again" answers [RETRY_RESULT], closing answers 0.
 */
object DigitalWithdrawalErrorRouter {

    const val REQUEST_CODE = 1000
    const val RETRY_RESULT = 1002

    /** The amount asked for plus the paid withdrawal's tax is more than the balance. */
    fun showNoBalanceWithTaxError(activity: Activity, tracker: DigitalWithdrawalAdobeTracker, balance: Double, tax: Double) {
        tracker.trackFreeWithdrawalUnavailable()
        activity.startErrorScreen(
            activity.getString(R.string.withdrawal_no_balance_with_tax_description, balance.toMonetary(), tax.toMonetary())
        )
    }

    /** The amount asked for is more than the balance. */
    fun showNoBalanceError(activity: Activity, tracker: DigitalWithdrawalAdobeTracker, balance: Double) {
        tracker.showAmountExceedsBalanceError()
        activity.startErrorScreen(activity.getString(R.string.withdrawal_no_balance_description, balance.toMonetary()))
    }

    /** The server refused the withdrawal with its own message; the words [highlight] stand out. */
    fun showBusinessError(activity: Activity, data: AllowedVO, highlight: String) {
        val message = data.title ?: data.message ?: activity.getString(R.string.withdrawal_generic_error_description)
        val formatted = SpannableString(message).apply {
            val start = message.indexOf(highlight)
            if (highlight.isNotEmpty() && start >= 0) setSpan(StyleSpan(Typeface.BOLD), start, start + highlight.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        activity.startErrorScreen(message, formatted = formatted)
    }

    /** The withdrawal was stopped by the fraud check. */
    fun showFraudError(activity: Activity) {
        activity.startErrorScreen(activity.getString(R.string.withdrawal_fraud_error_description))
    }

    /** The connection failed: "try again" repeats the call. */
    fun showNetworkError(activity: Activity, tracker: DigitalWithdrawalAdobeTracker) {
        tracker.showConnectionError()
        activity.startErrorScreen(activity.getString(R.string.withdrawal_network_error_description), retry = true)
    }

    /** An error the withdrawal doesn't know. */
    fun showUnknownError(activity: Activity, tracker: DigitalWithdrawalAdobeTracker) {
        tracker.showWithdrawalGenericError()
        activity.startErrorScreen(activity.getString(R.string.withdrawal_generic_error_description))
    }

    /** The cash machine did not complete the withdrawal. */
    fun showGenericError(activity: Activity, tracker: DigitalWithdrawalAdobeTracker) {
        tracker.trackWithdrawalIncomplete()
        activity.startErrorScreen(activity.getString(R.string.withdrawal_incomplete_description))
    }

    private fun Activity.startErrorScreen(
        description: String,
        formatted: SpannableString? = null,
        retry: Boolean = false
    ) {
        val intent = Intent(this, GenericErrorActivity::class.java).apply {
            putExtra("keyDescription", description)
            formatted?.let { putExtra("keyFormattedDescription", it) }
            putExtra("keyButtonSecondaryTitle", getString(if (retry) R.string.withdrawal_try_again else R.string.withdrawal_got_it))
            if (retry) putExtra("keyResultCodeReturn", RETRY_RESULT)
            putExtra("keyDestinyCloseButtonActivity", this@startErrorScreen.javaClass.name)
            putExtra("keyAllowBack", true)
            putExtra("keyAllowClose", true)
        }
        startActivityForResult(intent, REQUEST_CODE)
    }
}
