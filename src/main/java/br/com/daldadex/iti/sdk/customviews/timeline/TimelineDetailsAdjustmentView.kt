/*
 * Displays the details of one adjustment entry in a timeline. It inflates its own layout, then
 * callers fill the header title and date, the value (text, color and spoken text), icons,
 * description, subtitle, info background and redirect button through setters. Some children are
 * cached lazily and the rest are looked up again on every setter call. Taps on the chat and
 * redirect buttons go to caller-registered listeners. setupHeaderAccessibility reads the current
 * header text, so call it after setTitle and setDate.
 */
package br.com.daldadex.iti.sdk.customviews.timeline

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.sdk.customviews.R
import br.com.daldadex.iti.sdk.customviews.iconitau.TextViewIcon
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityHeading
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setSafeClickListener
import crypto.CipherState3

class TimelineDetailsAdjustmentView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : ConstraintLayout(
	context,
	attrs,
	defStyleAttr
) {

	/**
	 * Each setter replaces the previous listener rather than adding one. A tap before any listener
	 * is registered does nothing.
	 */
	private var redirectListener: TimelineDetaisAdjustmentRedirectListener? = null
    private var listener: TimelineDetailsAdjustmentListener? = null

    /**
     * These lazy lookups resolve on first access, which works only after the init block has
     * inflated the layout into this view.
     */
    private val headerTitle: TextView by lazy {
        findViewById<TextView>(R.id.tvTimelineDetailTransactionLabel)
    }

    private val headerDate: TextView by lazy {
        findViewById<TextView>(R.id.tvTimelineDetailTransactionDate)
    }

	private val btnRedirect: Button by lazy {
		findViewById<Button>(R.id.btnRedirect)
	}

    private val manualAdjustmentInfo: LinearLayout by lazy {
        findViewById<LinearLayout>(R.id.ll_manual_adjustment_info)
    }


    init {
        // Inflate before initViews, because findViewById there needs the child views to exist
        // already.
        inflate(context, R.layout.view_timeline_details_adjustment, this)
        initViews()
    }

    private fun initViews() {
		val chatButton = findViewById<Button>(R.id.btTimelineChat)
        // The chat button uses setSafeClickListener, while the redirect button below uses a plain
        // setOnClickListener.
        chatButton.setSafeClickListener {
            listener?.onChatClicked()
        }
		btnRedirect.setOnClickListener {
			dispatchRedirect()
		}
	}

	private fun dispatchRedirect(){
        redirectListener?.let {
            it.onRedirectClicked()
        }
	}

	fun setTitle(title: String) {
        headerTitle.text = title
    }

    fun setDate(date: String) {
        headerDate.text = date
    }

    fun setValue(value: String) {
        findViewById<TextView>(R.id.tvTimelineDetailValue).text = value
    }

    fun setValueColor(valueColor: Int) {
        findViewById<TextView>(R.id.tvTimelineDetailValue).setTextColor(valueColor)
    }

	fun setValueContentDescription(desc: String) {
		findViewById<TextView>(R.id.tvTimelineDetailValue).contentDescription = desc
	}

    fun setIcon(icon: String) {
        findViewById<TextViewIcon>(R.id.tvAlertIcon).text = icon
    }

    fun setDescription(desc: String) {
        findViewById<TextView>(R.id.tvManualAdjustmentDescription).text = desc
    }

    fun setSubtitle(subtitle: String) {
        findViewById<TextView>(R.id.tvManualAdjustmentSubtitle).text = subtitle
    }

    fun setListener(listener: TimelineDetailsAdjustmentListener) {
        this.listener = listener
    }

    fun setMoneyIconVisibility(isVisible: Boolean) {
        // GONE removes the icon from layout entirely, so views constrained to it shift into its
        // space.
        findViewById<TextViewIcon>(R.id.tviTimelineDetailIcon).visibility = if(isVisible) View.VISIBLE else View.GONE
    }

    fun setupHeaderAccessibility() {
        headerTitle.setAccessibilityHeading()
        findViewById<TextView>(R.id.tvManualAdjustmentSubtitle).setAccessibilityHeading()
        // Replace the date/time separator with the localized "at" text for screen readers
        val time = headerDate.text.toString().replace(
            (decodeString(KeyEvent.getModifierMetaStateMask().toByte() + 45078, charArrayOf()) as java.lang.String).intern(),
            context.getString(R.string.at)
        )
        // The whole header gets one content description built from the title and the rewritten
        // date, so a screen reader announces it as a unit. It is computed once, so later calls to
        // setTitle or setDate leave it out of date until this method runs again.
        findViewById<View>(R.id.layoutTimelineDetailsHeader).contentDescription = context.getString(R.string.timeline_details_header_accessibility, headerTitle.text, time)
	}

    fun setInfoBackground(backgroundResource: Int) {
        manualAdjustmentInfo.setBackgroundResource(backgroundResource)
    }

    fun setRedirectButtonVisibility(isVisible: Boolean) {
		// INVISIBLE keeps the button's space in the layout, unlike the GONE used for the money
		// icon, so views constrained to it stay in place.
		btnRedirect.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
	}

	fun setRedirectButtonText(text: String) {
		btnRedirect.text = text
    }

    fun setRedirectListener(listener: TimelineDetaisAdjustmentRedirectListener) {
        this.redirectListener = listener
    }

    interface TimelineDetailsAdjustmentListener {
        fun onChatClicked()
    }

    interface TimelineDetaisAdjustmentRedirectListener {
        fun onRedirectClicked()
    }

    companion object {
        /**
         * Only the low 16 bits of this value reach each output char, through the toInt().toChar()
         * conversion in decodeString.
         */
        private var stringKey = -7156391494785724700L

        // Decodes an obfuscated string literal using the shared cipher state
        private fun decodeString(seed: Int, encoded: CharArray): String {
            // The seed and index live in shared CipherState3 fields, so the whole loop runs under
            // its lock. Without the lock, a concurrent call could overwrite seed or index partway
            // through the loop.
            return synchronized(CipherState3.lock) {
                CipherState3.seed = seed
                val chars = CharArray(encoded.size)
                CipherState3.index = 0
                while (CipherState3.index < encoded.size) {
                    // Each output char is the input code XOR (index × seed), then XOR stringKey,
                    // truncated to a char. At index 0 the first term is 0, so only stringKey
                    // changes the first char.
                    chars[CipherState3.index] = ((encoded[CipherState3.index].code xor CipherState3.index * CipherState3.seed).toLong() xor stringKey).toInt().toChar()
                    CipherState3.index++
                }
                String(chars)
            }
        }
    }

}
