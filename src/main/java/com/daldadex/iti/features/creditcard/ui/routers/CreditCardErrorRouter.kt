/*
 * Opens the credit-card error screen, GenericErrorActivity, for a range of failures. Each public
 * preset first fires one tracking call, then loads its title, subtitle and button label from
 * string resources. It then hands them either to showError, which starts the screen for a result,
 * or to buildErrorIntent, which returns the Intent for the caller to launch. Every preset shown
 * passes isPrimaryButton = false and RESULT_CODE_TRY_AGAIN, so the retry button sits in the
 * secondary slot. The title extra's key comes from decryptString, which locks CipherState because
 * it keeps its loop counter there.
 */
package com.daldadex.iti.features.creditcard.ui.routers

import android.content.Context
import android.content.Intent
import android.text.SpannableString
import androidx.appcompat.app.AppCompatActivity
import br.com.daldadex.iti.sdk.customviews.error.GenericErrorActivity
import com.daldadex.iti.common.navigate.wayout.NavigateWayout
import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker
import com.daldadex.iti.features.creditcard.analytics.CreditCardTracker
import cipher.CipherState

/**
 * Keeps no per-call fields of its own; the only mutable state any method touches is CipherState,
 * inside decryptString.
 */
object CreditCardErrorRouter {

    /**
     * This overload takes a CreditCardTracker. The CreditCardAdobeTracker overload further down
     * calls trackConnectionErrorDialog instead, and Kotlin picks between them by the tracker's
     * static type. The default requestCode 1000 matches showError's own default.
     */
    fun showConnectionError(activity: AppCompatActivity, tracker: CreditCardTracker, requestCode: Int = 1000): Unit = with(activity) {
        // Tracking runs once per call, before any string is loaded or the screen is started.
        tracker.trackConnectionError()

        val title = getString(R.string.generic_connection_error_title)
        val subtitle = getString(R.string.generic_connection_error_subtitle)
        val button = getString(R.string.try_again)

        // With isPrimaryButton = false, showError stores the label under BUTTON_SECONDARY_TITLE
        // and 1002 under BUTTON_SECONDARY_RESULT_CODE. The close action is flagged to return to
        // the previous activity.
        showError(
            this,
            requestCode,
            RESULT_CODE_TRY_AGAIN,
            title,
            subtitle,
            button,
            isPrimaryButton = false,
            closeShouldBackToLastActivity = true,
            destinyCloseButtonActivity = null,
            icon = R.drawable.ic_erro_carregamento
        )
    }

    /**
     * Builds the Intent without launching it. The tracking event still fires here, at build time,
     * even if the caller never starts the Intent. Because clearActivityStack is left at its
     * default, the Intent carries keyClearActivityStack = true.
     */
    fun connectionErrorIntent(activity: AppCompatActivity, tracker: CreditCardTracker): Intent = with(activity) {
        tracker.trackConnectionError()

        val title = getString(R.string.generic_connection_error_title)
        val subtitle = getString(R.string.generic_connection_error_subtitle)
        val button = getString(R.string.try_again)

        buildErrorIntent(
            this,
            RESULT_CODE_TRY_AGAIN,
            title,
            subtitle,
            button,
            isPrimaryButton = false,
            closeShouldBackToLastActivity = true,
            destinyCloseButtonActivity = null,
            icon = R.drawable.ic_erro_carregamento
        )
    }

    /**
     * Passes no icon, so showError falls back to R.drawable.ic_erro_generico. The subtitle comes
     * from the msg_error_make_chargeback_description resource.
     */
    fun showSystemError(activity: AppCompatActivity, tracker: CreditCardAdobeTracker, requestCode: Int = 1000): Unit = with(activity) {
        tracker.trackSystemError()

        val title = getString(R.string.generic_system_error_dialog_title)
        val subtitle = getString(R.string.msg_error_make_chargeback_description)
        val button = getString(R.string.try_again)

        showError(
            this,
            requestCode,
            RESULT_CODE_TRY_AGAIN,
            title,
            subtitle,
            button,
            isPrimaryButton = false,
            closeShouldBackToLastActivity = true,
            destinyCloseButtonActivity = null
        )
    }

    /**
     * Intent-returning twin of showSystemError, with the same texts and the generic icon; it
     * tracks at build time, like the other builders.
     */
    fun systemErrorIntent(activity: AppCompatActivity, tracker: CreditCardAdobeTracker): Intent = with(activity) {
        tracker.trackSystemError()

        val title = getString(R.string.generic_system_error_dialog_title)
        val subtitle = getString(R.string.msg_error_make_chargeback_description)
        val button = getString(R.string.try_again)

        buildErrorIntent(
            this,
            RESULT_CODE_TRY_AGAIN,
            title,
            subtitle,
            button,
            isPrimaryButton = false,
            closeShouldBackToLastActivity = true,
            destinyCloseButtonActivity = null
        )
    }

