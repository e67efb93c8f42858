/*
 * Shows a full-screen error built from a HandleError that it reads from the launching intent, then
 * reports the user's chosen action back to the caller. onCreate colors the status bar and sets
 * accessibility on the title. Only when a HandleError is present does it set the analytics page
 * tag, track the page state and fill the header, texts, image and button. The header close icon,
 * the back key and the continue button all end in finishWithResult, which returns RESULT_OK with
 * an action string under ACTION_ERROR. Without a HandleError the views stay unfilled and back does
 * nothing.
 */
package br.com.daldadex.iti.salepix.ui.error

import android.content.Intent
import android.media.AudioTrack
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import br.com.daldadex.iti.salepix.R
import br.com.daldadex.iti.salepix.analytics.error.SalePixErrorAnalyticsTag
import br.com.daldadex.iti.salepix.di.SalePixKoinComponent
import br.com.daldadex.iti.salepix.domain.models.HandleError
import br.com.daldadex.iti.salepix.extensions.HeaderViewProperty
import br.com.daldadex.iti.salepix.extensions.setupHeaderView
import br.com.daldadex.iti.salepix.extensions.trackAction
import br.com.daldadex.iti.salepix.extensions.trackPageState
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreActivity
import br.com.daldadex.iti.sdk.itiktxcore.extensions.configureAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setStatusBarColor
import cipher.CipherState
import org.koin.core.component.inject

class SalePixErrorActivity :
    BaseComponentCoreActivity(R.layout.activity_sale_pix_error), SalePixKoinComponent {

    /**
     * Despite its name, this is the title TextView (tvTitle), and it receives error.title.
     */
    private val redirectToLogin by lazy { findViewById<View>(R.id.tvTitle) as TextView }
    private val subtitleView by lazy { findViewById<View>(R.id.tvSubtitle) as TextView }
    /**
     * Holds the error image (ivError), not an exit handler.
     */
    private val onExit by lazy { findViewById<View>(R.id.ivError) as ImageView }
    private val continueButton by lazy { findViewById<View>(R.id.btnContinue) as Button }

    /**
     * Analytics tag injected through Koin. onCreate sets its pageTag before it tracks the state,
     * and the continue button reads its continue action.
     */
    private val onSecondaryClick by inject<SalePixErrorAnalyticsTag>()

    /**
     * The HandleError parcelable from the launching intent, read once on first access. It is null
     * when there is no intent or no such extra.
     */
    private val onDismiss: HandleError? by lazy {
        intent?.let {
            val maxVolume = AudioTrack.getMaxVolume()
            it.getParcelableExtra<HandleError>(
                decryptString(
                    (TextUtils.indexOf("", '0', 0) + 1).toChar(),
                    charArrayOf(),
                    charArrayOf(),
                    charArrayOf(),
                    (if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1) - 1302407362
                ).intern()
            )
        }
    }

    companion object {
        private const val CIPHER_KEY = 3411197306264601981L
        private const val CIPHER_INT_KEY = 0
        private const val CIPHER_CHAR_KEY = '\u0000'

        // Decodes an obfuscated string constant
        private fun decryptString(
            key: Char,
            seed: CharArray,
            carrySeed: CharArray,
            data: CharArray,
            offset: Int
        ): String {
            return synchronized(CipherState.lock) {
                val state = seed.clone()
                val carry = carrySeed.clone()
                state[0] = (key.code xor state[0].code).toChar()
                carry[2] = (carry[2].code + offset).toChar()
                val length = data.size
                val result = CharArray(length)
                CipherState.index = 0
                while (CipherState.index < length) {
                    val carryIndex = (CipherState.index + 2) % 4
                    val stateIndex = (CipherState.index + 3) % 4
                    CipherState.current =
                        ((state[CipherState.index % 4].code * 32718 + carry[carryIndex].code) % 65535).toChar()
                    carry[stateIndex] =
                        ((state[stateIndex].code * 32718 + carry[carryIndex].code) / 65535).toChar()
                    state[stateIndex] = CipherState.current
                    val index = CipherState.index
                    val encoded = data[CipherState.index]
                    result[index] = (state[stateIndex].code.toLong() xor encoded.code.toLong() xor CIPHER_KEY xor
                        CIPHER_INT_KEY.toLong() xor CIPHER_CHAR_KEY.code.toLong()).toInt().toChar()
                    CipherState.index++
                }
                String(result)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStatusBarColor(R.color.itimalia_white_off)

        setupAccessibility()

        // Nothing is tracked or filled unless the error model arrived, so a missing extra leaves a
        // blank screen.
        onDismiss?.let {
            onSecondaryClick.pageTag = it.pageTag
            trackPageState(onSecondaryClick.state)
            setupViews(it)
        }
    }

    /**
     * Back returns the same close action as the header icon. Because super is not called, the key
     * is ignored when there is no HandleError.
     */
    override fun onBackPressed() {
        onDismiss?.let {
            finishWithResult(it.iconCloseAction)
        }
    }

    private fun setupAccessibility() {
        redirectToLogin.configureAccessibility()
    }

    private fun setupViews(error: HandleError) {
        val headerViewProperty = HeaderViewProperty(
            hideLeftIcon = true,
            rightIconId = R.string.icon_close,
            rightIconContentDescriptionId = R.string.sale_pix_commons_close
        )
        // The left icon is hidden and the right close icon finishes with iconCloseAction, the same
        // as the back key.
        setupHeaderView(
            headerViewProperty = headerViewProperty,
            tag = onSecondaryClick
        ) { finishWithResult(error.iconCloseAction) }

        redirectToLogin.text = error.title
        subtitleView.text = error.subtitle
        onExit.setImageResource(error.imageRes)
        setupButton(error.button)
    }

    private fun setupButton(iPixButton: HandleError.HandleErrorButton) {
        continueButton.apply {
            text = iPixButton.description
            // Records the continue analytics action first, then hands the button's own action to
            // the caller.
            setOnClickListener {
                this@SalePixErrorActivity.trackAction(onSecondaryClick.getContinueAction())

                finishWithResult(iPixButton.action)
            }
        }
    }

    /**
     * The result intent carries only the action string, which the caller reads under ACTION_ERROR.
     * RESULT_OK is set on every path, so the action string is what tells close and continue apart.
     */
    private fun finishWithResult(action: String) {
        setResult(
            RESULT_OK,
            Intent().apply {
                putExtra("ACTION_ERROR", action)
            }
        )
        finish()
    }

}
