/*
 * Wraps a Button and a ProgressBar in a ConstraintLayout so that the button can show a loading
 * spinner in place of its text. Construction inflates the layout and reads the styled attributes
 * once: text, background, enabled flag, margins, spinner colour and initial spinner visibility.
 * setLoadingState then shows or hides the spinner, blocks or allows clicks and swaps the visible
 * and spoken text. When loading ends, it restores buttonText, which setButtonText keeps current.
 */
package br.com.daldadex.iti.sdk.customviews.loadingbutton

import android.content.Context
import android.content.res.TypedArray
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.sdk.customviews.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getColorCompat
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getDrawableCompat
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityDescription
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setVisible

@Deprecated(
    message = "This component is outdated, use the itimalia version ItiLoadingButton",
    replaceWith = ReplaceWith(
        "ItiLoadingButton",
        "com.elrerix.itiloadingbutton.ItiLoadingButton"
    )
)
class LoadingButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object

    val btWithLoading: Button by lazy { findViewById<Button>(R.id.btWithLoading) }
    private val loadingOnButton by lazy { findViewById<ProgressBar>(R.id.loadingOnButton) }
    /**
     * Valid only inside init, because init recycles it at the end; setupButton and
     * setupLoadingIndicator must run before that, and nothing may read it later.
     */
    private val typedArray: TypedArray
    private var buttonText: String

    private val loadingAccessibilityText by lazy {
        getString(R.string.acs_loading)
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_loading_button, this, true)
        typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.LoadingButton, 0, 0)
        // A missing textButton attribute gives an empty string, not null.
        buttonText = typedArray.getString(R.styleable.LoadingButton_textButton).orEmpty()
        setupButton(context)
        setupLoadingIndicator(context)
        typedArray.recycle()
    }

    private fun setupButton(mContext: Context) {
        btWithLoading.apply {
            text = buttonText
            contentDescription = buttonText
            background = typedArray.getDrawable(R.styleable.LoadingButton_backgroundButton) ?: mContext.getDrawableCompat(
                R.drawable.button_gradient_color_pf
            )
            isEnabled = typedArray.getBoolean(R.styleable.LoadingButton_enableButton, true)
            // When noMargins is set, all four margins are cleared. Assigning layoutParams again
            // makes the view lay out with the new margins. The cast requires the button's params
            // to be MarginLayoutParams.
            if (typedArray.getBoolean(R.styleable.LoadingButton_noMargins, false)) {
                (layoutParams as MarginLayoutParams).apply {
                    setMargins(0, 0, 0, 0)
                    layoutParams = this
                }
            }
        }
    }

    private fun setupLoadingIndicator(mContext: Context) {
        loadingOnButton.apply {
            // The SRC_IN filter paints the spinner in colorProgressBar, or white if that attribute
            // is absent.
            indeterminateDrawable.setColorFilter(
                typedArray.getColor(
                    R.styleable.LoadingButton_colorProgressBar,
                    mContext.getColorCompat(R.color.white_FFFFFF)
                ), PorterDuff.Mode.SRC_IN
            )
            setVisible(typedArray.getBoolean(R.styleable.LoadingButton_showLoading, false))
        }
    }

    fun setLoadingState(loadingState: Boolean) {
        loadingOnButton.setVisible(loadingState)
        // Only isClickable changes and isEnabled stays as it is, so taps are ignored while the
        // button keeps its normal look.
        btWithLoading.isClickable = !loadingState

        if (loadingState) {
            announceForAccessibility(loadingAccessibilityText)
            btWithLoading.apply {
                // The text is cleared so that only the spinner shows. The delegate makes
                // accessibility services read the loading text instead, and the null className
                // keeps the node from being reported as a button.
                text = ""
                accessibilityDelegate = object : AccessibilityDelegate() {
                    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                        super.onInitializeAccessibilityNodeInfo(host, info)
                        info.text = loadingAccessibilityText
                        info.className = null
                    }
                }
            }
        } else {
            btWithLoading.apply {
                // Restores buttonText, which includes any change made through setButtonText while
                // loading.
                setAccessibilityDescription(buttonText)
                text = buttonText
            }
        }
    }

    /**
     * Passing null removes the button's background.
     */
    fun setBackgroundButtomResDrawable(drawable: Drawable?) {
        btWithLoading.background = drawable
    }

    fun setButtonText(text: String) {
        // Stored so that setLoadingState(false) later restores this text, not the text from the
        // XML attribute.
        buttonText = text
        btWithLoading.apply {
            this.text = text
            contentDescription = text
        }
    }

}
