/*
 * Renders a card whose icon is either a drawable or a text glyph, with a title that has a bold
 * portion and a subtitle. The layout is inflated in init and the child views are looked up lazily
 * on first use, so bindViewEntity relies on that inflation having happened. Each bind sets the
 * visibility of both icon views from the entity, so a reused card switches cleanly between the two
 * icon kinds.
 */
package br.com.daldadex.iti.sdk.customviews.card

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.sdk.customviews.R
import br.com.daldadex.iti.sdk.customviews.extensions.boldSubstring
import br.com.daldadex.iti.sdk.customviews.iconitau.TextViewIcon

class CardIconButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Resolved on first access, which works because init has already inflated the layout into this
     * view before any bind reads these properties.
     */
    private val tvIcon: TextViewIcon by lazy { findViewById(R.id.tvCardIcon) }
    private val ivCardIconImage: ImageView by lazy { findViewById(R.id.ivCardIconImage) }
    private val tvTitle: TextView by lazy { findViewById(R.id.tvCardTitle) }
    private val tvSubtitle: TextView by lazy { findViewById(R.id.tvCardSubtitle) }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_card_icon_button, this, true)
    }

    fun bindViewEntity(viewEntity: CardIconButtonViewEntity) {
        contentDescription = viewEntity.cardContentDescription
        // A drawable takes precedence: when cardIconImage is set, cardIcon and cardIconColor are
        // ignored.
        if (viewEntity.cardIconImage != null) {
            tvIcon.visibility = View.GONE
            ivCardIconImage.visibility = View.VISIBLE
            ivCardIconImage.setImageDrawable(viewEntity.cardIconImage)
        } else {
            ivCardIconImage.visibility = View.GONE
            tvIcon.visibility = View.VISIBLE
            tvIcon.text = viewEntity.cardIcon
            // A null color leaves the glyph's current text color in place, including a color set
            // by an earlier bind.
            viewEntity.cardIconColor?.let { tvIcon.setTextColor(it) }
        }
        // The cardHighlightedTitle text is shown in bold within cardTitle through boldSubstring.
        tvTitle.text = viewEntity.cardTitle.boldSubstring(viewEntity.cardHighlightedTitle)
        tvSubtitle.text = viewEntity.cardSubtitle
    }

    data class CardIconButtonViewEntity(
        val cardIcon: String = "",
        val cardIconColor: Int? = null,
        val cardIconImage: Drawable? = null,
        val cardTitle: String,
        val cardHighlightedTitle: String = "",
        val cardSubtitle: String,
        val cardContentDescription: String
    )
}
