/*
 * Custom row view that inflates its own contact layout and shows a name, an optional icon, an
 * optional informative tag and a divider. Callers fill it through the setters, then call
 * setListener and setAccessibility with the same isNotPending flag. When that flag is true the row
 * is clickable, enabled and announced as a button with the exclude label. When it is false the row
 * is disabled, its icon is made invisible and it is announced as plain text with the tag.
 */
package br.com.daldadex.iti.safelist.internal.contact

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.safelist.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.applyAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getStringRes
import br.com.daldadex.iti.sdk.itiktxcore.extensions.hideView
import br.com.daldadex.iti.sdk.itiktxcore.extensions.showView
import br.com.daldadex.iti.sdk.itiktxcore.extensions.updateVisibility
import com.daldadex.ids.components.IdsDivider
import com.daldadex.ids.components.IdsIcon
import com.daldadex.ids.components.IdsInformativeTag
import com.daldadex.ids.components.IdsText

internal class ContactItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    init {
        // Attaches the layout's children to this view; the lazy lookups below resolve on first
        // access, so they find these children.
        inflate(context, R.layout.safelist_contact_custom_layout, this)
    }

    private val idsText by lazy { findViewById<IdsText>(R.id.safelist_contact_idsText) }
    private val idsIcon by lazy { findViewById<IdsIcon>(R.id.safelist_contact_idsIcon) }
    private val informativeTag by lazy { findViewById<IdsInformativeTag>(R.id.safelist_contact_informativeTag) }
    private val idsDivider by lazy { findViewById<IdsDivider>(R.id.safelist_contact_idsDivider) }

    fun setName(name: String) {
        idsText.setText(name)
    }

    /**
     * A null icon leaves whatever icon is already shown.
     */
    fun setIcon(icon: String?) {
        icon?.let { idsIcon.setIcon(it) }
    }

    /**
     * A null text leaves the tag's current text untouched.
     */
    fun setInformativeTag(text: String?) {
        text?.let { informativeTag?.setText(it) }
    }

    fun hideDivider() {
        idsDivider?.let { it.hideView() }
    }

    /**
     * Builds the spoken label as "name, X", where X is the exclude label when isNotPending is true
     * and the tag otherwise. For example, isNotPending false with tag "Pending" gives TextView
     * role, "name, Pending", and a disabled row.
     */
    fun setAccessibility(isNotPending: Boolean, name: String, tag: String) {
        val excludeLabel = getStringRes(R.string.safelist_exclude_label)
        val exclamationClassName = if (isNotPending) "android.widget.Button" else "android.widget.TextView"
        val exclamationText = if (isNotPending) excludeLabel else tag

        this.isEnabled = isNotPending
        applyAccessibility(
            className = exclamationClassName,
            contentDescription = "$name, $exclamationText",
            accessibilityAction = 16
        )
    }

    /**
     * A click listener is attached only in the not-pending branch; the other branch sets none and
     * only changes the visibility of the actions.
     */
    fun setListener(
        isNotPending: Boolean,
        onClickListener: () -> Unit
    ) {
        if (isNotPending) {
            setOnClickListener {
                onClickListener()
            }
            showActions()
        } else {
            hideActions()
        }
    }

    private fun showActions() {
        idsIcon.updateVisibility()
        informativeTag.showView()
    }

    private fun hideActions() {
        // INVISIBLE keeps the icon's space in the layout, so row alignment does not shift.
        idsIcon.visibility = View.INVISIBLE
        informativeTag.updateVisibility()
    }
}
