/*
 * Models the chat's error screens as a sealed family of parcelable states. Each state supplies an
 * image description, string resource ids for title, message, accessibility text and button, and
 * analytics page and button names. Every subclass passes its constructor values up to
 * ErrorViewState, which fixes the analytics strings when the object is built, so later writes to a
 * subclass var do not change them. Unknown and InvalidChannelSession add a string from a private
 * decoder plus a screen suffix when one is given. Both decoders keep their loop counters in shared
 * CipherState objects and run while holding those objects' locks.
 */
package itau.com.avimessenger.feature.error.viewstate

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.annotation.StringRes
import itau.com.avimessenger.R
import itau.com.avimessenger.builder.ChatMessenger
import itau.com.avimessenger.util.MessengerSession
import kotlinx.parcelize.Parcelize
import crypto.CipherState
import crypto.CipherState3

/**
 * Holds the values the error screen reads. Subclasses decide them, and the base stores them as
 * read-only properties. eventAction is the only value no subclass passes, so it stays null unless
 * another subclass sets it.
 */
sealed class ErrorViewState(
    val imageConfigError: ImageConfig,
    @StringRes val titleError: Int,
    @StringRes val messageError: Int,
    @StringRes val messageAccessibilityError: Int,
    @StringRes val textButtonError: Int,
    val analyticsPageError: String,
    val analyticsButtonError: String,
    val eventAction: String? = null
) : Parcelable {

    /**
     * Implements Parcelable by hand rather than with Parcelize, so writeToParcel and
     * createFromParcel must stay in step.
     */
    data class ImageConfig(
        val image: String,
        val directoryImage: String,
        @StringRes val imageAccessibility: Int
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes the two strings and then the resource id. createFromParcel reads them back in
         * exactly this order, so reordering either side silently swaps image and directoryImage.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(image)
            dest.writeString(directoryImage)
            dest.writeInt(imageAccessibility)
        }

        /**
         * Naming the companion CREATOR exposes the static CREATOR field Android looks up when
         * unparcelling.
         */
        companion object CREATOR : Parcelable.Creator<ImageConfig> {
            /**
             * readString()!! throws if a null string was written. writeToParcel only writes the
             * non-null image and directoryImage, so a round trip through this pair always
             * succeeds.
             */
            override fun createFromParcel(parcel: Parcel) =
                with(parcel) {
                    ImageConfig(
                        readString()!!,
                        readString()!!,
                        readInt()
                    )
                }
            override fun newArray(size: Int): Array<ImageConfig?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The fallback error state. Its analytics page is the unknown-error name, followed, only when
     * screenSuffix is non-null, by a decoded string and the suffix. The button name is always the
     * unknown-error one.
     */
    @Parcelize
    internal data class Unknown(
        var imageConfig: ImageConfig = ImageConfig(
            image = IMAGE_DEFAULT,
            directoryImage = DirectoryImageError.MIPMAP.directory,
            imageAccessibility = R.string.avi_chat_error_image_accessibility_default
        ),
        @StringRes var title: Int = R.string.avi_chat_error_title,
        @StringRes var message: Int = R.string.avi_chat_error_message,
        @StringRes var messageAccessibility: Int = message,
        @StringRes var textButton: Int = R.string.avi_chat_error_button,
        var screenSuffix: String? = null
    ) : ErrorViewState(
        imageConfigError = imageConfig,
        titleError = title,
        messageError = message,
        messageAccessibilityError = messageAccessibility,
        textButtonError = textButton,
        analyticsPageError = ANALYTICS_PAGE_UNKNOWN + (
            if (screenSuffix != null) {
                /**
                 * The decoded piece is built anew on every construction, including when Parcelize
                 * rebuilds the object. intern() makes repeated results share one String instance
                 * before the suffix is added.
                 */
                decodeUnknownString(
                    ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 64048).toChar(),
                    charArrayOf(),
                    charArrayOf(),
                    charArrayOf(),
                    -1194905190 - TextUtils.lastIndexOf("", '0', 0)
                ).intern() + screenSuffix
            } else {
                ""
            }
            ),
        analyticsButtonError = ANALYTICS_BUTTON_UNKNOWN
    ),
        Parcelable

    /**
     * Uses the default title, message and button like Unknown, but its analytics names are fixed
     * and take no suffix.
     */
    @Parcelize
    internal data class InvalidSession(
        var imageConfig: ImageConfig = ImageConfig(
            image = IMAGE_DEFAULT,
            directoryImage = DirectoryImageError.MIPMAP.directory,
            imageAccessibility = R.string.avi_chat_error_image_accessibility_default
        ),
        @StringRes var title: Int = R.string.avi_chat_error_title,
        @StringRes var message: Int = R.string.avi_chat_error_message,
        @StringRes var messageAccessibility: Int = message,
        @StringRes var textButton: Int = R.string.avi_chat_error_button
    ) : ErrorViewState(
        imageConfigError = imageConfig,
        titleError = title,
        messageError = message,
        messageAccessibilityError = messageAccessibility,
        textButtonError = textButton,
        analyticsPageError = ANALYTICS_PAGE_INVALID_SESSION,
        analyticsButtonError = ANALYTICS_BUTTON_INVALID_SESSION
    ),
        Parcelable

    /**
     * Like Unknown but with the chat-session analytics names. A non-null screenSuffix adds a
     * decoded string from decodeChannelString, then the suffix.
     */
    @Parcelize
    internal data class InvalidChannelSession(
        var imageConfig: ImageConfig = ImageConfig(
            image = IMAGE_DEFAULT,
            directoryImage = DirectoryImageError.MIPMAP.directory,
            imageAccessibility = R.string.avi_chat_error_image_accessibility_default
        ),
        @StringRes var title: Int = R.string.avi_chat_error_title,
        @StringRes var message: Int = R.string.avi_chat_error_message,
        @StringRes var messageAccessibility: Int = message,
        @StringRes var textButton: Int = R.string.avi_chat_error_button,
        var screenSuffix: String? = null
    ) : ErrorViewState(
        imageConfigError = imageConfig,
        titleError = title,
        messageError = message,
        messageAccessibilityError = messageAccessibility,
        textButtonError = textButton,
        analyticsPageError = ANALYTICS_PAGE_CHANNEL_SESSION + (
            if (screenSuffix != null) {
                decodeChannelString(MotionEvent.axisFromString("") + 29484, charArrayOf()).intern() + screenSuffix
            } else {
                ""
            }
            ),
        analyticsButtonError = ANALYTICS_BUTTON_CHANNEL_SESSION
    ),
        Parcelable

    /**
     * A timeout state whose analytics page is the timeout name, a colon, and
     * ChatMessenger.initJourneyScreenAnalyticsName as read when the constructor runs. When
     * Parcelize rebuilds the object through this constructor, the name is read again at that
     * moment.
     */
    @Parcelize
    internal data class Timeout(
        var imageConfig: ImageConfig = ImageConfig(
            image = IMAGE_DEFAULT,
            directoryImage = DirectoryImageError.MIPMAP.directory,
            imageAccessibility = R.string.avi_chat_error_image_accessibility_default
        ),
        @StringRes var title: Int = R.string.avi_chat_error_title_timeout,
        @StringRes var message: Int = R.string.avi_chat_error_message_timeout,
        @StringRes var messageAccessibility: Int = message,
        @StringRes var textButton: Int = R.string.avi_chat_error_button_timeout
    ) : ErrorViewState(
        imageConfigError = imageConfig,
        titleError = title,
        messageError = message,
        messageAccessibilityError = messageAccessibility,
        textButtonError = textButton,
        analyticsPageError = "$ANALYTICS_PAGE_TIMEOUT:${ChatMessenger.initJourneyScreenAnalyticsName}",
        analyticsButtonError = ANALYTICS_BUTTON_TIMEOUT
    ), Parcelable

    /**
     * Shares the timeout strings and button name with Timeout. Its page name is a fixed constant
     * with no journey screen.
     */
    @Parcelize
    internal data class TimeoutNoConnection(
        var imageConfig: ImageConfig = ImageConfig(
            image = IMAGE_DEFAULT,
            directoryImage = DirectoryImageError.MIPMAP.directory,
            imageAccessibility = R.string.avi_chat_error_image_accessibility_default
        ),
        @StringRes var title: Int = R.string.avi_chat_error_title_timeout,
        @StringRes var message: Int = R.string.avi_chat_error_message_timeout,
        @StringRes var messageAccessibility: Int = message,
        @StringRes var textButton: Int = R.string.avi_chat_error_button_timeout
    ) : ErrorViewState(
        imageConfigError = imageConfig,
        titleError = title,
        messageError = message,
        messageAccessibilityError = messageAccessibility,
        textButtonError = textButton,
        analyticsPageError = ANALYTICS_PAGE_TIMEOUT_NO_CONNECTION,
        analyticsButtonError = ANALYTICS_BUTTON_TIMEOUT
    ), Parcelable

    /**
     * The page name puts the current MessengerSession stage name first, then the socket timeout
     * constant. For a stage named X it yields "X:" followed by that constant.
     */
    @Parcelize
    internal data class ConnectionTimeout(
        var imageConfig: ImageConfig = ImageConfig(
            image = IMAGE_DEFAULT,
            directoryImage = DirectoryImageError.MIPMAP.directory,
            imageAccessibility = R.string.avi_chat_error_image_accessibility_default
        ),
        @StringRes var title: Int = R.string.avi_chat_error_title_timeout,
        @StringRes var message: Int = R.string.avi_chat_error_message_timeout,
        @StringRes var messageAccessibility: Int = message,
        @StringRes var textButton: Int = R.string.avi_chat_error_button_timeout
    ) : ErrorViewState(
        imageConfigError = imageConfig,
        titleError = title,
        messageError = message,
        messageAccessibilityError = messageAccessibility,
        textButtonError = textButton,
        analyticsPageError = "${MessengerSession.stage.name}:$ANALYTICS_PAGE_SOCKET_TIMEOUT",
        analyticsButtonError = ANALYTICS_BUTTON_TIMEOUT
    ), Parcelable

    /**
     * Gives the directory string stored in ImageConfig.directoryImage next to the image name.
     * Every default ImageConfig here uses MIPMAP.
     */
    enum class DirectoryImageError(val directory: String) {
        MIPMAP("mipmap"),
        DRAWABLE("drawable")
    }

    /**
     * Analytics names share the "Erro:" prefix. Timeout, TimeoutNoConnection and ConnectionTimeout
     * all report the same button name.
     */
    companion object {
        private const val IMAGE_DEFAULT = "ilustra_farol"
        private const val ANALYTICS_BUTTON_UNKNOWN = "Erro:Desconhecido:TenteNovamente"
        private const val ANALYTICS_BUTTON_INVALID_SESSION = "Erro:SessaoInvalida:TenteNovamente"
        private const val ANALYTICS_BUTTON_TIMEOUT = "Erro:VoltarParaAjuda"
        private const val ANALYTICS_BUTTON_CHANNEL_SESSION = "Erro:SessaoChat:TenteNovamente"
        private const val ANALYTICS_PAGE_CHANNEL_SESSION = "Erro:SessaoChat"
        private const val ANALYTICS_PAGE_INVALID_SESSION = "Erro:SessaoInvalida"
        private const val ANALYTICS_PAGE_TIMEOUT_NO_CONNECTION = "Erro:TimeOut:SemConexao"
        private const val ANALYTICS_PAGE_SOCKET_TIMEOUT = "Erro:Socket:TimeOut"
        private const val ANALYTICS_PAGE_TIMEOUT = "Erro:TimeOut"
        private const val ANALYTICS_PAGE_UNKNOWN = "Erro:Desconhecido"

        /**
         * Fixed inputs mixed into every char by the two decoders.
         */
        private const val CHANNEL_STRING_SEED = 3766277481343410811L
        private const val UNKNOWN_STRING_SEED_LONG = 0L
        private const val UNKNOWN_STRING_SEED_INT = 0
        private const val UNKNOWN_STRING_SEED_CHAR = '\u0163'

        // Decodes an encoded string constant by xor-ing each char with its index times the key and a fixed seed.
        private fun decodeChannelString(key: Int, encoded: CharArray): String =
            synchronized(CipherState.lock) {
                // The key and loop index live in the shared CipherState so that the lock guards
                // them. Without the synchronized block, two callers would overwrite each other's
                // index mid-loop.
                CipherState.key = key
                val decoded = CharArray(encoded.size)
                CipherState.index = 0
                while (CipherState.index < encoded.size) {
                    // Each char is encoded XOR (index × key), widened to Long, XOR the seed, then
                    // narrowed back. Only the seed's low 16 bits survive the toInt().toChar()
                    // truncation. At index 0 the key term is zero, so the first char depends only
                    // on the seed.
                    decoded[CipherState.index] =
                        ((encoded[CipherState.index].code xor CipherState.index * CipherState.key).toLong() xor
                            CHANNEL_STRING_SEED).toInt().toChar()
                    CipherState.index++
                }
                String(decoded)
            }

        // Decodes an encoded string constant with a rolling four-char state seeded from the given values.
        private fun decodeUnknownString(
            seed: Char,
            state: CharArray,
            carry: CharArray,
            encoded: CharArray,
            offset: Int
        ): String =
            synchronized(CipherState3.lock) {
                // The arrays are cloned so the caller's state and carry arrays stay unchanged. The
                // seed is folded into the first state char, and the offset is added to the third
                // carry.
                val mixed = state.clone()
                val carries = carry.clone()
                mixed[0] = (seed.code xor mixed[0].code).toChar()
                carries[2] = (carries[2].code + offset.toChar().code).toChar()
                val length = encoded.size
                val decoded = CharArray(length)
                CipherState3.index = 0
                // Each step reads and writes positions modulo 4. When encoded is non-empty, state
                // and carry must therefore hold at least four chars, or indexing throws.
                while (CipherState3.index < length) {
                    val carryIndex = (CipherState3.index + 2) % 4
                    val targetIndex = (CipherState3.index + 3) % 4
                    // Takes the remainder of state × 32718 + carry by 65535. For example, state
                    // 100 and carry 5 give 3271805, whose remainder is 60590.
                    CipherState3.current =
                        ((mixed[CipherState3.index % 4].code * 32718 + carries[carryIndex].code) % 65535).toChar()
                    // Computes the next carry from the target slot's old state, before the next
                    // line overwrites it. Swapping the two lines changes every later char. With
                    // the same inputs as above, 3271805 / 65535 gives 49.
                    carries[targetIndex] =
                        ((mixed[targetIndex].code * 32718 + carries[carryIndex].code) / 65535).toChar()
                    mixed[targetIndex] = CipherState3.current
                    // The new state char is XORed with the encoded char and with the three seed
                    // constants. The result is narrowed back to a char.
                    decoded[CipherState3.index] =
                        ((mixed[targetIndex].code xor encoded[CipherState3.index].code).toLong() xor
                            UNKNOWN_STRING_SEED_LONG xor
                            UNKNOWN_STRING_SEED_INT.toLong() xor
                            UNKNOWN_STRING_SEED_CHAR.code.toLong()).toInt().toChar()
                    CipherState3.index++
                }
                String(decoded)
            }
    }
}
