/*
 * Decides when a push notification is tracked and when a saved remote message is shown as an
 * in-app notification. handleNotification tracks a clicked notification once navigation is
 * possible and otherwise retries through the handler. getInAppNotification loads a saved message
 * and gates it in shouldShowInApp on route availability, time since the last seen date and
 * expiration. It then maps the message data into an ItiInAppNotification, which is marked read and
 * tracked. Tracking runs on an IO coroutine that is not tied to the view model's lifecycle.
 */
package br.com.daldadex.iti.notification.presentation.notification

import android.os.Handler
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.lifecycle.ViewModel
import br.com.daldadex.iti.notification.domain.entity.ButtonType
import br.com.daldadex.iti.notification.domain.entity.InAppType
import br.com.daldadex.iti.notification.domain.entity.ItiBaseNotification
import br.com.daldadex.iti.notification.domain.entity.ItiInAppNotification
import br.com.daldadex.iti.notification.domain.entity.ItiNotification
import br.com.daldadex.iti.notification.domain.entity.NotificationType
import br.com.daldadex.iti.notification.domain.entity.PushReceptionType
import br.com.daldadex.iti.notification.domain.entity.PushType
import br.com.daldadex.iti.notification.domain.usecase.ClearSavedNotificationUseCase
import br.com.daldadex.iti.notification.domain.usecase.GetSaveNotificationUseCase
import br.com.daldadex.iti.notification.domain.usecase.GetSeenDateUseCase
import br.com.daldadex.iti.notification.domain.usecase.PushTrackingUseCase
import br.com.daldadex.iti.notification.domain.usecase.SaveInappReadUseCase
import br.com.daldadex.iti.notification.domain.usecase.SaveNotificationUseCase
import br.com.daldadex.iti.notification.domain.usecase.SaveSeenDateUseCase
import br.com.daldadex.iti.notification.routes.NotificationExternalRoutes
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toCalendar
import com.google.firebase.messaging.RemoteMessage
import crypto.DecodeState4
import java.util.Calendar
import kotlin.math.sign
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class NotificationViewModel(
    private val pushTrackingUseCase: PushTrackingUseCase,
    private val externalRoutes: NotificationExternalRoutes,
    private val saveNotificationUseCase: SaveNotificationUseCase,
    private val saveSeenDateUseCase: SaveSeenDateUseCase,
    private val getSaveNotificationUseCase: GetSaveNotificationUseCase,
    private val getSeenDateUseCase: GetSeenDateUseCase,
    private val clearSavedNotificationUseCase: ClearSavedNotificationUseCase,
    private val saveInappReadUseCase: SaveInappReadUseCase
) : ViewModel() {

    /**
     * The no-argument Handler binds to the looper of the thread that creates the view model, so
     * delayed retries from handleNotification run on that thread.
     */
    private val handler = Handler()

    /**
     * Captured once at construction, so expiration checks compare against this instant rather than
     * the current time.
     */
    private val createdAtMillis = Calendar.getInstance().timeInMillis

    fun trackNotification(itiBaseNotification: ItiBaseNotification, clicked: PushReceptionType) {
        // Uses its own scope with NonCancellable instead of viewModelScope, so tracking still
        // finishes after the view model is cleared; collect() with no action just drains the flow
        // to run the track call.
        CoroutineScope(Dispatchers.IO + NonCancellable).launch {
            pushTrackingUseCase.track(itiBaseNotification, clicked).collect()
        }
    }

    /**
     * A null notification does nothing. If canNavigate is false, the same notification is
     * re-posted every ten seconds through dispatchNotification until it returns true. Only then is
     * it tracked as CLICKED.
     */
    fun handleNotification(notification: ItiNotification?) {
        notification?.let {
            if (externalRoutes.canNavigate()) {
                trackNotification(it, PushReceptionType.CLICKED)
            } else {
                handler.postDelayed({
                    dispatchNotification(it)
                }, TEN_SECONDS_DELAY_MILLIS)
            }
        }
    }

    private fun dispatchNotification(notification: ItiNotification) {
        handleNotification(notification)
    }


    fun saveNotification(message: RemoteMessage, canShowInapp: Boolean) {
        saveNotificationUseCase.save(message, canShowInapp)
    }

    fun saveSeenDate(name: String?) {
        // The flag is true only when a name is given; a null name is still saved, with false.
        saveSeenDateUseCase.save(name != null, name)
    }

    /**
     * Returns null when nothing is saved, when shouldShowInApp rejects the message or when
     * buildInAppNotification lacks a required field. On success the message is marked read and
     * tracked as READ before returning.
     */
    fun getInAppNotification(name: String?): ItiInAppNotification? {
        val savedNotification = getSaveNotificationUseCase.get(name)
        if (savedNotification != null && shouldShowInApp(savedNotification, name)) {
            return buildInAppNotification(savedNotification)?.also {
                saveInAppRead(savedNotification, true)
                openInAppNotification(it, PushReceptionType.READ)
            }
        }
        return null
    }

    /**
     * Zero means no seen date was recorded, so the wait counts as elapsed. Example: seen at 100000
     * and now 250000 gives 150000 ms, which is not over 180000, so the result is false.
     */
    private fun hasSeenTimeElapsed(statusDate: Long): Boolean {
        if (statusDate == 0L) return true
        val timeElapsed = Calendar.getInstance().timeInMillis - statusDate
        return timeElapsed > THREE_MINUTES_MILLIS
    }

    private fun shouldShowInApp(savedNotification: RemoteMessage, name: String?): Boolean {
        // The flag is true for a non-blank name, while saveSeenDate saves with true for any
        // non-null name. Negative stored values are clamped to 0, which hasSeenTimeElapsed treats
        // as never seen.
        var statusDate = getSeenDateUseCase.get(name.isNullOrBlank().not())
            statusDate = if(statusDate > 0) statusDate else 0L


        // A missing expiration date is treated like an expired one
        val hasExpired: Boolean = savedNotification.data?.get("expirationdate")?.let { dateString ->
            dateString.toCalendar()
        }?.let { expirationCalendar ->
            expirationCalendar.timeInMillis < createdAtMillis
        } ?: true

        // All three conditions must hold, and isRouteAvailable is checked first.
        return isRouteAvailable()
                && hasSeenTimeElapsed(statusDate.toLong())
                && !hasExpired
    }

    fun clearSavedNotification(screenName: String?) {
        clearSavedNotificationUseCase.clear(screenName)
    }

    fun openInAppNotification(notification: ItiInAppNotification, type: PushReceptionType) {
        trackNotification(notification, type)
    }

    /**
     * Acts only when buttonVisibility resolves to ButtonType.FALSE. Then it clears the saved
     * message for its target screen and records it as read, passing canShowInapp through.
     */
    private fun saveInAppRead(remoteMessage: RemoteMessage, canShowInapp: Boolean) {
        val data = remoteMessage.data
        val targetScreen = data?.get("targetscreen")
        if (data != null && ButtonType.findByInappValue(data["buttonVisibility"]) == ButtonType.FALSE) {
            clearSavedNotification(targetScreen)
            saveInappReadUseCase.save(remoteMessage, canShowInapp)
        }
    }

    /**
     * Returns null when _msg, itaupushid, expirationdate or the screen entry is missing, or when
     * the track id does not parse as an Int. All other fields may be null.
     */
    private fun buildInAppNotification(message: RemoteMessage): ItiInAppNotification? {
        val data = message.data

        // The key is built at call time by bindReplaceNullString and interned. The raw value is
        // also passed to the notification next to the type parsed by fromKey.
        val typeValue = data[bindReplaceNullString(
            12 - KeyEvent.getModifierMetaStateMask().toByte(),
            296 - ViewConfiguration.getZoomControlsTimeout().sign,
            true,
            charArrayOf(),
            ((Process.getThreadPriority(0) + 20) shr 6) + 1
        ).intern()]

        val type: NotificationType? = NotificationType.fromKey(typeValue)
        val msg = data["_msg"] ?: return null

        val itaupushId = data["itaupushid"] ?: return null

        val itaupushtrackid = data[""]?.toIntOrNull() ?: return null

        val nome = data["nome"]

        val email =
            data[bindReplaceNullString(
                5 - (Process.myPid() shr 22),
                295 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                true,
                charArrayOf(),
                View.resolveSize(0, 0) + 3
            ).intern()]

        val screen = data[""] ?: return null

        val itaupushDate = data["itaupushdate"]

        val itaupushRedirect = data["itaupushredirect"]

        val itaupushActionType =
            PushType.fromKey(data[bindReplaceNullString(
                12 - View.MeasureSpec.getSize(0),
                297 - View.getDefaultSize(0, 0),
                true,
                charArrayOf(),
                8 - MotionEvent.axisFromString("")
            ).intern()])

        val itaupushPicture = data["itaupushpicture"]

        val buttonOneText = data["firstbuttontext"]

        val buttonOneDeeplink = data["firstbuttondeeplink"]

        val buttonTwoText = data["secondbuttontext"]

        val buttonTwoDeeplink = data["secondbuttondeeplink"]

        val targetScreen = data["targetscreen"]

        val inAppType = InAppType.fromKey(data["inapp_type"])

        val buttonVisibility =
            ButtonType.findByInappValue(data["buttonVisibility"])

        val expirationDate = data["expirationdate"] ?: return null

        // Arguments are positional, so this order must match ItiInAppNotification's constructor.
        val notification = ItiInAppNotification(
            itaupushId,
            itaupushtrackid,
            msg,
            type,
            email,
            nome,
            screen,
            itaupushDate,
            itaupushRedirect,
            itaupushActionType,
            itaupushPicture,
            typeValue,
            buttonOneText,
            buttonOneDeeplink,
            buttonTwoText,
            buttonTwoDeeplink,
            targetScreen,
            inAppType,
            buttonVisibility,
            expirationDate
        )

        return notification
    }

    private fun isRouteAvailable(): Boolean {
        // The route name is produced by bindReplaceNullString on every call, and the result gates
        // every in-app display.
        return externalRoutes.isRouteAvailable(
            bindReplaceNullString(
                10 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                286 - TextUtils.indexOf("", '0'),
                true,
                charArrayOf(),
                5 - TextUtils.getOffsetBefore("", 0)
            ).intern()
        )
    }

    companion object {
        /**
         * Delay between handleNotification retries while navigation is unavailable.
         */
        private const val TEN_SECONDS_DELAY_MILLIS = 10000L
        /**
         * Minimum gap after the last seen date before another in-app message may show.
         */
        private const val THREE_MINUTES_MILLIS = 180000L
        private const val CHAR_SHIFT = 186

        // Decodes an encoded string: shifts each char, rotates the result left by [rotation] and optionally reverses it
        private fun bindReplaceNullString(
            length: Int,
            shift: Int,
            reverse: Boolean,
            chars: CharArray,
            rotation: Int
        ): String {
            // DecodeState4 holds the loop index, current char and offset as shared state. The lock
            // keeps concurrent calls from corrupting each other's counters.
            return synchronized(DecodeState4.lock) {
                var result = CharArray(length)
                DecodeState4.index = 0
                while (DecodeState4.index < length) {
                    DecodeState4.currentChar = chars[DecodeState4.index]
                    // Each output char is input + shift - CHAR_SHIFT. Example: shift 200 gives a
                    // net +14, so 'a' (97) becomes 111.
                    result[DecodeState4.index] = DecodeState4.currentChar + shift
                    result[DecodeState4.index] = result[DecodeState4.index] - CHAR_SHIFT
                    DecodeState4.index++
                }
                // Moves the first rotation chars to the end. With length 5 and rotation 2, "abcde"
                // becomes "cdeab". The copy calls need rotation not greater than length.
                if (rotation > 0) {
                    DecodeState4.offset = rotation
                    val copy = CharArray(length)
                    System.arraycopy(result, 0, copy, 0, length)
                    System.arraycopy(copy, 0, result, length - DecodeState4.offset, DecodeState4.offset)
                    System.arraycopy(copy, DecodeState4.offset, result, 0, length - DecodeState4.offset)
                }
                // Reversal happens after rotation, so "cdeab" becomes "baedc".
                if (reverse) {
                    val reversed = CharArray(length)
                    DecodeState4.index = 0
                    while (DecodeState4.index < length) {
                        reversed[DecodeState4.index] = result[length - DecodeState4.index - 1]
                        DecodeState4.index++
                    }
                    result = reversed
                }
                String(result)
            }
        }
    }
}
