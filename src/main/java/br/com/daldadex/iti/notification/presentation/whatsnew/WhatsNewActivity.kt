/*
 * Shows a full-screen in-app notification that arrives as a parcelable intent extra. onCreate
 * inflates the layout, binds the notification's fields into WhatsNewView, tracks the screen,
 * records the seen date and then wires three button callbacks. The primary and secondary buttons
 * may open a deep link through NotificationExternalRoutes, after removing a decoded substring from
 * it, and then finish. The close button, the back press and a downward swipe all clear the saved
 * notification and finish with a slide animation. bindNotification must run before trackScreen
 * because it sets the tracker name that every tracking call uses.
 */
package br.com.daldadex.iti.notification.presentation.whatsnew

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

import br.com.daldadex.iti.notification.R
import br.com.daldadex.iti.notification.analytics.NotificationWhatsNewAdobeTracker
import br.com.daldadex.iti.notification.domain.entity.InAppType
import br.com.daldadex.iti.notification.domain.entity.ItiInAppNotification
import br.com.daldadex.iti.notification.domain.entity.PushReceptionType
import br.com.daldadex.iti.notification.presentation.BaseInjectActivity
import br.com.daldadex.iti.notification.presentation.notification.NotificationViewModel
import br.com.daldadex.iti.notification.routes.NotificationExternalRoutes
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setStatusBarColor

import cipher.CipherState
import cipher.DecodeState2

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject

internal class WhatsNewActivity : BaseInjectActivity() {

    /**
     * Read on first access, which happens in bindNotification. If the launch intent lacks this
     * extra, the !! throws.
     */
    private val notification: ItiInAppNotification by lazy {
        intent.getParcelableExtra(KEY_GHOST_NOTIFICATION)!!
    }
    private val whatsNewView: WhatsNewView by lazy { findViewById<WhatsNewView>(R.id.whatsnewView) }
    private val viewModel: NotificationViewModel by viewModel()
    private val adobeTracker: NotificationWhatsNewAdobeTracker by inject()
    private val externalRoutes: NotificationExternalRoutes by inject()
    /**
     * bindNotification replaces this with trackerKey or "DefaultTracker", so "Default" is only
     * seen if tracking ran before binding.
     */
    private var trackerName = "Default"
    /**
     * The y of the last ACTION_DOWN, kept until the matching ACTION_UP is compared against it.
     */
    private var touchStartY = 0f

