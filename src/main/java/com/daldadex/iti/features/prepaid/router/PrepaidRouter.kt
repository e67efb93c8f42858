/*
 * Routes the prepaid feature's screens by building intents for them and for a shared generic error
 * screen, then starting them from the caller's Activity. The error methods turn a Throwable into
 * backend error data with toBackendException and report its code to the PrepaidAnalytics tracker.
 * Where the backend gives no title or message they use string resources instead, and all of them
 * end in startGenericErrorActivity. That method opens the error screen for a result, under a
 * request code the caller can tell apart in onActivityResult. The navigation methods pass ids,
 * balance and the reissue flag as extras under string keys, which the target screens must read
 * under the same names.
 */
package com.daldadex.iti.features.prepaid.router

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import br.com.daldadex.iti.prepaid.domain.model.PrepaidCardType
import br.com.daldadex.iti.prepaid.domain.model.dto.PrepaidParams
import br.com.daldadex.iti.prepaid.init.Prepaid
import br.com.daldadex.iti.sdk.customviews.error.GenericErrorActivity
import com.daldadex.iti.core.extensions.hideKeyboard
import com.daldadex.iti.core.extensions.isUnknownError
import com.daldadex.iti.core.extensions.toBackendException
import com.daldadex.iti.features.prepaid.R
import com.daldadex.iti.features.prepaid.analytics.PrepaidAnalytics
import com.daldadex.iti.features.prepaid.domain.business.PrepaidCardBO
import com.daldadex.iti.features.prepaid.presentation.address.hub.PrepaidHubAddressActivity
import com.daldadex.iti.features.prepaid.presentation.cancelcard.PrepaidCardCancelActivity
import com.daldadex.iti.features.prepaid.presentation.createcardsucess.PrepaidCardPhysicalSuccessActivity
import com.daldadex.iti.features.prepaid.presentation.delete.deleted.PrepaidDeletedPlasticCardActivity
import com.daldadex.iti.features.prepaid.presentation.nevercame.PrepaidNeverCameActivity
import com.daldadex.iti.features.prepaid.presentation.password.confirmation.PrepaidPasswordConfirmationActivity
import com.daldadex.iti.features.prepaid.presentation.password.creation.PrepaidPasswordCreationActivity
import com.daldadex.iti.features.prepaid.presentation.unlockedcard.PrepaidUnlockedCardActivity
import crypto.DecodeState
import org.jetbrains.anko.internals.AnkoInternals

/**
 * Prepaid System's Router used across the screens of the Feature.
 */
object PrepaidRouter {

    // Lookup data used to decode obfuscated string keys.
    private val decodeFromBytes = true
    /**
     * Seven-entry table read by decodeString: an encoded element plus or minus the offset picks an
     * entry, and decodeShift is subtracted from it to give the output char.
     */
    private val decodeTable = charArrayOf('\u013a', '\u0134', '\u0148', '\u0123', '\u0138', '\u0143', '\u013b')
    private val decodeShift = 207
    private val decodeFromChars = true

    /**
     * The caller picks the request code (default 0) and whether the button shows (default hidden);
     * the principal button is not validated.
     */
    fun showBackendError(activity: Activity, 
        error: Throwable,
        tracker: PrepaidAnalytics,
        requestCode: Int = 0,
        showButton: Boolean = false
    ): Unit = with(activity) {
        // The return leaves showBackendError itself, because with is inline; without it an unknown
        // error would open the system error screen and then a second, backend-driven screen.
        if (error.isUnknownError) {
            showSystemError(this, tracker)
            return
        }

        // The error code is tracked before any screen opens, so analytics records it even if
        // starting the activity fails.
        val original = error.toBackendException()
        tracker.trackError(original.errorCode)

        // The Elvis fallback applies only when the backend field is null; an empty backend title
        // is shown as it is.
        val title = original.errorTitle ?: getString(R.string.generic_system_error_dialog_title)
        val message = original.errorMessage ?: getString(R.string.generic_system_error_dialog_subtitle)

        startGenericErrorActivity(
            title = title,
            subtitle = message,
            shouldValidatePrincipalButton = false,
            requestCode = requestCode,
            showButton = showButton
        )
    }

    /**
     * Fixed request code 10077, and resultCode 0 (Activity.RESULT_CANCELED) is sent for both
     * buttons. The title goes under the principal key but stays null because showButton is false.
     * The keyboard is hidden here and again inside startGenericErrorActivity.
     */
    fun showSystemError(activity: Activity, tracker: PrepaidAnalytics): Unit = with(activity) {
        hideKeyboard()
        tracker.trackSystemError()
        startGenericErrorActivity(
            title = getString(R.string.generic_system_error_dialog_title),
            subtitle = getString(R.string.generic_system_error_dialog_subtitle),
            shouldValidatePrincipalButton = true,
            requestCode = 10077,
            resultCode = 0,
            showButton = false
        )
    }

