/*
 * A rounded, flat card that inflates its own alert layout with an icon, a title and a description,
 * and lets callers set the icon and texts and show or hide the title. The lazy child lookups only
 * work after init has inflated the layout into the card. The title starts hidden until a caller
 * makes it visible. The accessibility description is built from whichever texts are present.
 */
package br.com.daldadex.iti.component.tracking

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.cardview.widget.CardView
import br.com.daldadex.iti.multiplecard.R
import com.daldadex.ids.components.IdsIcon
import com.daldadex.ids.components.IdsText

class CardAlertView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    /**
     * Resolved on first access, which must come after the inflate in init; the cast throws if that
     * id is missing or holds another view type.
     */
    private val alertIcon: IdsIcon by lazy { findViewById<View>(R.id.ii_card_alert_icon) as IdsIcon }
    private val alertTitle: IdsText by lazy { findViewById<View>(R.id.it_card_alert_title) as IdsText }
    private val alertDescription: IdsText by lazy { findViewById<View>(R.id.it_card_alert_description) as IdsText }

    init {
        init()
    }

    private fun init() {
        radius = resources.getDimension(R.dimen.iti_s_xs)
        elevation = 0F

        inflate(context, R.layout.multiple_view_card_alert, this)

        // Hidden by default, so a card that only gets a description shows no empty title row.
        alertTitle.visibility = View.GONE
    }

    fun setTitle(title: String) {
        alertTitle.text = title
    }

    fun setTitleVisibility(isVisible: Boolean) {
        alertTitle.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setDescription(description: String) {
        alertDescription.text = description
    }

    fun setIcon(icon: String) {
        alertIcon.setIcon(icon)
    }
    /**
     * Example: title "Blocked" and description "Call us" give "Blocked, Call us", and a non-empty
     * title with an empty description gives just the title. An empty title always yields the
     * description text alone, even if that is empty too.
     */
    override fun getContentDescription(): CharSequence {
        return if (alertTitle.text.isNullOrEmpty()) {
            alertDescription.text
        } else{
            if (alertDescription.text.isNullOrEmpty()){
                alertTitle.text
            }else{
                "${alertTitle.text}, ${alertDescription.text}"
            }
        }
    }
}
