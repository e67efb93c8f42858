/*
 * Shows a row with a title, subtitle, badge and icon, inflated from a layout and filled from an
 * ItemDescriptionModel through bind. Title and subtitle are bound with a callback that centers the
 * other text view vertically when it is visible, and the icon is bound with one that start-aligns
 * the visible text views. Every layout tweak goes through applyConstraints, which clones this
 * view's current ConstraintSet, edits it and reapplies it, so each change builds on the ones
 * before. Because bind sets the icon last, its start alignment comes after any centering.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.ViewConfiguration
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import br.com.daldadex.iti.mybusinessmanage.R
import br.com.daldadex.iti.mybusinessmanage.presentation.customviews.extensions.bindIcon
import br.com.daldadex.iti.mybusinessmanage.presentation.customviews.extensions.bindText
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getString

import com.elrerix.core.extensions.isVisible
import com.elrerix.ititextviewicon.ItiTextViewIcon

import crypto.DecodeState

class ItemDescription @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Views are looked up lazily, so they resolve only after init has inflated the layout into
     * this view.
     */
    private val title: TextView by lazy { findViewById(R.id.chargebackTitle) }
    private val badge: TextView by lazy { findViewById(R.id.chargebackBadge) }
    private val subtitle: TextView by lazy { findViewById(R.id.chargebackTextSubtitle) }
    private val icon: ItiTextViewIcon by lazy { findViewById(R.id.chargebackIcon) }

    init {
        // Uses this view as the root, so the child views are attached before any bind call.
        inflate(context, R.layout.my_business_manage_item_description, this)
    }

    /**
     * A null model field leaves that view as it is, while an empty string is still passed on. For
     * example, a model with title "A" and subtitle null updates only the title.
     */
    fun bind(model: ItemDescriptionModel) {
        model.title?.let { setTitle(it) }
        model.badge?.let { setBadge(it) }
        model.subtitle?.let { setSubtitle(it) }
        model.icon?.let { setIcon(it, model.iconColor) }
    }

    private fun setTitle(text: String) {
        title.bindText(text) { subtitle.centerIfVisible() }
    }

    private fun setBadge(text: String) {
        // The badge is shown only for non-blank text that differs from the string decodeString
        // returns. Otherwise it becomes INVISIBLE, which unlike GONE keeps its space in the
        // constraint layout.
        if (text.isNotBlank() &&
            text != decodeString(byteArrayOf(), 127 - (ViewConfiguration.getEdgeSlop() shr 16), null, null).intern()
        ) {
            badge.visibility = VISIBLE
            badge.text = text
        } else {
            badge.visibility = INVISIBLE
        }
    }

    private fun setSubtitle(text: String) {
        subtitle.bindText(text) { title.centerIfVisible() }
    }

    private fun setIcon(code: String, color: Int) {

        // Blank codes fall back to the default help icon
        (code.takeIf { it.isNotBlank() } ?: getString(R.string.my_business_manage_help_button_default_icon)).let {
            icon.bindIcon(it, color) {
                title.alignStartIfVisible()
                subtitle.alignStartIfVisible()
            }
        }

    }

    /**
     * Returns null and leaves the constraints alone when the view is hidden.
     */
    private fun TextView.alignStartIfVisible() = takeIf { it.isVisible }?.alignStart()
    private fun TextView.centerIfVisible() = takeIf { it.isVisible }?.centerVertically()

    private fun TextView.alignStart() {
        applyConstraints {
            // A bias of 0 with a zero start margin pins the view to its start constraint.
            setHorizontalBias(id, 0f)
            setMargin(id, ConstraintSet.START, 0)
        }
    }

    private fun TextView.centerVertically() {
        applyConstraints {
            centerVertically(id, ConstraintSet.PARENT_ID)
        }
    }

    // Copies the current constraints, lets the caller change them and applies them back
    private fun applyConstraints(function: ConstraintSet.() -> Unit) {
        ConstraintSet().apply {
            clone(this@ItemDescription)
            function()
            applyTo(this@ItemDescription)
        }
    }

    /**
     * The defaults are empty strings, not null, so a default model still runs every setter in
     * bind. An iconColor of 0 is passed through unchanged.
     */
    data class ItemDescriptionModel(
        val title: String? = "",
        val subtitle: String? = "",
        val icon: String? = "",
        val badge: String? = "",
        val iconColor: Int = 0
    )

    companion object {
        private val decodeFromBytes = true
        private val decodeShift = 281
        private val decodeFromChars = true
        private val decodeTable = charArrayOf('\u0149')

        // Rebuilds an encoded string by reading table offsets in reverse order
        private fun decodeString(bytes: ByteArray?, offset: Int, chars: CharArray?, ints: IntArray?): String {
            // The loop index and length are stored in shared DecodeState fields, so the lock stops
            // concurrent calls from overwriting each other's progress.
            synchronized(DecodeState.lock) {
                val table = decodeTable
                val shift = decodeShift
                if (decodeFromBytes) {
                    // Throws NullPointerException when bytes is null.
                    DecodeState.length = bytes!!.size
                    val decoded = CharArray(DecodeState.length)
                    DecodeState.index = 0
                    // Fills the output front to back while reading the input back to front, so for
                    // a 3-element input, position 0 takes element 2. Each char is table[element +
                    // offset] minus shift.
                    while (DecodeState.index < DecodeState.length) {
                        decoded[DecodeState.index] =
                            table[bytes[DecodeState.length - 1 - DecodeState.index] + offset] - shift
                        DecodeState.index++
                    }
                    return String(decoded)
                }
                if (decodeFromChars) {
                    DecodeState.length = chars!!.size
                    val decoded = CharArray(DecodeState.length)
                    DecodeState.index = 0
                    while (DecodeState.index < DecodeState.length) {
                        decoded[DecodeState.index] =
                            table[chars[DecodeState.length - 1 - DecodeState.index].code - offset] - shift
                        DecodeState.index++
                    }
                    return String(decoded)
                }
                DecodeState.length = ints!!.size
                val decoded = CharArray(DecodeState.length)
                DecodeState.index = 0
                while (DecodeState.index < DecodeState.length) {
                    decoded[DecodeState.index] =
                        table[ints[DecodeState.length - 1 - DecodeState.index] - offset] - shift
                    DecodeState.index++
                }
                return String(decoded)
            }
        }
    }
}
