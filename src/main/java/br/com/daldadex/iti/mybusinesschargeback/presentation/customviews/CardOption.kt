/*
 * A card view that inflates its own content and styles itself as a white, rounded, elevated card.
 * An ItemDescription child shows the title, subtitle, badge and icon. setDescription binds the
 * model and then rebuilds the root's content description from the bound title and badge, so the
 * accessibility text follows each new description. setEndIconColor only recolours the end icon.
 */
package br.com.daldadex.iti.mybusinesschargeback.presentation.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import br.com.daldadex.iti.mybusinesschargeback.R
import com.elrerix.core.extensions.getDimension
import com.elrerix.core.extensions.setupAccessibility

internal class CardOption : CardView {

  constructor(context: Context) : this(context, null, 0)

  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
    context,
    attrs,
    defStyleAttr
  )

  private val itemDescription: ItemDescription by lazy {
    findViewById(R.id.item_description)
  }

  /**
   * Looked up inside itemDescription rather than the card, so it reads the text that bindModel has
   * just set.
   */
  private val itemDescriptionTitle: TextView by lazy { itemDescription.findViewById(R.id.chargebackTitle) }

  private val root: ConstraintLayout by lazy { findViewById(R.id.root) }

  private val itemDescriptionSubtitle: TextView by lazy { itemDescription.findViewById(R.id.chargebackTextSubtitle) }

  private val endIcon: TextView by lazy { findViewById(R.id.icon_card_option) }

  private val badge: TextView by lazy { itemDescription.findViewById(R.id.chargebackBadge) }

  init {
    // Must run before any lazy view below is first read, because they all look up children of this
    // inflated layout.
    inflate(context, R.layout.my_business_chargeback_cardoption, this)
    setCardBackgroundColor(ContextCompat.getColor(context, R.color.iti_c_white))
    radius = getDimension(R.dimen.my_business_chargeback_card_radius_default)
    elevation = getDimension(R.dimen.my_business_chargeback_bottom_sheet_button_elevation)
  }

  fun setDescription(
    title: String = "",
    subtitle: String = "",
    badge: String = "",
    icon: String = "",
    @ColorRes iconColor: Int? = null
  ) {
    // A null iconColor is passed to the model as 0.
    itemDescription.bindModel(
      ItemDescription.ItemDescriptionModel(
        title, subtitle, badge, icon,
        iconColor ?: 0
      )
    )
    // Must run after bindModel, because it reads the freshly bound title and badge views.
    updateContentDescription()
  }

  fun setEndIconColor(@ColorRes iconEndColor: Int? = null) {
    // A null colour leaves the end icon's current colour unchanged.
    iconEndColor?.let { endIcon.setTextColor(ContextCompat.getColor(context, it)) }
  }

  private fun updateContentDescription() {
    val titleLabel = itemDescriptionTitle.text.toString()
    root.setupAccessibility()
    if (badge.visibility == View.VISIBLE) {
      // A visible badge must hold integer text, or toInt throws NumberFormatException.
      val count = badge.text.toString().toInt()
      // The count both selects the plural form and fills it in. For example, badge "3" yields the
      // plural string for 3, which is appended after the title.
      val badgeText = resources.getQuantityString(R.plurals.my_business_chargeback_settings_num_badge_accessibility, count, count)
      // trim removes whitespace at the ends, such as the leading ", " left behind when the title
      // is empty.
      root.contentDescription = "$titleLabel, $badgeText".trim()
    } else
      root.contentDescription = titleLabel.trim()
  }
}
