/*
 * Shows an error screen built from a HandleError model taken from the launching intent, then
 * reports back to the caller which action the user picked. onCreate sets the status bar colour,
 * marks the title as an accessibility heading and, only when the model is present, tags and tracks
 * the page before filling the header, texts, image and button. The header close icon, the back key
 * and the continue button all end in finishWithAction, which returns RESULT_OK with the chosen
 * action under "ACTION_ERROR". The model's extra key is built at runtime by the companion's decode
 * helper.
 */
package br.com.daldadex.iti.salelink.ui.error

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import br.com.daldadex.iti.salelink.R
import br.com.daldadex.iti.salelink.analytics.error.SaleLinkErrorAnalyticsTag
import br.com.daldadex.iti.salelink.di.SaleLinkKoinComponent
import br.com.daldadex.iti.salelink.domain.models.HandleError
import br.com.daldadex.iti.salelink.extensions.HeaderViewProperty
import br.com.daldadex.iti.salelink.extensions.setupHeaderView
import br.com.daldadex.iti.salelink.extensions.trackAction
import br.com.daldadex.iti.salelink.extensions.trackPageState
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreActivity
import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setHeaderWithAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setStatusBarColor
import br.com.daldadex.iti.sdk.itiktxcore.extensions.visible
import cipher.StringCipherState
import org.koin.core.component.inject

class SaleLinkErrorActivity : BaseComponentCoreActivity(R.layout.activity_sale_link_error), SaleLinkKoinComponent {

    /**
     * Each view is looked up on first use, not at construction; the first access is in
     * configureAccessibility, after super.onCreate. The cast throws if an id resolves to a view of
     * another type.
     */
    private val titleView by lazy { findViewById<View>(R.id.tvTitle) as TextView }
    private val firstParagraphView by lazy { findViewById<View>(R.id.tvFirstParagraph) as TextView }
    private val secondParagraphView by lazy { findViewById<View>(R.id.tvSecondParagraph) as TextView }
    private val thirdParagraphView by lazy { findViewById<View>(R.id.tvThirdParagraph) as TextView }
    private val errorImageView by lazy { findViewById<View>(R.id.ivError) as ImageView }
    private val continueButton by lazy { findViewById<View>(R.id.btnContinue) as Button }