    /**
     * Has no isUnknownError check, so every Throwable goes through toBackendException. The default
     * showButton=true puts the "try again" title under the secondary button key, with request code
     * 777.
     */
    fun showGenericError(activity: Activity, error: Throwable, tracker: PrepaidAnalytics): Unit = with(activity) {
        val original = error.toBackendException()
        tracker.trackError(original.errorCode)

        val title = original.errorTitle ?: getString(R.string.generic_system_error_dialog_title)
        val message = original.errorMessage ?: getString(R.string.generic_system_error_dialog_subtitle)

        startGenericErrorActivity(title, message, shouldValidatePrincipalButton = false, requestCode = 777)
    }

    /**
     * Builds the same screen as showGenericError but with request code 778, so the caller's
     * onActivityResult can handle it differently.
     */
    fun showErrorWithoutRetry(activity: Activity, error: Throwable, tracker: PrepaidAnalytics): Unit = with(activity) {
        val original = error.toBackendException()
        tracker.trackError(original.errorCode)

        val title = original.errorTitle ?: getString(R.string.generic_system_error_dialog_title)
        val message = original.errorMessage ?: getString(R.string.generic_system_error_dialog_subtitle)

        startGenericErrorActivity(title, message, shouldValidatePrincipalButton = false, requestCode = 778)
    }

    /**
     * The request code comes from mapErrorCode, so a fraud verification error returns 888 and any
     * other backend error returns 777. The button title is null under the principal key.
     */
    fun showRetryableError(activity: Activity, error: Throwable, tracker: PrepaidAnalytics): Unit = with(activity) {
        if (error.isUnknownError) {
            showSystemError(this, tracker)
            return
        }

        val original = error.toBackendException()
        tracker.trackError(original.errorCode)

        val title = original.errorTitle ?: getString(R.string.generic_system_error_dialog_title)
        val message = original.errorMessage ?: getString(R.string.generic_system_error_dialog_subtitle)

        startGenericErrorActivity(
            title,
            message,
            shouldValidatePrincipalButton = true,
            requestCode = mapErrorCode(original.errorType),
            showButton = false
        )
    }

    /**
     * Uses if/else instead of an early return, to the same effect: unknown errors open the system
     * screen, and all others open the backend-driven screen with request code 772.
     */
    fun showErrorOrFallback(activity: Activity, error: Throwable, tracker: PrepaidAnalytics): Unit = with(activity) {
        if (error.isUnknownError) {
            showSystemError(this, tracker)
        } else {
            val original = error.toBackendException()
            tracker.trackError(original.errorCode)
            val title = original.errorTitle ?: getString(R.string.generic_system_error_dialog_title)
            val message = original.errorMessage ?: getString(R.string.generic_system_error_dialog_subtitle)
            startGenericErrorActivity(title, message, shouldValidatePrincipalButton = false, requestCode = 772)
        }
    }

    fun showDeleteCardError(activity: Activity, error: Throwable, cardType: PrepaidCardType, tracker: PrepaidAnalytics): Unit = with(activity) {
        if (error.isUnknownError) {
            showSystemError(this, tracker)
            return
        }

        // RECURRING picks the recurring title and any other card type picks the plastic one;
        // either is used only when the backend sends no title.
        val errorTitle = if (cardType == PrepaidCardType.RECURRING) {
            R.string.prepaid_delete_recurring_card_error_title
        } else {
            R.string.prepaid_delete_plastic_card_error_title
        }

        val original = error.toBackendException()
        tracker.trackError(original.errorCode)

        val title = original.errorTitle ?: getString(errorTitle)
        val message = original.errorMessage ?: getString(R.string.prepaid_delete_card_error_message)

        startGenericErrorActivity(title, message, shouldValidatePrincipalButton = false, requestCode = 774)
    }

    fun showPasswordError(activity: Activity, error: Throwable, tracker: PrepaidAnalytics): Unit = with(activity) {
        if (error.isUnknownError) {
            showSystemError(this, tracker)
            return
        }

        val original = error.toBackendException()
        tracker.trackError(original.errorCode)

        val title = original.errorTitle ?: getString(R.string.generic_system_error_dialog_title)
        val message = original.errorMessage ?: getString(R.string.generic_system_error_dialog_subtitle)

        // The button is shown with choose_another_password as its title, stored under the
        // secondary key, with request code 775.
        startGenericErrorActivity(
            title = title,
            subtitle = message,
            shouldValidatePrincipalButton = false,
            requestCode = 775,
            showButton = true,
            positiveButtonTitle = R.string.choose_another_password
        )
    }

