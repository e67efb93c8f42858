/*
 * Converts between feedback payloads and JSON with the injected Gson. It parses inactivity
 * responses and builds the request JSON for human and inline-survey feedback. Requests read shared
 * identifiers from ChatMessenger and MessengerSession at call time, so they reflect whichever
 * contact is selected at that moment. The autoNavigation field and one inline-survey field come
 * from the companion decrypt routine, which serialises on a shared lock because it keeps its loop
 * position in StringCipherState.
 */
package itau.com.avimessenger.feature.feedback.mapper

import android.graphics.Color
import android.os.SystemClock

import com.google.gson.Gson
import com.google.gson.JsonParser

import itau.com.avimessenger.builder.ChatMessenger
import itau.com.avimessenger.feature.feedback.model.InactiveFeedbackOperator
import itau.com.avimessenger.feature.feedback.model.request.RequestFeedback
import itau.com.avimessenger.feature.feedback.model.request.RequestFeedbackHuman
import itau.com.avimessenger.feature.feedback.model.response.ResponseInactiveFeedback
import itau.com.avimessenger.util.MessengerSession
import itau.com.avimessenger.util.Utils

import crypto.StringCipherState

class FeedbackMapper internal constructor(
    private val gson: Gson
) {
    /**
     * Computed once per instance in init and reused by every human feedback request.
     */
    private val autoNavigation: String

    init {
        // The sign of the uptime picks the length passed to decrypt: negative gives -1, zero gives
        // 0, positive gives 1.
        val uptimeMillis = SystemClock.uptimeMillis()
        autoNavigation = decrypt(
            if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1,
            charArrayOf()
        ).intern()
    }

    fun fromOnInactiveFeedbackToResponseInactiveFeedback(response: String): ResponseInactiveFeedback {
        return gson.fromJson(response, ResponseInactiveFeedback::class.java).apply {
            // Reparses the raw JSON to read the operador field as a string and maps it to
            // InactiveFeedbackOperator, replacing the value Gson filled in.
            val operator = JsonParser().parse(response).asJsonObject.get("operador").asString
            this.operator = InactiveFeedbackOperator.toInactiveFeedbackOperator(operator)
        }
    }

    fun fromOnSendFeedbackHumanToMessageJson(
        note: String,
        typeFeedback: String,
        statusFeedback: String,
        tag: String,
        comment: String
    ): String {
        // Arguments are positional: note, tag, comment, typeFeedback and statusFeedback land in
        // fixed slots with empty strings elsewhere, and the contact id becomes the text null when
        // no contact is selected.
        val requestFeedbackHuman = RequestFeedbackHuman(
            autoNavigation,
            "",
            "",
            ChatMessenger.hashId,
            comment,
            "",
            "",
            note,
            tag,
            MessengerSession.contactSelected?.contactId.toString(),
            ChatMessenger.tenantId,
            "",
            "",
            typeFeedback,
            statusFeedback
        )
        return gson.toJson(requestFeedbackHuman)
    }

    fun fromOnSendFeedbackCommentsToMessageJson(
        note: String,
        tag: String,
        comment: String,
        statusFeedback: String
    ): String {
        // Builds an inline survey reply in which comment fills two fields, fixed literals mark the
        // event and origin, and each call gets a fresh random id from Utils.
        return gson.toJson(
            RequestFeedback(
                decrypt(Color.argb(0, 0, 0, 0) + 1, charArrayOf()).intern(),
                comment,
                "OnInLineSurveyReturn",
                ChatMessenger.hashId,
                comment,
                "avi",
                "feedback",
                note,
                tag,
                MessengerSession.contactSelected?.contactId.toString(),
                ChatMessenger.tenantId,
                Utils.getRandomUuid().toString(),
                ChatMessenger.nickName,
                "",
                statusFeedback
            )
        )
    }

    companion object {
        /**
         * KEY_0 and KEY_1 mix into the first char of each block, and KEY_2 and KEY_3 into the
         * second.
         */
        private const val KEY_0 = '\u5809'
        private const val KEY_1 = '\u65aa'
        private const val KEY_2 = '\u9806'
        private const val KEY_3 = '\u4e52'

        // Decrypts an embedded string: 16-round TEA-style decryption over pairs of chars
        private fun decrypt(length: Int, encrypted: CharArray): String {
            // The lock guards StringCipherState.index, which serves as the loop cursor, so
            // concurrent calls cannot interleave their positions.
            return synchronized(StringCipherState.lock) {
                val decrypted = CharArray(encrypted.size)
                StringCipherState.index = 0
                val block = CharArray(2)
                // Walks the input two chars at a time, so the input length must be even or the
                // second read goes past the end.
                while (StringCipherState.index < encrypted.size) {
                    block[0] = encrypted[StringCipherState.index]
                    block[1] = encrypted[StringCipherState.index + 1]
                    // Each block runs sixteen rounds, with sum starting at a fixed value and
                    // dropping by a fixed step each round; the second char is updated before the
                    // first.
                    var sum = 58224
                    for (round in 0 until 16) {
                        block[1] = (block[1].code - ((block[0].code + sum) xor
                                ((block[0].code shl 4) + KEY_2.code) xor
                                ((block[0].code ushr 5) + KEY_3.code))).toChar()
                        block[0] = (block[0].code - ((block[1].code + sum) xor
                                ((block[1].code shl 4) + KEY_0.code) xor
                                ((block[1].code ushr 5) + KEY_1.code))).toChar()
                        sum -= 40503
                    }
                    decrypted[StringCipherState.index] = block[0]
                    decrypted[StringCipherState.index + 1] = block[1]
                    StringCipherState.index += 2
                }
                // Returns only the first length chars, so length must lie between zero and the
                // input size.
                String(decrypted, 0, length)
            }
        }
    }
}
