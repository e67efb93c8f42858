/*
 * Models the rows of a simple list as a sealed family. The subclasses differ only in the leading
 * element they carry and the layout resource they return as view type. The shared texts, flags and
 * right-hand element are fixed at construction. Only the content description and badge text can
 * change later, through their setters. setA11yHint adds the optional hint to a bound row's
 * accessibility info.
 */
package com.daldadex.ids.components.model

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.RecyclerView
import com.daldadex.ids.components.IdsBrandAvatar
import com.daldadex.ids.components.IdsCardHolderAvatar
import com.daldadex.ids.components.IdsIcon
import com.daldadex.ids.components.IdsUserAvatar
import com.daldadex.ids.components.ids_simple_list.R

/**
 * One row of the IDS simple list: a label, an optional second line, an optional element at the right
 * and, by kind, what leads the row (nothing, an icon or an avatar). The kind also picks the row's view
 * type.
 */
sealed class DataItemView(
    val label: String,
    val subText: String?,
    val dividerVisible: Boolean,
    val enabled: Boolean,
    val right: ViewRight?,
    val a11yHint: String?,
) {
    /** What accessibility reads for the row instead of its texts, once set. */
    var contentDescriptionText: String? = null
        /**
         * Writes go through setContentDescription, which takes a non-null String, so once set the
         * value cannot go back to null.
         */
        private set

    /** The text of the row's badge. */
    var badgeText: String? = null
        private set

    fun setContentDescription(text: String) {
        contentDescriptionText = text
    }

    fun setBadgeText(text: String) {
        badgeText = text
    }

    /**
     * Subclasses may override these. By default there is no title and the subtitle is subText. The
     * description is read from right only when right is a ViewRight.Description; otherwise it is
     * null.
     */
    open val title: String? get() = null
    open val subtitle: String? get() = subText
    open val description: String? get() = (right as? ViewRight.Description)?.description

    /**
     * Each subclass returns its own layout resource id, so the id also serves as a distinct view
     * type for each kind.
     */
    abstract fun viewType(): Int

    /** Adds the item's accessibility hint (if any) to the row bound in [holder]. */
    fun setA11yHint(holder: RecyclerView.ViewHolder) {
        // With no hint the method returns at once and leaves the row's current accessibility
        // delegate as it is.
        val hint = a11yHint ?: return
        // Each call installs a new delegate, which replaces the one the view had. The default node
        // info is filled first, and the hint is added on top of it.
        ViewCompat.setAccessibilityDelegate(holder.itemView, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.hintText = hint
            }
        })
    }
}

class None(
    label: String,
    subText: String? = null,
    dividerVisible: Boolean = true,
    enabled: Boolean = true,
    right: ViewRight? = null,
    a11yHint: String? = null,
) : DataItemView(label, subText, dividerVisible, enabled, right, a11yHint) {
    /**
     * Only the secondary constructor sets this; the primary constructor leaves it false.
     */
    var hideParticles: Boolean = false
        private set

    /**
     * Maps subtitle to subText and keeps the primary defaults: the divider is shown, there is no
     * accessibility hint and hideParticles is set only after delegation.
     */
    constructor(label: String, subtitle: String?, enabled: Boolean, hideParticles: Boolean, right: ViewRight?) :
        this(label, subText = subtitle, enabled = enabled, right = right) {
        this.hideParticles = hideParticles
    }

    override fun viewType() = R.layout.ids_simple_list_item
}

class Icon(
    label: String,
    val icon: String = "",
    subText: String? = null,
    dividerVisible: Boolean = true,
    enabled: Boolean = true,
    right: ViewRight? = null,
    a11yHint: String? = null,
    val onBinding: (IdsIcon) -> Unit = {},
) : DataItemView(label, subText, dividerVisible, enabled, right, a11yHint) {

    /** A row led by the icon [semantic] (an icon font glyph). */
    constructor(label: String, subText: String?, dividerVisible: Boolean, enabled: Boolean, semantic: String) :
        this(label, icon = semantic, subText = subText, dividerVisible = dividerVisible, enabled = enabled)

    override fun viewType() = R.layout.ids_simple_list_item_icon
}

/**
 * Unlike Icon, the avatar kinds take their bind callback before the divider flag, so positional
 * arguments differ between kinds.
 */
class UserAvatar(
    label: String,
    subText: String? = null,
    val hasPhoto: Boolean = false,
    val onBind: (IdsUserAvatar) -> Unit = {},
    dividerVisible: Boolean = true,
    enabled: Boolean = true,
    right: ViewRight? = null,
    a11yHint: String? = null,
) : DataItemView(label, subText, dividerVisible, enabled, right, a11yHint) {
    override fun viewType() = R.layout.ids_simple_list_item_user_avatar
}

class BrandAvatar(
    label: String,
    subText: String? = null,
    val onBind: (IdsBrandAvatar) -> Unit = {},
    dividerVisible: Boolean = true,
    enabled: Boolean = true,
    right: ViewRight? = null,
    a11yHint: String? = null,
) : DataItemView(label, subText, dividerVisible, enabled, right, a11yHint) {
    override fun viewType() = R.layout.ids_simple_list_item_brand_avatar
}

class CardHolder(
    label: String,
    subText: String? = null,
    val onBind: (IdsCardHolderAvatar) -> Unit = {},
    dividerVisible: Boolean = true,
    enabled: Boolean = true,
    right: ViewRight? = null,
    a11yHint: String? = null,
) : DataItemView(label, subText, dividerVisible, enabled, right, a11yHint) {
    override fun viewType() = R.layout.ids_simple_list_item_card_holder
}