    /**
     * Shared builder for every error path. It hides the keyboard, fills the extras
     * GenericErrorActivity reads and starts it for a result. resultCode is sent under both button
     * result keys, so both buttons report the same code back.
     */
    private fun Activity.startGenericErrorActivity(
        title: String?,
        subtitle: String?,
        shouldValidatePrincipalButton: Boolean = false,
        requestCode: Int,
        resultCode: Int = Activity.RESULT_OK,
        showButton: Boolean = true,
        positiveButtonTitle: Int = R.string.try_again,
        illustration: Int = R.drawable.il_pencil_error
    ) {
        hideKeyboard()

        // Only one of the two button title keys is set on each call; the other key is left out of
        // the intent.
        val buttonTitleKey = if (shouldValidatePrincipalButton) {
            "keyButtonPrincipalTitle"
        } else "keyButtonSecondaryTitle"

        // When showButton is false the chosen key is still added to the extras, but with a null
        // value.
        val buttonTitle = if (showButton) getString(positiveButtonTitle) else null

        // The first key is built by decodeString and interned, which gives the canonical String
        // instance for that text.
        val intent = AnkoInternals.createIntent(
            this,
            GenericErrorActivity::class.java,
            arrayOf<Pair<String, Any?>>(
                (decodeString(
                    byteArrayOf(-126, -121, -122, -123, -124, -125, -126, -127),
                    TextUtils.getTrimmedLength("") + 127,
                    null,
                    null
                ).intern() to title),
                ("keyDescription" to subtitle),
                (buttonTitleKey to buttonTitle),
                ("keyButtonPrincipalResultCode" to resultCode),
                ("keyButtonSecondaryResultCode" to resultCode),
                ("keyCloseShouldBackToLastActivity" to true),
                ("keyIllustration" to illustration)
            )
        )

        // If a GenericErrorActivity is already in the task, the activities above it are cleared
        // instead of another error screen being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // The result comes back to this Activity's onActivityResult with the request code passed
        // in by the calling error method.
        startActivityForResult(intent, requestCode)
    }