    /**
     * Same texts and icon as the CreditCardTracker version above. With an Adobe tracker it calls
     * trackConnectionError, whereas showConnectionError with the same tracker type calls
     * trackConnectionErrorDialog.
     */
    fun connectionErrorIntent(activity: AppCompatActivity, tracker: CreditCardAdobeTracker): Intent = with(activity) {
        tracker.trackConnectionError()

        val title = getString(R.string.generic_connection_error_title)
        val subtitle = getString(R.string.generic_connection_error_subtitle)
        val button = getString(R.string.try_again)

        buildErrorIntent(
            this,
            RESULT_CODE_TRY_AGAIN,
            title,
            subtitle,
            button,
            isPrimaryButton = false,
            closeShouldBackToLastActivity = true,
            destinyCloseButtonActivity = null,
            icon = R.drawable.ic_erro_carregamento
        )
    }

    /**
     * Reports through trackSystemError, so analytics records this case the same way as
     * showSystemError; only the register_up_limit texts differ.
     */
    fun showRegisterUpLimitError(
        activity: AppCompatActivity,
        tracker: CreditCardAdobeTracker,
        requestCode: Int = 1000
    ): Unit = with(activity) {

        tracker.trackSystemError()

        val title = getString(R.string.register_up_limit_error_dialog_title)
        val subtitle = getString(R.string.register_up_limit_error_dialog_subtitle)
        val button = getString(R.string.try_again)

        showError(
            this,
            requestCode,
            RESULT_CODE_TRY_AGAIN,
            title,
            subtitle,
            button,
            isPrimaryButton = false,
            closeShouldBackToLastActivity = true,
            destinyCloseButtonActivity = null,
            icon = R.drawable.ic_erro_carregamento
        )
    }

    /**
     * Uses the generic icon default; its subtitle resource is shared with showVirtualCardError.
     */
    fun showCardError(activity: AppCompatActivity, tracker: CreditCardAdobeTracker, requestCode: Int = 1000): Unit = with(activity) {
        tracker.trackCardError()

        val title = getString(R.string.generic_card_error_dialog_title)
        val subtitle = getString(R.string.generic_card_error_dialog_subtitle)
        val button = getString(R.string.try_again)

        showError(
            this,
            requestCode,
            RESULT_CODE_TRY_AGAIN,
            title,
            subtitle,
            button,
            isPrimaryButton = false,
            closeShouldBackToLastActivity = true,
            destinyCloseButtonActivity = null
        )
    }

    /**
     * The dialog-specific tracking call is the only difference from the other showConnectionError
     * overload.
     */
    fun showConnectionError(activity: AppCompatActivity, tracker: CreditCardAdobeTracker, requestCode: Int = 1000): Unit = with(activity) {
        tracker.trackConnectionErrorDialog()

        val title = getString(R.string.generic_connection_error_title)
        val subtitle = getString(R.string.generic_connection_error_subtitle)
        val button = getString(R.string.try_again)

        showError(
            this,
            requestCode,
            RESULT_CODE_TRY_AGAIN,
            title,
            subtitle,
            button,
            isPrimaryButton = false,
            closeShouldBackToLastActivity = true,
            destinyCloseButtonActivity = null,
            icon = R.drawable.ic_erro_carregamento
        )
    }

    /**
     * Takes the tracking step as a plain lambda, invoked once before the screen is built.
     * requestCode has no default here, so callers must supply one.
     */
    fun showUpdateAddressError(activity: AppCompatActivity, requestCode: Int, tracker: () -> Unit): Unit = with(activity) {
        tracker()

        val title = getString(R.string.credit_card_confirm_address_error_update_address_title)
        val subtitle = getString(R.string.credit_card_confirm_address_error_update_address_subtitle)
        val button = getString(R.string.try_again)

        showError(
            this,
            requestCode,
            RESULT_CODE_TRY_AGAIN,
            title,
            subtitle,
            button,
            isPrimaryButton = false,
            closeShouldBackToLastActivity = true,
            destinyCloseButtonActivity = null,
            icon = R.drawable.ic_erro_carregamento
        )
    }

