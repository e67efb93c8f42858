/*
 * Shows a row with a title, subtitle, badge and icon, inflated from a layout into this
 * ConstraintLayout. setModel is the entry point: it hands each non-null model field to its setter,
 * and the text and icon setters pass the helper extensions a callback that repositions sibling
 * views. Each repositioning clones the current constraints into a ConstraintSet, edits them and
 * applies them back. The layout must be inflated in init before any of the lazy view lookups run.
 */
package br.com.daldadex.iti.mybusiness.presentation.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import br.com.daldadex.iti.mybusiness.R
import br.com.daldadex.iti.mybusiness.presentation.customviews.extensions.handleTextViewIcon
import br.com.daldadex.iti.mybusiness.presentation.customviews.extensions.handleTextViewWithText
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getString
import com.elrerix.core.extensions.isVisible
import com.elrerix.ititextviewicon.ItiTextViewIcon

class ItemDescription @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Looked up on first access, which comes after init has inflated the layout, so the child ids
     * are present by then.
     */
    private val titleView by lazy { findViewById<TextView>(R.id.title) }
    private val badgeView by lazy { findViewById<TextView>(R.id.badge) }
    private val subtitleView by lazy { findViewById<TextView>(R.id.subtitle) }
    private val iconView by lazy { findViewById<ItiTextViewIcon>(R.id.icon) }

    init {
        // Runs at construction so every child id exists before setModel or any lazy view is used.
        inflate()
    }

    private fun ViewGroup.inflate() {
        View.inflate(context, R.layout.my_business_item_description, this)
    }

    /**
     * Null fields are skipped and leave that view unchanged. The defaults are empty strings, not
     * null, so an unset field still reaches its setter. iconColor is only used when icon is
     * non-null.
     */
    fun setModel(model: ItemDescriptionModel) {
        model.title?.let { setTitle(title = it) }
        model.badge?.let { setBadge(it) }
        model.subtitle?.let { setSubtitle(it) }
        model.icon?.let { setIcon(it, model.iconColor) }
    }

    private fun setTitle(title: String) {
        titleView.handleTextViewWithText(title) {
            // The callback vertically centers the subtitle against the parent, but only while the
            // subtitle is visible.
            subtitleView.centerIfVisible()
        }
    }

    private fun setBadge(badge: String) {
        // A blank badge, or one equal to the decoded value, is hidden.
        if (badge.isBlank() || badge == decryptString(
                (58143 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(),
                charArrayOf(),
                charArrayOf(),
                charArrayOf(),
                (ViewConfiguration.getLongPressTimeout() shr 16) + 295529285
            )
        ) {
            // INVISIBLE rather than GONE keeps the badge's space, so neighbouring views do not
            // move.
            badgeView.visibility = View.INVISIBLE
        } else {
            badgeView.visibility = View.VISIBLE
            badgeView.text = badge
        }
    }

    private fun setSubtitle(subtitle: String) {
        subtitleView.handleTextViewWithText(subtitle) {
            titleView.centerIfVisible()
        }
    }

    private fun setIcon(icon: String, color: Int) {
        // A blank icon falls back to the default string resource. Null never gets here because
        // setModel filters it out.
        val safeIcon = icon.takeIf { it.isNotBlank() } ?: getString(R.string.my_business_help_button_default_icon)
        iconView.handleTextViewIcon(safeIcon, color) {
            // With an icon present, visible text views are pinned to their start constraint, while
            // hidden ones keep their constraints.
            titleView.alignStartIfVisible()
            subtitleView.alignStartIfVisible()
        }
    }

    private fun TextView.alignStartIfVisible() {
        this.takeIf { it.isVisible() }?.alignStart()
    }

    private fun TextView.centerIfVisible() {
        this.takeIf { it.isVisible() }?.centerVertically()
    }

    private fun TextView.alignStart() = applyConstraints {
        // A bias of 0 pins the view to its start constraint, and the start margin is cleared.
        this.setHorizontalBias(this@alignStart.id, 0.0f)
        this.setMargin(this@alignStart.id, ConstraintSet.START, 0)
    }

    private fun TextView.centerVertically() = applyConstraints {
        this.centerVertically(this@centerVertically.id, ConstraintSet.PARENT_ID)
    }

    private inline fun applyConstraints(block: ConstraintSet.() -> Unit) {
        // Each call clones the constraints currently applied, so successive edits build on one
        // another instead of resetting earlier ones.
        val constraintSet = ConstraintSet().apply { clone(this@ItemDescription) }

        with(constraintSet) {
            block()
            applyTo(this@ItemDescription)
        }
    }

    /**
     * An iconColor of 0 is passed through as is when an icon is set.
     */
    data class ItemDescriptionModel(
        val title: String? = "",
        val subtitle: String? = "",
        val icon: String? = "",
        val badge: String? = "",
        val iconColor: Int = 0
    )

    private companion object {
        private var cipherLongKey: Long = -6121713923424861432L
        private var cipherIntKey: Int = 0
        private var cipherCharKey: Char = '\u0000'

        // Decodes a string that is stored in obfuscated form.
        private fun decryptString(seed: Char, key: CharArray, state: CharArray, data: CharArray, offset: Int): String {
            // Both arrays are cloned so the caller's arrays stay unchanged. Indices 0 to 3 of each
            // are read, so each array needs at least four elements.
            val keyCopy = key.clone()
            val stateCopy = state.clone()
            keyCopy[0] = (seed.code xor keyCopy[0].code).toChar()
            stateCopy[2] = (stateCopy[2].code + offset).toChar()
            // The output has one char for each char of data.
            val result = CharArray(data.size)
            for (index in data.indices) {
                val source = (index + 2) % 4
                val target = (index + 3) % 4
                val mixed = ((keyCopy[index % 4].code * 32718 + stateCopy[source].code) % 65535).toChar()
                stateCopy[target] = ((keyCopy[target].code * 32718 + stateCopy[source].code) / 65535).toChar()
                keyCopy[target] = mixed
                // Every output char is xored with all three companion keys as well as the evolving
                // key.
                result[index] = (keyCopy[target].code.toLong() xor data[index].code.toLong() xor cipherLongKey xor
                        cipherIntKey.toLong() xor cipherCharKey.code.toLong()).toInt().toChar()
            }
            return String(result)
        }
    }
}
