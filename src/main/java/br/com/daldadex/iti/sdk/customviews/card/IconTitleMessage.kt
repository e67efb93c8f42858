package br.com.daldadex.iti.sdk.customviews.card

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/** A row with an icon-font glyph, a title and a message under it (e.g. a Pix key to pick). */
class IconTitleMessage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val iconView = TextView(context)
    private val titleView = TextView(context)
    private val messageView = TextView(context)

    var icon: String?
        get() = iconView.text?.toString()
        set(value) { iconView.text = value }

    var title: String?
        get() = titleView.text?.toString()
        set(value) { titleView.text = value }

    var message: String?
        get() = messageView.text?.toString()
        set(value) { messageView.text = value }

    init {
        orientation = HORIZONTAL
        isClickable = true
        addView(iconView)
        addView(LinearLayout(context).apply {
            orientation = VERTICAL
            addView(titleView)
            addView(messageView)
        }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }
}
