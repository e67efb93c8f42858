/*
 * Shows a Pix code in a card whose text switches between one ellipsized line and its full length
 * when the container is tapped, with an icon and content description that follow the current
 * state. The init block inflates the layout and then wires the toggle, and a caller supplies the
 * code through setPixCode and a copy action through setOnCopyCode.
 */
package br.com.daldadex.iti.contratacao.presentation.customviews.pix

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.contratacao.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getString
import com.elrerix.itibutton.ItiButton

class PixCodeCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * These lazy lookups resolve only on first access, so they find their views only because init
     * inflates the layout before anything reads them.
     */
    private val expandButton: ImageView by lazy { findViewById(R.id.button_expandable_code) }
    private val pixCodeText: AppCompatTextView by lazy { findViewById(R.id.card_pix_code_text) }
    private val copyButton: ItiButton by lazy { findViewById(R.id.btn_copy_pix_code) }
    private val container: ConstraintLayout by lazy { findViewById(R.id.container_pix_code) }

    init {
        inflate(context, R.layout.view_pix_code_card, this)
        // Each call flips the state based on the current maxLines, so this first call reverses
        // whatever the inflated layout set.
        updateExpandedState()
        container.setOnClickListener {
            updateExpandedState()
            refreshDrawableState()
        }
    }

    /**
     * Returns the same view so calls can be chained.
     */
    fun setPixCode(pixCode: String): PixCodeCardView {
        pixCodeText.text = pixCode

        return this
    }

    private fun updateExpandedState() {
        // Toggle the code text between one line and full length
        pixCodeText.maxLines = if (pixCodeText.maxLines == Integer.MAX_VALUE) 1 else Integer.MAX_VALUE
        // Ellipsize is flipped on its own rather than derived from maxLines, so the two stay in
        // step only if the layout starts them consistently.
        pixCodeText.ellipsize =
            if (pixCodeText.ellipsize == null) TextUtils.TruncateAt.END else null

        // Expand button icon
        expandButton.setImageResource(if (pixCodeText.maxLines == 1) R.drawable.ic_button_down else R.drawable.ic_button_up)

        // Accessibility

        container.contentDescription =
            if (pixCodeText.maxLines == 1) getString(R.string.accessibility_collapsed_button)
            else getString(R.string.expanded_button_accessibility)
    }

    /**
     * Calling this again replaces the earlier click listener; the text is read at click time, so
     * the latest setPixCode value is copied.
     */
    fun setOnCopyCode(onCopyCode: () -> Unit = {}) {
        copyButton.setOnClickListener {
            // Copy to clipboard
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("COPY_CODE", pixCodeText.text.toString())
            clipboard.setPrimaryClip(clip)

            // Callback
            onCopyCode()
        }
    }
}
