/*
 * Routes incoming Firebase push messages and sets up the app's Android notification channels.
 * handleMessage reads the message's data map. A ghost push whose notification type is a calendar
 * reminder goes to CalendarReminder, and its callback result is mapped by PushMapper before
 * reaching NotificationFeature; every other message goes to NotificationFeature unchanged. The
 * constructor gets the system NotificationManager and, on Android O and later, registers four
 * channels. The service name, data keys and channel ID are built at runtime by companion helpers
 * that decode arrays, and each helper holds the lock of a shared state object because it keeps its
 * loop index there.
 */
package br.com.daldadex.it.model.repositories.local

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

import br.com.daldadex.it.R
import br.com.daldadex.iti.notification.init.NotificationFeature

import com.google.firebase.messaging.RemoteMessage
import com.daldadex.iti.common.domain.notification.ItiNotification
import com.daldadex.iti.common.domain.notification.NotificationType
import com.daldadex.iti.common.domain.notification.PushType
import com.daldadex.iti.features.creditcard.presentation.calendar.CalendarReminder
import com.daldadex.iti.features.creditcard.presentation.calendar.PushMapper

import io.reactivex.subjects.PublishSubject

import crypto.CipherState2
import crypto.StringCipherState
import crypto.DecodeState4

/**
 * Needs a Context for string resources, system services and the NotificationFeature lookup;
 * calendarReminder is only used for calendar-reminder ghost pushes.
 */
