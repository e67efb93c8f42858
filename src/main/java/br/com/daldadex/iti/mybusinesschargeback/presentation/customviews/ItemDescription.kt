/*
 * A compound view inflates a chargeback item layout with a title, badge, subtitle and icon into
 * itself, then fills it from a model. bindModel sends each non-null model field to its own setter.
 * The title and subtitle setters pass updateText a callback that vertically centers the other text
 * if it is showing, and the icon setter's callback aligns both texts to the start. Every
 * constraint change goes through one helper that copies the current constraints, edits them and
 * applies them back.
 */
package br.com.daldadex.iti.mybusinesschargeback.presentation.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import br.com.daldadex.iti.mybusinesschargeback.R
import br.com.daldadex.iti.mybusinesschargeback.presentation.customviews.extensions.handleTextViewIcon
import br.com.daldadex.iti.mybusinesschargeback.presentation.customviews.extensions.updateText
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getStringRes
import com.elrerix.core.extensions.isShowing
import com.elrerix.ititextviewicon.ItiTextViewIcon

class ItemDescription @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        // Inflation has to run first, since every view lookup below searches the children this
        // call adds.
        inflate(context, R.layout.my_business_chargeback_item_description, this)
    }

    private val titleLazy = lazy { findViewById<TextView>(R.id.chargebackTitle) }
    private val badgeLazy = lazy { findViewById<TextView>(R.id.chargebackBadge) }
    private val subtitleLazy = lazy { findViewById<TextView>(R.id.chargebackTextSubtitle) }
    private val iconLazy = lazy { findViewById<ItiTextViewIcon>(R.id.chargebackIcon) }

    data class ItemDescriptionModel(
        val title: String? = "",
        val subtitle: String? = "",
        val icon: String? = "",
        val badge: String? = "",
        val iconColor: Int = 0
    )

    /**
     * Only a null field leaves its view untouched. The defaults are "", not null, so a default
     * model still calls all four setters: the badge is hidden and the icon falls back to the
     * default resource.
     */
    fun bindModel(itemDescriptionModel: ItemDescriptionModel) {
        itemDescriptionModel.title?.run { setTitleText(this) }
        itemDescriptionModel.badge?.run { setBadgeText(this) }
        itemDescriptionModel.subtitle?.run { setSubtitleText(this) }
        itemDescriptionModel.icon?.run {
            setIcon(this, itemDescriptionModel.iconColor)
        }
    }

    private fun setTitleText(title: String) {
        titleView.updateText(title) {
            subtitleView.centerVerticallyIfShown()
        }
    }

    private fun setBadgeText(badge: String) {
        when {
            // A blank badge becomes INVISIBLE, not GONE, so it keeps its layout space and the
            // other views don't shift.
            badge.isNotBlank() -> with(badgeView) {
                visibility = View.VISIBLE
                text = badge
            }
            else -> badgeView.visibility = View.INVISIBLE
        }
    }

    private fun setSubtitleText(subtitle: String) {
        subtitleView.updateText(subtitle) {
            titleView.centerVerticallyIfShown()
        }
    }

    private fun setIcon(icon: String, iconColor: Int) {
        // A blank icon name is replaced by the default icon string resource, and iconColor is
        // passed on unchanged (0 unless set).
        iconView.handleTextViewIcon(icon.ifBlank { getStringRes(R.string.my_business_chargeback_help_button_default_icon) }, iconColor) {
            titleView.alignStartIfShown()
            subtitleView.alignStartIfShown()
        }
    }

    private fun TextView.alignStartIfShown() {
        takeIf { isShowing() }?.run { alignStart() }
    }

    private fun TextView.centerVerticallyIfShown() {
        takeIf { isShowing() }?.run { centerVertically() }
    }

    /**
     * A horizontal bias of 0 and a zero start margin pin the view against its start constraint.
     */
    private fun TextView.alignStart() = applyConstraints {
        setHorizontalBias(id, 0F)
        setMargin(id, ConstraintSet.START, 0)
    }

    private fun TextView.centerVertically() = applyConstraints {
        centerVertically(id, ConstraintSet.PARENT_ID)
    }

    /**
     * Cloning first keeps the layout's existing constraints, so the block only changes the ones it
     * sets before applyTo writes the whole set back.
     */
    private fun applyConstraints(block: ConstraintSet.() -> Unit) = with(ConstraintSet()) {
        clone(this@ItemDescription)
        block()
        applyTo(this@ItemDescription)
    }

    /**
     * This delegates to the lazy above, so the lookup happens on first use, after init has
     * inflated the layout.
     */
    private val titleView: TextView by titleLazy

    private val badgeView: TextView by badgeLazy

    private val subtitleView: TextView by subtitleLazy

    private val iconView: ItiTextViewIcon by iconLazy
}