    /**
     * This is the only preset that passes closeShouldBackToLastActivity = false.
     */
    fun showRegisteredAddressError(
        activity: AppCompatActivity,
        tracker: CreditCardAdobeTracker,
        requestCode: Int
    ): Unit = with(activity) {
        tracker.trackRegisteredAddressError()

        val title = getString(R.string.credit_card_confirm_address_error_registered_address_title)
        val subtitle = getString(R.string.credit_card_confirm_address_error_registered_address_subtitle)
        val button = getString(R.string.try_again)

        showError(
            this,
            requestCode,
            RESULT_CODE_TRY_AGAIN,
            title,
            subtitle,
            button,
            isPrimaryButton = false,
            closeShouldBackToLastActivity = false,
            destinyCloseButtonActivity = null,
            icon = R.drawable.ic_erro_carregamento
        )
    }

    /**
     * Uses the same layout as the other presets, with the physical-card-password texts and the
     * loading-error icon.
     */
    fun showPhysicalCardPasswordError(
        activity: AppCompatActivity,
        tracker: CreditCardAdobeTracker,
        requestCode: Int
    ): Unit = with(activity) {
        tracker.trackPhysicalCardPasswordError()

        val title = getString(R.string.creditcard_physical_card_password_error_title)
        val subtitle = getString(R.string.creditcard_physical_card_password_error_subtitle)
        val button = getString(R.string.try_again)

        showError(
            this,
            requestCode,
            RESULT_CODE_TRY_AGAIN,
            title,
            subtitle,
            button,
            isPrimaryButton = false,
            closeShouldBackToLastActivity = true,
            destinyCloseButtonActivity = null,
            icon = R.drawable.ic_erro_carregamento
        )
    }

    /**
     * Builds its Intent inline instead of calling showError. As a result it omits
     * keyDestinyCloseButtonActivity, keyButtonPrimaryDrawable and keyFormattedDescription, and
     * always uses the secondary button keys. A change made to showError will not reach this
     * screen.
     */
    fun showVirtualCardExclusionError(
        activity: AppCompatActivity,
        tracker: CreditCardAdobeTracker,
        requestCode: Int
    ): Unit = with(activity) {
        tracker.trackVirtualCardExclusionError()

        val intent = Intent(this, GenericErrorActivity::class.java)
            .putExtra("keyIsIllustrationSvg", true)
            .putExtra("keyIllustration", R.drawable.ic_erro_generico)
            .putExtra(
                decryptString(0.toChar(), charArrayOf(), charArrayOf(), charArrayOf(), 0).intern(),
                getString(R.string.virtual_credit_card_exclusion_error_title)
            )
            .putExtra(
                "keyDescription",
                getString(R.string.virtual_credit_card_exclusion_error_subtitle)
            )
            .putExtra(CLOSE_SHOULD_BACK_TO_LAST_ACTIVITY, true)
            .putExtra(BUTTON_SECONDARY_TITLE, getString(R.string.try_again))
            .putExtra(BUTTON_SECONDARY_RESULT_CODE, RESULT_CODE_TRY_AGAIN)
        // The caller's requestCode comes back to this activity together with whatever result the
        // error screen sets.
        startActivityForResult(intent, requestCode)
    }

    /**
     * Pairs a virtual-card title with the subtitle resource that showCardError also uses.
     */
    fun showVirtualCardError(
        activity: AppCompatActivity,
        tracker: CreditCardAdobeTracker,
        requestCode: Int
    ): Unit = with(activity) {

        tracker.trackVirtualCardError()

        val title = getString(R.string.credit_card_home_error_virtual_card_title)
        val subtitle = getString(R.string.generic_card_error_dialog_subtitle)
        val button = getString(R.string.try_again)

        showError(
            this,
            requestCode,
            RESULT_CODE_TRY_AGAIN,
            title,
            subtitle,
            button,
            isPrimaryButton = false,
            closeShouldBackToLastActivity = true,
            destinyCloseButtonActivity = null,
            icon = R.drawable.ic_erro_carregamento
        )
    }

    /**
     * Passes no icon, so the generic illustration is shown; the subtitle comes from
     * description_total_charges_error.
     */
    fun showDueDateError(
        activity: AppCompatActivity,
        tracker: CreditCardAdobeTracker,
        requestCode: Int = 1000
    ): Unit = with(activity) {
        tracker.trackDueDateError()

        val title = getString(R.string.credit_card_setup_due_date_title_error_message)
        val subtitle = getString(R.string.description_total_charges_error)
        val button = getString(R.string.try_again)

        showError(
            this,
            requestCode,
            RESULT_CODE_TRY_AGAIN,
            title,
            subtitle,
            button,
            isPrimaryButton = false,
            closeShouldBackToLastActivity = true,
            destinyCloseButtonActivity = null
        )
    }