    /**
     * Resolved once through Koin and then shared by page tracking, the header and the continue
     * button, so the pageTag assigned in onCreate stays on the same instance for later events.
     */
    private val analyticsTag by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        inject<SaleLinkErrorAnalyticsTag>().value
    }

    /**
     * Read once from the intent; null when the extra is absent, in which case onCreate fills
     * nothing and back presses are ignored.
     */
    private val handleError by lazy { readHandleError() }

    /**
     * The extra key is not a literal but the string returned by decode; getParcelableExtra yields
     * null when no extra exists under that key.
     */
    private fun readHandleError(): HandleError? {
        return intent?.getParcelableExtra(
            decode(
                TextUtils.indexOf("", "", 0) + 7,
                99 - TextUtils.lastIndexOf("", '0', 0, 0),
                true,
                charArrayOf(),
                TextUtils.indexOf("", "", 0) + 3
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(R.color.itimalia_white_off)
        configureAccessibility()

        // pageTag is assigned before trackPageState so the page state is tracked only after the
        // model's tag is in place.
        handleError?.let { model ->
            analyticsTag.apply {
                pageTag = model.pageTag
                trackPageState(pageState)
            }
            setupViews(model)
        }
    }

    /**
     * super is not called, so back never closes the screen on its own: with a model it finishes
     * exactly like the header close icon, and without one it does nothing.
     */
    override fun onBackPressed() {
        handleError?.let { finishWithAction(it.iconCloseAction) }
    }

    private fun configureAccessibility() {
        titleView.setHeaderWithAccessibility()
    }

    private fun setupViews(handleError: HandleError) {
        setupHeader(handleError)
        setupScreenInfo(handleError)
        bindButton(handleError.button)
    }

    /**
     * The header has an empty title and no left icon; only the right close icon remains, and its
     * click returns the model's iconCloseAction.
     */
    private fun setupHeader(handleError: HandleError) {
        setupHeaderView(
            HeaderViewProperty(
                title = emptyString(),
                hideLeftIcon = true,
                rightIconId = R.string.icon_close,
                rightIconContentDescriptionId = R.string.sale_link_commons_close
            ),
            analyticsTag
        ) {
            finishWithAction(handleError.iconCloseAction)
        }
    }

    private fun setupScreenInfo(handleError: HandleError) {
        titleView.text = handleError.title
        bindSubtitles(handleError.subtitle)
        errorImageView.setImageResource(handleError.imageRes)
    }

    /**
     * Each paragraph view is filled and made visible only when its text is non-null; a null
     * paragraph leaves that view as the layout defines it.
     */
    private fun bindSubtitles(subtitle: HandleError.HandleErrorSubtitle) {
        subtitle.firstParagraph?.let { firstParagraphView.setTextAndShow(it) }
        subtitle.secondParagraph?.let { secondParagraphView.setTextAndShow(it) }
        subtitle.thirdParagraph?.let { thirdParagraphView.setTextAndShow(it) }
    }

    private fun TextView.setTextAndShow(value: String) {
        text = value
        visible()
    }

    /**
     * The pink styling is applied before the text and listener; a non-pink button keeps the look
     * from the layout.
     */
    private fun bindButton(button: HandleError.HandleErrorButton) {
        config(button.isPink)
        continueButton.run {
            text = button.description
            setOnClickListener { onButtonClick(button, it) }
        }
    }

    private fun config(isPink: Boolean) {
        if (isPink) {
            continueButton.run {
                background = AppCompatResources.getDrawable(this@SaleLinkErrorActivity, R.drawable.legacy_itimalia_button_pink_background)
                setTextColor(ContextCompat.getColor(this@SaleLinkErrorActivity, R.color.itimalia_white))
            }
        }
    }

    /**
     * The continue event is tracked before the screen finishes, and the button's own action string
     * is what the caller receives.
     */
    private fun onButtonClick(handleButton: HandleError.HandleErrorButton, view: View?) {
        trackAction(analyticsTag.continueAction)
        handleButton.action.run {
            finishWithAction(this)
        }
    }

    /**
     * Every exit uses RESULT_OK, even the close paths, so the caller tells them apart only by the
     * action string under "ACTION_ERROR".
     */
    private fun finishWithAction(action: String) {
        val resultIntent = Intent().apply {
            putExtra("ACTION_ERROR", action)
        }
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    companion object {
        /**
         * Subtracted from every char after offset is added, so each char moves by offset minus 26
         * in total.
         */
        private const val KEY_SHIFT = 26

        // Restores an encoded string: shifts every char, rotates the result by [rotation] and optionally reverses it.
        private fun decode(length: Int, offset: Int, reverse: Boolean, chars: CharArray, rotation: Int): String {
            // index, current and rotation live in the shared StringCipherState object, so the
            // whole decode runs under its lock to keep concurrent calls from overwriting each
            // other's progress.
            synchronized(StringCipherState.lock) {
                var result = CharArray(length)
                StringCipherState.index = 0
                // Reads chars[index] for every index below length, so chars must hold at least
                // length entries.
                while (StringCipherState.index < length) {
                    StringCipherState.current = chars[StringCipherState.index]
                    result[StringCipherState.index] = StringCipherState.current + offset
                    result[StringCipherState.index] = result[StringCipherState.index] - KEY_SHIFT
                    StringCipherState.index++
                }
                // Left rotation: with length 5 and rotation 2, "abcde" is copied, "ab" goes to the
                // last two slots and "cde" to the front, giving "cdeab". A rotation of zero or
                // less skips this step, and rotation must not exceed length.
                if (rotation > 0) {
                    StringCipherState.rotation = rotation
                    val copy = CharArray(length)
                    System.arraycopy(result, 0, copy, 0, length)
                    System.arraycopy(copy, 0, result, length - StringCipherState.rotation, StringCipherState.rotation)
                    System.arraycopy(copy, StringCipherState.rotation, result, 0, length - StringCipherState.rotation)
                }
                // Reversal runs after the rotation, so swapping the two steps would give a
                // different string.
                if (reverse) {
                    val reversed = CharArray(length)
                    StringCipherState.index = 0
                    while (StringCipherState.index < length) {
                        reversed[StringCipherState.index] = result[length - StringCipherState.index - 1]
                        StringCipherState.index++
                    }
                    result = reversed
                }
                return String(result)
            }
        }
    }
}