    /**
     * The intent comes from Prepaid.internalRoutes, and params is also put under "prepaid_params";
     * both get a null params when called from closeFlow. NEW_TASK together with CLEAR_TOP brings
     * back an existing prepaid screen and drops the ones above it.
     */
    fun openPrepaid(activity: Activity, params: PrepaidParams? = null): Unit = with(activity) {
        val intent = Prepaid.internalRoutes().intentFor(this, params)
        intent.putExtra("prepaid_params", params)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    /** Leaves the flow for the prepaid card screen. */
    fun closeFlow(activity: Activity) = openPrepaid(activity)

    /**
     * Every value may be null except isReissue. The keys match openPasswordConfirmation and
     * openHubAddress, so the same ids flow through creation, confirmation and address screens.
     */
    fun openPasswordCreation(activity: Activity, cardId: Long?, reasonId: Long?, balance: Double?, isReissue: Boolean): Unit = with(activity) {
        val params = arrayOf<Pair<String, Any?>>(
            "EXTRA_BALANCE" to balance,
            "REISSUE_KEY_ID" to isReissue,
            "CARD_ID_KEY" to cardId,
            "REASON_ID_KEY" to reasonId
        )
        val intent = AnkoInternals.createIntent(this, PrepaidPasswordCreationActivity::class.java, params)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    fun openPasswordConfirmation(activity: Activity, 
        password: String,
        balance: Double?,
        isReissue: Boolean,
        cardId: Long?,
        reasonId: Long?
    ): Unit = with(activity) {
        // No flags are added, so the confirmation screen stacks on top of the creation screen and
        // back returns to it.
        AnkoInternals.createIntent(
            this,
            PrepaidPasswordConfirmationActivity::class.java,
            arrayOf<Pair<String, Any?>>(
                ("EXTRA_INSERTED_PASSWORD" to password),
                ("EXTRA_BALANCE" to balance),
                ("REISSUE_KEY_ID" to isReissue),
                ("REASON_ID_KEY" to reasonId),
                ("CARD_ID_KEY" to cardId)
            )
        ).let {
            startActivity(it)
        }
    }

    /**
     * The card list goes in as an extra value, so Anko's intent filling must accept its runtime
     * type.
     */
    fun openPhysicalCardSuccess(activity: Activity, isReissue: Boolean, cardList: List<PrepaidCardBO>): Unit = with(activity) {
        AnkoInternals.createIntent(
            this,
            PrepaidCardPhysicalSuccessActivity::class.java,
            arrayOf<Pair<String, Any?>>(
                "KEY_IS_REISSUE" to isReissue,
                "KEY_CARD_LIST" to cardList
            )
        ).let(this::startActivity)
    }

    /**
     * Every argument has a default, so callers can open the hub with just an Activity and get
     * isReissue=false and null ids and balance.
     */
    fun openHubAddress(activity: Activity, cardId: Long? = null, isReissue: Boolean = false, reasonId: Long? = null, balance: Double? = null): Unit = with(activity) {
        val params = arrayOf<Pair<String, Any?>>(
            "REISSUE_KEY_ID" to isReissue,
            "CARD_ID_KEY" to cardId,
            "REASON_ID_KEY" to reasonId,
            "EXTRA_BALANCE" to balance
        )
        val intent = AnkoInternals.createIntent(this, PrepaidHubAddressActivity::class.java, params)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    /**
     * The card id goes under "CardIdToUnlock", a key used only by this route.
     */
    fun openUnlockedCard(activity: Activity, cardId: Long?): Unit = with(activity) {
        val params = arrayOf<Pair<String, Any?>>(
            "CardIdToUnlock" to cardId
        )
        val intent = AnkoInternals.createIntent(this, PrepaidUnlockedCardActivity::class.java, params)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    /**
     * Uses the lowercase key "card_id_key", not the "CARD_ID_KEY" used by the other routes;
     * PrepaidNeverCameActivity must read that exact key.
     */
    fun openNeverCame(activity: Activity, cardId: Long): Unit = with(activity) {
        startActivity(
            AnkoInternals.createIntent(
                this,
                PrepaidNeverCameActivity::class.java,
                arrayOf<Pair<String, Any?>>("card_id_key" to cardId)
            )
        )
    }

    fun openCardCancel(activity: Activity, cardId: Long): Unit = with(activity) {
        val params = arrayOf<Pair<String, Any?>>("CARD_ID_KEY" to cardId)
        val intent = AnkoInternals.createIntent(this, PrepaidCardCancelActivity::class.java, params)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    /**
     * Has no extras and no flags, so the screen opens on top of the current task.
     */
    fun openDeletedPlasticCard(activity: Activity): Unit = with(activity) {
        AnkoInternals.createIntent(
            this,
            PrepaidDeletedPlasticCardActivity::class.java,
            emptyArray<Pair<String, Any?>>()
        ).let(this::startActivity)
    }

    /**
     * Example: errorType "FRAUD_VERIFICATION_ERROR" gives 888; null or any other string gives 777,
     * the same code showGenericError uses.
     */
    private fun mapErrorCode(errorType: String?) = if (errorType == "FRAUD_VERIFICATION_ERROR") {
        888
    } else 777

    // Rebuilds an obfuscated string by reading the encoded indices backwards through the lookup table.
    private fun decodeString(bytes: ByteArray?, offset: Int, chars: CharArray?, ints: IntArray?): String {
        // The loop counter and length live in the shared DecodeState fields, so the lock keeps two
        // threads from advancing each other's index mid-loop.
        synchronized(DecodeState.lock) {
            val table = decodeTable
            val shift = decodeShift
            // The flags pick which input array is read, and that array must be non-null or the !!
            // throws NullPointerException.
            if (decodeFromBytes) {
                DecodeState.length = bytes!!.size
                val out = CharArray(DecodeState.length)
                DecodeState.index = 0
                while (DecodeState.index < DecodeState.length) {
                    // Reads the input back to front: for three elements, out[0] comes from
                    // bytes[2] and out[2] from bytes[0]. Each element plus offset must fall in
                    // 0..6, or the table lookup throws ArrayIndexOutOfBoundsException.
                    out[DecodeState.index] = table[bytes[DecodeState.length - 1 - DecodeState.index] + offset] - shift
                    DecodeState.index++
                }
                return String(out)
            }
            if (decodeFromChars) {
                DecodeState.length = chars!!.size
                val out = CharArray(DecodeState.length)
                DecodeState.index = 0
                while (DecodeState.index < DecodeState.length) {
                    // Same reversed walk over a char array, but here offset is subtracted from
                    // each char's code before the table lookup.
                    out[DecodeState.index] = table[chars[DecodeState.length - 1 - DecodeState.index].code - offset] - shift
                    DecodeState.index++
                }
                return String(out)
            }
            DecodeState.length = ints!!.size
            val out = CharArray(DecodeState.length)
            DecodeState.index = 0
            while (DecodeState.index < DecodeState.length) {
                // Int-array variant of the same walk: offset is subtracted from each element, and
                // decodeShift is subtracted from the table char.
                out[DecodeState.index] = table[ints[DecodeState.length - 1 - DecodeState.index] - offset] - shift
                DecodeState.index++
            }
            return String(out)
        }
    }
}
