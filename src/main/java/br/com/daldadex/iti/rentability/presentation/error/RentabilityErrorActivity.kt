/*
 * Shows a full-screen error built from the HandleError in the launching Intent and reports the
 * user's choice back to ErrorViewResult. The error is read lazily under a key produced by
 * decodeExtraKey. If it is absent, onCreate binds nothing and a back press closes nothing. Every
 * exit goes through finishWithAction, which sets RESULT_OK with ACTION_EXTRA. The close icon sends
 * CLOSE, while the main button and back press send RETRY or CLOSE depending on the error's retry
 * flag.
 */
package br.com.daldadex.iti.rentability.presentation.error

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ImageView
import android.widget.TextView
import br.com.daldadex.iti.rentability.R
import br.com.daldadex.iti.rentability.domain.model.HandleError
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreActivity
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getColorCompat
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setupStatusBar
import com.elrerix.icon.ItiIcon
import com.elrerix.itibutton.ItiButton
import decoder.Aux

class RentabilityErrorActivity : BaseComponentCoreActivity(
    R.layout.activity_rentability_error
) {
    /**
     * Each view is found on first use and then cached, so touch these only after the layout is in
     * place; the first result, null included, is kept.
     */
    private val titleLazy by lazy {
        findViewById<TextView>(R.id.rentability_error_title)
    }
    private val subtitleLazy by lazy {
        findViewById<TextView>(R.id.rentability_error_subtitle)
    }
    private val buttonLazy by lazy {
        findViewById<ItiButton>(R.id.rentability_error_button)
    }
    private val imageLazy by lazy {
        findViewById<ImageView>(R.id.rentability_error_image)
    }
    private val backButtonLazy by lazy {
        findViewById<ItiIcon>(R.id.rentability_error_btn_back)
    }
    /**
     * Also cached, so the Intent is parsed once, and a null result stays null for the activity's
     * lifetime.
     */
    private val handleErrorLazy by lazy {
        loadHandleError()

    }

    private fun loadHandleError(): HandleError? {
        // The key must decode to the same string ErrorViewResult used when writing the extra, or
        // this returns null.
        return intent?.getParcelableExtra<HandleError>(
            decodeExtraKey(
                TextUtils.getTrimmedLength("").toChar(),
                charArrayOf(),
                charArrayOf(),
                charArrayOf(),
                (ViewConfiguration.getPressedStateDuration() shr 16) + 2008729055
            ).intern()
        )
    }

    private fun getTitleView() = titleLazy
    private fun getSubtitleView() = subtitleLazy
    private fun getButton() = buttonLazy
    private fun getImageView() = imageLazy
    private fun getBackButton() = backButtonLazy
    private fun getHandleError() = handleErrorLazy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupStatusBar(R.color.itimalia_white_off)
        // Without an error, no text is bound and no click listeners are set.
        getHandleError()?.let { showError(it) }
    }

    private fun showError(handleError: HandleError) {
        getBackButton().setTextColor(getColorCompat(R.color.itimalia_black_dark))

        getTitleView().text = handleError.title
        getSubtitleView().text = handleError.subtitle
        getButton().text = handleError.btnDescription
        getImageView().setImageResource(handleError.imageRes)


        getBackButton().setOnClickListener { onCloseClicked() }
        // The main button does not always retry: finishWithResult picks RETRY or CLOSE from
        // handleError.retry.
        getButton().setOnClickListener { onRetryClicked(handleError) }
    }

    private fun onCloseClicked() {
        finishWithAction(ACTION_CLOSE)
    }

    private fun onRetryClicked(handleError: HandleError) {
        finishWithResult(handleError)
    }

    private fun finishWithAction(action: String) {
        val result = Intent().apply {
            putExtra(ACTION_EXTRA, action)
        }
        // RESULT_OK is what makes getActionError read the action; any other code makes it return
        // null.
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    /**
     * super is not called, so the system back action is replaced; when no HandleError was loaded,
     * the press does nothing and the activity stays open.
     */
    override fun onBackPressed() {
        getHandleError()?.let { finishWithResult(it) }
    }

    private fun finishWithResult(handleError: HandleError) {
        // CLOSE here equals ACTION_CLOSE, so callers see the same string from both exits.
        val action = if (handleError.retry) "RETRY" else "CLOSE"
        finishWithAction(action)
    }

    private companion object {
        const val CIPHER_CHAR = '\u60b5'
        const val CIPHER_INT = 0
        const val CIPHER_LONG = 0L

        // Decodes an obfuscated string constant with a rolling xor key.
        fun decodeExtraKey(seed: Char, keyA: CharArray, keyB: CharArray, data: CharArray, offset: Int): String {
            // The lock guards the loop index and value kept in the shared Aux object.
            return synchronized(Aux.lock) {
                // The clones leave the caller's key arrays untouched by the in-place state updates
                // below.
                val state = keyA.clone()
                val carry = keyB.clone()
                state[0] = (seed.code xor state[0].code).toChar()
                carry[2] = (carry[2].code + offset).toChar()
                val length = data.size
                val result = CharArray(length)
                Aux.index = 0
                while (Aux.index < length) {
                    val next = (Aux.index + 2) % 4
                    val target = (Aux.index + 3) % 4
                    // Multiply-with-carry step. The new value comes from state[index mod 4] and
                    // the new carry from state[target], each times 32718 plus carry[next], taken
                    // mod and div 65535. At index 0, state 2 and carry 5 give 65441 and carry 0.
                    Aux.value = ((state[Aux.index % 4].code * 32718 + carry[next].code) % 65535).toChar()
                    carry[target] = ((state[target].code * 32718 + carry[next].code) / 65535).toChar()
                    state[target] = Aux.value
                    val position = Aux.index
                    val dataChar = data[Aux.index]
                    // CIPHER_LONG and CIPHER_INT are zero, so the output is the new state xor the
                    // data char xor CIPHER_CHAR, cut to 16 bits.
                    result[position] = (state[target].code.toLong() xor dataChar.code.toLong() xor CIPHER_LONG xor
                        CIPHER_INT.toLong() xor CIPHER_CHAR.code.toLong()).toInt().toChar()
                    Aux.index++
                }
                String(result)
            }
        }
    }
}
