/*
 * Runs the WhatsApp step of code validation. As soon as its view exists, it asks the shared
 * code-validation presenter to send a code. It then feeds the base class WhatsApp-specific string
 * resources and tracker pages. Its screen name is rebuilt at runtime by a private decoder that
 * reads a companion byte table under a shared lock.
 */
package br.com.daldadex.sdk.android.auth_ui_tokpag.sms.ui.whatsapp

import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.ExpandableListView

import br.com.daldadex.sdk.android.auth_ui_tokpag.R
import br.com.daldadex.sdk.android.auth_ui_tokpag.analytics.core.TrackerPageName
import br.com.daldadex.sdk.android.auth_ui_tokpag.analytics.modules.validateCode.ValidateCodeTrackerPageName
import br.com.daldadex.sdk.android.auth_ui_tokpag.sms.ui.BaseCodeValidation
import br.com.daldadex.sdk.android.auth_ui_tokpag.sms.ui.CodeValidationPresenter
import br.com.daldadex.sdk.android.authcore.iti.WhatsappController

import crypto.DecodeState3

class WhatsAppFragment : BaseCodeValidation() {

    /**
     * Ties the shared validation presenter to WhatsappController and passes along the flow state
     * held by the base class: the token action, subscriber, transactional flag and phone number.
     */
    override fun onPresenter() = CodeValidationPresenter(this, WhatsappController, onTokenAction, subscriber, isTransactionalFlow, phoneNumber)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after super.onViewCreated so the inherited view setup comes first; a fresh code is
        // requested every time the view is created, recreation included.
        requestCode()
    }

    private fun requestCode() {
        mPresenter.sendCode(false)
    }

    companion object {
        /**
         * decodeString adds charBase, indexBase and lengthBase to its arguments, so callers pass
         * values already shifted by these constants.
         */
        private const val charBase: Int = 1894072625
        /**
         * decodeString reads encodedBytes whenever it is non-null and falls back to encodedShorts
         * only otherwise.
         */
        private val encodedBytes: ByteArray? = byteArrayOf(-92, -85, 74, 91, -73, 93, 85, -29, 13, 2, 0, 0)
        private val encodedShorts: ShortArray? = null
        private const val indexBase: Int = 1522398031
        private const val lengthBase: Int = 78

        @JvmStatic
        internal fun newInstance(): WhatsAppFragment {
            return WhatsAppFragment()
        }

        // Rebuilds an encoded string: each char is the previous one plus the xor-masked table entry, read backwards.
        private fun decodeString(delta: Short, lengthOffset: Int, firstChar: Int, startOffset: Int, key: Byte): String {
            // The cursor, key and previous character live in shared DecodeState3 fields, so
            // concurrent calls without this lock would corrupt each other's output.
            synchronized(DecodeState3.lock) {
                val builder = StringBuilder()
                var length = lengthOffset + lengthBase
                // A computed length of -1 means the real length is stored in the table itself; the
                // walk then begins one entry further along.
                val lengthStored = length == -1
                if (lengthStored) {
                    length = if (encodedBytes != null) {
                        (encodedBytes!![indexBase + startOffset] + lengthBase).toByte().toInt()
                    } else {
                        (encodedShorts!![indexBase + startOffset] + lengthBase).toShort().toInt()
                    }
                }
                // A length of zero or less skips the loop and returns an empty string.
                if (length > 0) {
                    // Points at the last table entry of the span; the loop consumes entries from
                    // high index to low, length minus one of them after the first character.
                    DecodeState3.offset = startOffset + length - 2 + indexBase + (if (lengthStored) 1 else 0)
                    DecodeState3.key = key.toInt()
                    // The first character comes from the argument rather than the table, so the
                    // table holds only the differences that follow it.
                    DecodeState3.currentChar = (firstChar + charBase).toChar()
                    builder.append(DecodeState3.currentChar)
                    DecodeState3.previousChar = DecodeState3.currentChar
                    DecodeState3.counter = 1
                    while (DecodeState3.counter < length) {
                        if (encodedBytes != null) {
                            val value = encodedBytes!![DecodeState3.offset--]
                            // The entry plus delta is truncated to a byte before the xor, and the
                            // resulting char wraps within 16 bits.
                            DecodeState3.currentChar = (DecodeState3.previousChar.code + ((value + delta).toByte().toInt() xor DecodeState3.key)).toChar()
                        } else {
                            val value = encodedShorts!![DecodeState3.offset--]
                            DecodeState3.currentChar = (DecodeState3.previousChar.code + ((value + delta).toShort().toInt() xor DecodeState3.key)).toChar()
                        }
                        builder.append(DecodeState3.currentChar)
                        DecodeState3.previousChar = DecodeState3.currentChar
                        DecodeState3.counter++
                    }
                }
                return builder.toString()
            }
        }
    }

    /** Messages **/

    override fun onMessageAccessibilityTime() = R.string.text_whatsapp_counter_message

    override fun onTitleNonTransactional() = R.string.title_cellphonevalidator_whatsapp

    override fun onTitleNonTransactionalAccessibility() = R.string.title_cellphonevalidator_whatsapp_accessibility

    override fun onTitleTransactional() = R.string.title_whatsapp

    override fun onTitleTransactionalAccessibility() = R.string.title_whatsapp_accessibility

    // Tracker
    override fun getListTracker(): List<TrackerPageName> =
        listOf(ValidateCodeTrackerPageName.Main, ValidateCodeTrackerPageName.Whatsapp)
    override fun onNameScreen(): String {
        // These platform calls use fixed inputs, and only the sign or value of each result is
        // folded into the decoder's arguments.
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
        val complexToFloat = TypedValue.complexToFloat(0)
        // intern makes repeated calls return one shared String instance.
        return decodeString(
            (1 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)).toShort(),
            (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) - 70,
            (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) - 1894072538,
            -1522398032 - TextUtils.indexOf("", '0', 0, 0),
            (Color.green(0) - 92).toByte()
        ).intern()
    }

    /** Messages **/
    override fun onTextPhoneAccessibility() = R.string.text_phone_accessibility_whatsapp

    override fun onTextPhoneMessage() = R.string.text_phone_whatsapp

    override fun onTextErrorTitle() = R.string.request_whatsapp_error_title

    override fun onTextErrorMessage() = R.string.request_whatsapp_error_message

    override fun onSuccessMessage() = R.string.whatsapp_code_success_message

}