    internal companion object {
        const val KEY_GHOST_NOTIFICATION = "keyGhostNotification"
        /**
         * Measured in the same pixel units as MotionEvent.y. A finger must move downward by more
         * than this between press and release.
         */
        const val SWIPE_MIN_DISTANCE = 200

        private val ENCRYPTED_CHARS = charArrayOf()
        /**
         * Multiplied by each character index in decryptString, so the XOR term changes with
         * position. At index 0 the term is 0, and the output is just the data character XOR key.
         */
        private const val CIPHER_KEY = -5848684647229039314L
        private const val LINK_CIPHER_CHAR = '\u086c'
        private const val LINK_CIPHER_INT = 0
        private const val LINK_CIPHER_LONG = 0L

        // Decodes an obfuscated string literal.
        private fun decryptString(length: Int, offset: Int, key: Char): String {
            // CipherState.index is a shared counter, so the lock keeps concurrent callers from
            // advancing each other's loop.
            synchronized(CipherState.lock) {
                val chars = CharArray(length)
                CipherState.index = 0
                // Each result character is ENCRYPTED_CHARS[index + offset] XOR (index *
                // CIPHER_KEY) XOR key. The Long is narrowed to Int and then to a 16-bit Char.
                while (CipherState.index < length) {
                    chars[CipherState.index] = (ENCRYPTED_CHARS[CipherState.index + offset].code.toLong() xor
                            (CipherState.index * CIPHER_KEY) xor key.code.toLong()).toInt().toChar()
                    CipherState.index++
                }
                return String(chars)
            }
        }

        // Decodes an obfuscated string literal with a rolling key.
        private fun decryptKeyedString(seed: Char, key: CharArray, state: CharArray, data: CharArray, shift: Int): String {
            synchronized(DecodeState2.lock) {
                // Works on copies so the caller's arrays stay unchanged. The loop position and the
                // current value still live in the shared DecodeState2, guarded by its lock.
                val keyChars = key.clone()
                val stateChars = state.clone()
                keyChars[0] = (seed.code xor keyChars[0].code).toChar()
                stateChars[2] = (stateChars[2].code + shift.toChar().code).toChar()
                val length = data.size
                val chars = CharArray(length)
                DecodeState2.index = 0
                while (DecodeState2.index < length) {
                    // Slots rotate modulo 4. For example, index 0 reads state slot 2 and writes
                    // key and state slot 3. The new key value is (key[i % 4] * 32718 +
                    // state[next]) mod 65535, and the quotient is stored as the next state value.
                    val next = (DecodeState2.index + 2) % 4
                    val last = (DecodeState2.index + 3) % 4
                    DecodeState2.current =
                        ((keyChars[DecodeState2.index % 4].code * 32718 + stateChars[next].code) % 65535).toChar()
                    stateChars[last] = ((keyChars[last].code * 32718 + stateChars[next].code) / 65535).toChar()
                    keyChars[last] = DecodeState2.current
                    // LINK_CIPHER_LONG and LINK_CIPHER_INT are zero and leave the value unchanged,
                    // so only LINK_CIPHER_CHAR and the rolling key alter each data character.
                    chars[DecodeState2.index] = (keyChars[last].code.toLong() xor
                            data[DecodeState2.index].code.toLong() xor
                            LINK_CIPHER_LONG xor
                            LINK_CIPHER_INT.toLong() xor
                            LINK_CIPHER_CHAR.code.toLong()).toInt().toChar()
                    DecodeState2.index++
                }
                return String(chars)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before bindNotification, because the lazy whatsNewView looks its view up in
        // this layout.
        setContentView(R.layout.activity_whatsnew_page)
        this.setStatusBarColor(R.color.california_end_FF5592)
        bindNotification()
        // Runs after the default colour is set, so a WARNING notification ends with a white status
        // bar.
        if (notification.inAppType == InAppType.WARNING) this.setStatusBarColor(R.color.iti_c_white)
        adobeTracker.trackScreen(trackerName)
        viewModel.saveSeenDate(notification.screenName)
        setupActions()
    }

    private fun bindNotification() = with(notification) {
        // message is passed through toString(), so whatever type it holds reaches the view as
        // text.
        whatsNewView.setup(
            title,
            message.toString(),
            firstButtonTitle,
            secondButtonTitle,
            imageUrl,
            inAppType,
            buttonInapp
        )
        trackerName = trackerKey ?: "DefaultTracker"
    }

    private fun setupActions() {
        bindPrincipalButton()
        bindSecondaryButton()
        bindCloseButton()
    }

    private fun bindPrincipalButton() {
        whatsNewView.setPrimaryAction {
            adobeTracker.trackPrimaryButtonClick(trackerName)
            viewModel.trackNotification(notification, PushReceptionType.CLICKED)
            // Clears the saved notification before navigating, so this path leaves nothing stored
            // for screenName.
            viewModel.clearSavedNotification(notification.screenName)
            // Prefers firstButtonDeepLink and falls back to pushRedirect. Every occurrence of the
            // decoded text is removed. If both are null, no activity starts and the screen only
            // finishes.
            val link = (notification.firstButtonDeepLink ?: notification.pushRedirect)?.let {
                it.replace(
                    decryptKeyedString(
                        (32461 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
                        charArrayOf(),
                        charArrayOf(),
                        charArrayOf(),
                        View.combineMeasuredStates(0, 0)
                    ).intern(),
                    ""
                )
            }
            if (link != null) startActivity(externalRoutes.getDeepLinkIntent(this, link))
            finish()
        }
    }

    private fun bindSecondaryButton() {
        // Unlike the primary and close actions, this path does not clear the saved notification.
        whatsNewView.setSecondaryAction {
            adobeTracker.trackSecondaryButtonClick(trackerName)
            viewModel.trackNotification(notification, PushReceptionType.CLICKED)
            openLink()
        }
    }

    private fun bindCloseButton() {
        whatsNewView.setCloseAction {
            adobeTracker.trackCloseClick(trackerName)
            viewModel.trackNotification(notification, PushReceptionType.CLICKED)
            // Goes through the overridden onBackPressed, so closing also clears the saved
            // notification and animates.
            onBackPressed()
        }
    }

    private fun openLink() {
        // A null or blank link just dismisses the screen with the animation. A non-blank one is
        // launched, and the screen finishes without the custom transition.
        notification.secondButtonDeepLink?.let { url ->
            if (url.isNotBlank()) {
                val link = url.replace(
                    decryptString(
                        6 - Drawable.resolveOpacity(0, 0),
                        resources.getString(com.cyvaren.R.string.KMC_UT_STATS_INVALID_JSON).substring(0, 94)
                            .codePointAt(92) - 115,
                        (1 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)).toChar()
                    ).intern(),
                    ""
                )
                startActivity(externalRoutes.getDeepLinkIntent(this, link))
                finish()
            } else {
                finishWithAnimation()
            }
        } ?: finishWithAnimation()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // ACTION_DOWN returns true so that the later ACTION_UP reaches this method. Other actions,
        // such as moves, go to the default handling.
        return when (event.action) {
            MotionEvent.ACTION_UP -> {
                val touchEndY = event.y
                if (touchEndY - touchStartY > SWIPE_MIN_DISTANCE) onBackPressed()
                true
            }
            MotionEvent.ACTION_DOWN -> {
                touchStartY = event.y
                true
            }
            else -> super.onTouchEvent(event)
        }
    }

    /**
     * super is not called. finishWithAnimation ends the activity instead, so the slide transition
     * applies.
     */
    override fun onBackPressed() {
        viewModel.clearSavedNotification(notification.screenName)
        finishWithAnimation()
    }

    private fun finishWithAnimation() {
        finish()
        // Called right after finish() so the given animations replace the default exit transition.
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_top)
    }
}