    /**
     * Follows the common pattern: a tracking call, three resource strings, the secondary retry
     * button and the loading-error icon.
     */
    fun showRemoveCalendarError(
        activity: AppCompatActivity,
        tracker: CreditCardAdobeTracker,
        requestCode: Int
    ): Unit = with(activity) {
        tracker.trackRemoveCalendarError()

        val title = getString(R.string.credit_card_remove_calendar_error_title)
        val subtitle = getString(R.string.credit_card_remove_calendar_error_subtitle)
        val button = getString(R.string.try_again)

        showError(
            this,
            requestCode,
            RESULT_CODE_TRY_AGAIN,
            title,
            subtitle,
            button,
            isPrimaryButton = false,
            closeShouldBackToLastActivity = true,
            destinyCloseButtonActivity = null,
            icon = R.drawable.ic_erro_carregamento
        )
    }

    /**
     * Pure delegation to NavigateWayout.navigateToTabBar, with no tracking and no extras added
     * here.
     */
    fun navigationIntent(context: Context): Intent = NavigateWayout.navigateToTabBar(context)

    /**
     * General launcher that every showX preset goes through. description may be null;
     * formattedSubtitle is a separate optional extra. primaryColor is a drawable resource id
     * stored under keyButtonPrimaryDrawable, defaulting to R.drawable.background_button_pink.
     */
    fun showError(
        source: AppCompatActivity,
        requestCode: Int = 1000,
        resultCode: Int = 0,
        title: String,
        description: String?,
        buttonText: String,
        isPrimaryButton: Boolean,
        closeShouldBackToLastActivity: Boolean,
        destinyCloseButtonActivity: String?,
        icon: Int = R.drawable.ic_erro_generico,
        primaryColor: Int = R.drawable.background_button_pink,
        formattedSubtitle: SpannableString? = null
    ): Unit = with(source) {
        // Only one button pair is written. For example, isPrimaryButton = false puts the label
        // under keyButtonSecondaryTitle and the code under keyButtonSecondaryResultCode, leaving
        // both keyButtonPrincipal keys absent.
        val buttonTitle = if (isPrimaryButton) BUTTON_PRIMARY_TITLE else BUTTON_SECONDARY_TITLE
        val buttonResultCode =
            if (isPrimaryButton) BUTTON_PRIMARY_RESULT_CODE else BUTTON_SECONDARY_RESULT_CODE

        // keyIsIllustrationSvg is always true here, so whatever icon id is passed is sent with
        // that flag set.
        val intent = Intent(this, GenericErrorActivity::class.java)
            .putExtra("keyIsIllustrationSvg", true)
            .putExtra("keyIllustration", icon)
            .putExtra(decryptString(0.toChar(), charArrayOf(), charArrayOf(), charArrayOf(), 0).intern(), title)
            .putExtra("keyDescription", description)
            .putExtra(CLOSE_SHOULD_BACK_TO_LAST_ACTIVITY, closeShouldBackToLastActivity)
            .putExtra("keyDestinyCloseButtonActivity", destinyCloseButtonActivity)
            .putExtra(buttonTitle, buttonText)
            .putExtra(buttonResultCode, resultCode)
            .putExtra("keyButtonPrimaryDrawable", primaryColor)
            .putExtra("keyFormattedDescription", formattedSubtitle)

        // Starts the screen for a result from the source activity, using requestCode (default
        // 1000).
        startActivityForResult(intent, requestCode)
    }

    /**
     * Like showError, but it returns the Intent instead of starting it. subtitle is non-null here,
     * and there are no drawable or formatted-description extras. Instead it adds
     * keyClearActivityStack, defaulting to true.
     */
    fun buildErrorIntent(
        source: AppCompatActivity,
        resultCode: Int = 0,
        title: String,
        subtitle: String,
        buttonText: String,
        isPrimaryButton: Boolean,
        closeShouldBackToLastActivity: Boolean,
        destinyCloseButtonActivity: String?,
        icon: Int = R.drawable.ic_erro_generico,
        clearActivityStack: Boolean = true
    ): Intent = with(source) {
        // Same slot choice as in showError: only the pair selected by isPrimaryButton is filled.
        val buttonTitle = if (isPrimaryButton) BUTTON_PRIMARY_TITLE else BUTTON_SECONDARY_TITLE
        val buttonResultCode =
            if (isPrimaryButton) BUTTON_PRIMARY_RESULT_CODE else BUTTON_SECONDARY_RESULT_CODE

        // The Intent is the last expression of the with block, so it becomes the return value.
        Intent(this, GenericErrorActivity::class.java)
            .putExtra("keyIsIllustrationSvg", true)
            .putExtra("keyIllustration", icon)
            .putExtra(decryptString(0.toChar(), charArrayOf(), charArrayOf(), charArrayOf(), 0).intern(), title)
            .putExtra("keyDescription", subtitle)
            .putExtra(CLOSE_SHOULD_BACK_TO_LAST_ACTIVITY, closeShouldBackToLastActivity)
            .putExtra("keyDestinyCloseButtonActivity", destinyCloseButtonActivity)
            .putExtra(buttonTitle, buttonText)
            .putExtra(buttonResultCode, resultCode)
            .putExtra("keyClearActivityStack", clearActivityStack)
    }

