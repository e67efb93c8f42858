/*
 * A compound view that inflates a title and subtitle layout into itself and exposes the two texts
 * as properties; setupTextItem fills both and builds a combined accessibility description.
 */
package br.com.daldadex.iti.feature.temp.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import br.com.daldadex.iti.onboarding.R

class TextItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The lookups are lazy so findViewById runs on first access, after init has inflated the
     * layout into this view.
     */
    private val titleViewLazy = lazy { findViewById<TextView>(R.id.tv_item_title) }
    private val titleView: TextView by titleViewLazy

    private val subtitleViewLazy = lazy { findViewById<TextView>(R.id.tv_item_subtitle) }
    private val subtitleView: TextView by subtitleViewLazy

    init {
        inflate(context, R.layout.ob_view_text_item, this)
    }

    var title: String?
        get() = titleView.text.toString()
        set(value) {
            titleView.text = value
        }

    var subtitle: String?
        get() = subtitleView.text.toString()
        set(value) {
            subtitleView.text = value
        }

    fun setupTextItem(itemTitle: String, itemSubtitle: String) {
        title = itemTitle
        subtitle = itemSubtitle
        contentDescription = "$title, $subtitle"
    }

}