class ItiNotificationManager(
    private val context: Context,
    private val calendarReminder: CalendarReminder
) {
    /**
     * A PublishSubject only delivers items emitted after a subscriber attaches, so an observer
     * that subscribes late misses earlier notifications.
     */
    val notificationSubject: PublishSubject<ItiNotification> = PublishSubject.create()

    /**
     * Resolved once per instance; the cast throws ClassCastException if the service returned for
     * the decoded name is not a NotificationManager.
     */
    private val notificationManager = context.getSystemService(
        decryptStringFromChars(0xd + TextUtils.indexOf("", '0'), 0xb5 - KeyEvent.getDeadChar(0, 0), true, charArrayOf(), 12 - View.MeasureSpec.makeMeasureSpec(0, 0)
        ).intern()) as NotificationManager

    init {
        // NotificationChannel only exists from API 26, so older devices skip channel setup
        // entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannels()
        }
    }

    fun handleMessage(message: RemoteMessage) {
        // A missing key makes the map lookup return null, and that null is passed straight to
        // PushType.fromValue.
        if (PushType.fromValue(message.data[
                decryptStringFromChars(0xc + (ViewConfiguration.getTouchSlop() shr 0x8), 0xb9 + View.MeasureSpec.makeMeasureSpec(0, 0), false, charArrayOf(), 0x7 + View.resolveSizeAndState(0, 0, 0)).intern()]
            ) == PushType.GHOST){
            if (NotificationType.fromValue(message
                    .data[decryptStringFromChars(0xd + View.MeasureSpec.getMode(0), 0xb6 - MotionEvent.axisFromString(""), true, charArrayOf(), 0x6 - TextUtils.indexOf("", "")).intern()]
                ) == NotificationType.CALENDAR_REMINDER){
                // CalendarReminder receives the raw message, and the callback converts its result
                // with PushMapper into the form NotificationFeature.handleMessage accepts.
                calendarReminder.handleRemoteMessage(message) {
                    NotificationFeature.getInstance(context).handleMessage(PushMapper.map(it))
                }
                // Returning here keeps the calendar reminder from also reaching
                // NotificationFeature as a raw message below.
                return
            }
        }
        // Reached by every non-ghost push and by ghost pushes of any other notification type.
        NotificationFeature.getInstance(context).handleMessage(message)
    }

    /**
     * Cancels by the ID the notification was posted with; the platform ignores unknown IDs.
     */
    fun cancelNotification(id: Int) {
        notificationManager.cancel(id)
    }

    private fun createNotificationChannels() {
        // The channel names shown to the user come from string resources, so they follow the
        // device locale.
        for (channel in arrayListOf(
            context.getString(R.string.notification_channel_pay),
            context.getString(R.string.notification_channel_pay_back),
            context.getString(R.string.notification_channel_marketing),
            context.getString(R.string.notification_channel_name)
        )) {
            createNotificationChannel(channel)
        }
    }

    private fun createNotificationChannel(channel: String) {
        // The ID comes from decryptStringFromInts and the resource string becomes the displayed
        // name; IMPORTANCE_HIGH allows heads-up alerts.
        val notificationChannel = NotificationChannel(
            decryptStringFromInts(2 - MotionEvent.axisFromString(""), intArrayOf()).intern(), channel,
            NotificationManager.IMPORTANCE_HIGH
        )

        notificationManager.createNotificationChannel(notificationChannel)
    }

    companion object {
        /**
         * Key material for the decoders: roundKeys is cloned per call by decryptStringFromInts,
         * xorKeyA to xorKeyD are the four key words of decryptLocalString, and charOffset is
         * subtracted from every char in decryptStringFromChars.
         */
        private var roundKeys = intArrayOf()
        private var xorKeyA = 0xaad.toChar()
        private var xorKeyB = 0xf531.toChar()
        private var xorKeyC = 0xbede.toChar()
        private var xorKeyD = 0x413a.toChar()
        private var charOffset = 0x0
        /**
         * Runs once, before any decoder first reads charOffset or roundKeys.
         */
        init {
            charOffset = 0x4a

            roundKeys = intArrayOf()

        }

        /**
         * Decodes em two chars at a time over 16 rounds of add, shift and xor mixing, and keeps
         * the first length chars. em must have an even size, because each step reads index and
         * index + 1.
         */
        private fun decryptLocalString(length: Int, em: CharArray): String {
            val inputChars = em
            val outputChars = CharArray(inputChars.size)
            // Synchronize block for lock
            synchronized(StringCipherState.lock) {
                // The index lives in StringCipherState, so the whole loop must hold its lock;
                // otherwise a concurrent caller would move the position mid-decode.
                StringCipherState.index = 0
                while (StringCipherState.index < inputChars.size) {
                    // Process two characters at a time
                    val chars = CharArray(2).apply {
                        this[0] = inputChars[StringCipherState.index]
                        this[1] = inputChars[StringCipherState.index + 1]
                    }
                    var sum = 0xe360
                    var round = 0
                    // Perform 16 rounds of a block cipher-like operation
                    while (round < 16) {
                        // Subtracting an Int from a Char wraps to 16 bits. The second char is
                        // updated first from the first, then the first from the new second, with
                        // keys B and D paired, then A and C; changing the order or the pairs
                        // changes the output.
                        chars[1] -= ((sum + chars[0].toInt())
                                xor ((chars[0].toInt() shl 0x4) + xorKeyB.toInt())) xor
                                ((chars[0].toInt() ushr 0x5) + xorKeyD.toInt())
                        chars[0] -= ((sum + chars[1].toInt())
                                xor ((chars[1].toInt() shl 0x4) + xorKeyA.toInt())) xor
                                ((chars[1].toInt() ushr 0x5) + xorKeyC.toInt())
                        // Only the low 16 bits of sum affect the chars, because add, xor and shl
                        // carry no higher bits downward. For example, round 0 uses 0xe360 and
                        // round 1 uses 0x4529.
                        sum -= 0x9e37
                        round++
                    }
                    // Store the processed characters back in the output array
                    outputChars[StringCipherState.index] = chars[0]
                    outputChars[StringCipherState.index + 1] = chars[1]
                    StringCipherState.index += 2
                }
            }

            val result = String(outputChars, 0, length)
            return result
        }
        /**
         * Treats trlr as pairs of ints, each pair a block split into 32-bit left and right halves,
         * and runs 16 swap-and-xor rounds with four chars of output per pair. trlr must have an
         * even size, and the schedule needs at least 18 entries: rounds use 0 to 15, and the final
         * step uses 16 and 17.
         */
        private fun decryptStringFromInts(length: Int, trlr: IntArray): String {
            val encryptedData = trlr
            // mixKeys only receives the clone, so nothing it does to its argument reaches
            // roundKeys.
            val keySchedule = roundKeys.clone()
            synchronized(CipherState2.lock) {
                val outputChars = CharArray(encryptedData.size shl 1)
                CipherState2.index = 0
                while (CipherState2.index < encryptedData.size) {
                    // toChar keeps the low 16 bits, so the split and the recombination below
                    // rebuild each int; for example, 0x00410042 gives chars 0x0041 and 0x0042.
                    var tempChars = charArrayOf(
                        (encryptedData[CipherState2.index] shr 16).toChar(),
                        encryptedData[CipherState2.index].toChar(),
                        (encryptedData[CipherState2.index + 1] shr 16).toChar(),
                        encryptedData[CipherState2.index + 1].toChar()
                    )

                    CipherState2.left = (tempChars[0].toInt() shl 16) + tempChars[1].toInt()
                    CipherState2.right = (tempChars[2].toInt() shl 16) + tempChars[3].toInt()
                    CipherState2.mixKeys(keySchedule)
                    var round = 0
                    while (round < 16) {

                        CipherState2.left = (CipherState2.left xor keySchedule[round])
                        CipherState2.right = (CipherState2.right xor CipherState2.roundFunction(CipherState2.left))
                        // swap the two blocks
                        val temp = CipherState2.left
                        CipherState2.left = CipherState2.right
                        CipherState2.right = temp
                        round++
                    }
                    // Undo the last swap
                    // swap the two blocks (again)
                    val temp = CipherState2.left
                    CipherState2.left = CipherState2.right
                    CipherState2.right = temp
                    CipherState2.right = CipherState2.right xor keySchedule[16]
                    CipherState2.left = CipherState2.left xor keySchedule[17]
                    // ushr keeps sign bits out of the high halves before toChar.
                    tempChars = charArrayOf(
                        (CipherState2.left ushr 16).toChar(),
                        CipherState2.left.toChar(),
                        (CipherState2.right ushr 16).toChar(),
                        CipherState2.right.toChar()
                    )

                    CipherState2.mixKeys(keySchedule)
                    // store the decrypted characters in the output array
                    outputChars[CipherState2.index shl 1] = tempChars[0]
                    outputChars[(CipherState2.index shl 1) + 1] = tempChars[1]
                    outputChars[(CipherState2.index shl 1) + 2] = tempChars[2]
                    outputChars[(CipherState2.index shl 1) + 3] = tempChars[3]
                    // index moves two ints per block, and output goes to index shl 1, so the block
                    // at index 2 fills chars 4 to 7. length trims the result and must not exceed
                    // twice the size of trlr.
                    CipherState2.index += 0x2
                }
                // return the decrypted string from the output array
                return String(outputChars, 0, length)
            }
        }
        /**
         * charArray needs at least length chars, and shift must not exceed length.
         */
        private fun decryptStringFromChars(length: Int, start:Int, reverse: Boolean, charArray: CharArray, shift: Int): String {
            var encryptedChars = charArray

            synchronized(DecodeState4.lock) {
                DecodeState4.index = 0
                var decryptedChars = CharArray(length)

                // Each char moves by start minus charOffset; with start 0x50 and charOffset 0x4a,
                // 'a' becomes 'g'.
                while (DecodeState4.index < length) {
                    // Retrieve the character from the input character array
                    DecodeState4.temp = encryptedChars[DecodeState4.index]
                    // Add the start value to the character and store in a new char array
                    decryptedChars[DecodeState4.index] = (DecodeState4.temp + start).toChar()
                    // Apply another transformation to the decrypted character
                    decryptedChars[DecodeState4.index] = (decryptedChars[DecodeState4.index] - charOffset).toChar()
                    DecodeState4.index++

                }
                // Rotates left by shift: chars from shift onward move to the front and the first
                // shift chars go to the end, so abcde with shift 2 becomes cdeab. The copy is
                // needed because source and target would otherwise overlap.
                if (shift > 0x0) {
                    DecodeState4.offset = shift
                    encryptedChars = CharArray(length)
                    System.arraycopy(decryptedChars, 0x0, encryptedChars, 0x0, length)
                    val temp1LengthMinusOffset = length - DecodeState4.offset
                    System.arraycopy(encryptedChars, 0x0, decryptedChars, temp1LengthMinusOffset, DecodeState4.offset)
                    val lengthMinusOffset = length - DecodeState4.offset
                    System.arraycopy(encryptedChars, DecodeState4.offset, decryptedChars, 0x0, lengthMinusOffset)
                        }

                // Reversal comes after rotation, so abcde with shift 2 and reverse set gives
                // baedc.
                if (reverse) {
                    encryptedChars = CharArray(length)
                    DecodeState4.index = 0
                    while (DecodeState4.index < encryptedChars.size) {
                        encryptedChars[DecodeState4.index] = decryptedChars[length - DecodeState4.index - 1]
                        DecodeState4.index++
                    }
                    decryptedChars = encryptedChars
                }
                // Convert the decoded character array to a string and return it

                encryptedChars = decryptedChars
                return String(encryptedChars)
            }
        }

    }
}