    // Decodes an obfuscated string constant.
    private fun decryptString(seed: Char, key: CharArray, state: CharArray, data: CharArray, offset: Int): String {
        // The index and temp fields live on CipherState and are shared by all callers. Holding
        // CipherState.lock stops concurrent calls from moving each other's loop counter.
        synchronized(CipherState.lock) {
            // Works on clones, so the arrays the caller passed stay unchanged after the call.
            val keyCopy = key.clone()
            val stateCopy = state.clone()
            // Mixes the seed into the first key char before the loop starts.
            keyCopy[0] = (seed.code xor keyCopy[0].code).toChar()
            // Adds offset to the third state char, so the same key and data with a different
            // offset give a different output.
            stateCopy[2] = (stateCopy[2].code + offset).toChar()
            val length = data.size
            // The output has exactly one char for each input char in data.
            val result = CharArray(length)
            CipherState.index = 0
            // CipherState.index is reset just above and serves as the loop counter, so it must
            // stay under the lock.
            while (CipherState.index < length) {
                // Positions cycle modulo 4. For index 0, next is 2 and target is 3; for index 1,
                // next is 3 and target is 0.
                val next = (CipherState.index + 2) % 4
                val target = (CipherState.index + 3) % 4
                // The new key char comes from the key at index % 4 and the state at next; the %
                // 65535 keeps the value within a Char.
                CipherState.temp =
                    ((keyCopy[CipherState.index % 4].code * 32718 + stateCopy[next].code) % 65535).toChar()
                // The state at target takes the quotient from the same product, so the remainder
                // and the quotient each feed a different array.
                stateCopy[target] = ((keyCopy[target].code * 32718 + stateCopy[next].code) / 65535).toChar()
                keyCopy[target] = CipherState.temp
                // Each output char is the updated key char XORed with the data char and the three
                // object-level key fields, then narrowed back to a Char.
                result[CipherState.index] = (keyCopy[target].code.toLong() xor data[CipherState.index].code.toLong()
                    xor cipherLongKey xor cipherIntKey.toLong() xor cipherCharKey.code.toLong()).toInt().toChar()
                CipherState.index++
            }
            return String(result)
        }
    }

    /**
     * Together with cipherCharKey and cipherLongKey, this field is XORed into every char that
     * decryptString produces.
     */
    private val cipherIntKey: Int = 0
    private val cipherCharKey: Char = '\udb5e'
    private val cipherLongKey: Long = 0L

    /**
     * Stored as the button's result code by every preset in this object.
     */
    private const val RESULT_CODE_TRY_AGAIN = 1002
    /**
     * Label key used when isPrimaryButton is true; BUTTON_SECONDARY_TITLE is used otherwise.
     */
    private const val BUTTON_PRIMARY_TITLE = "keyButtonPrincipalTitle"
    /**
     * Result-code key used when isPrimaryButton is true.
     */
    private const val BUTTON_PRIMARY_RESULT_CODE = "keyButtonPrincipalResultCode"
    /**
     * The label key for the slot that every preset here fills.
     */
    private const val BUTTON_SECONDARY_TITLE = "keyButtonSecondaryTitle"
    /**
     * The result-code key paired with BUTTON_SECONDARY_TITLE.
     */
    private const val BUTTON_SECONDARY_RESULT_CODE = "keyButtonSecondaryResultCode"
    /**
     * Carries the closeShouldBackToLastActivity flag in showError, buildErrorIntent and the inline
     * intent of showVirtualCardExclusionError.
     */
    private const val CLOSE_SHOULD_BACK_TO_LAST_ACTIVITY = "keyCloseShouldBackToLastActivity"
}
