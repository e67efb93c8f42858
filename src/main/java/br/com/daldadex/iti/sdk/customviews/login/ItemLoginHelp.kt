/*
 * Inflates a login help row into itself and fills its icon, title and description from XML
 * attributes, falling back to the icon_phone, tv_capital_phone_title and
 * tv_capital_phone_description strings. The shorter constructors chain to the three-argument one,
 * which inflates, reads attributes, binds texts, then recycles them.
 */
package br.com.daldadex.iti.sdk.customviews.login

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.sdk.customviews.R
import br.com.daldadex.iti.sdk.customviews.iconitau.TextViewIcon

class ItemLoginHelp: ConstraintLayout {

    /**
     * Only usable during construction: after the recycle call it still points at the released
     * array, so it must not be read later.
     */
    private var styledAttributes : TypedArray? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs,0)

    constructor(context: Context,  attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr){
        // Inflation has to come before bindTexts, whose findViewById calls look up the children
        // added here.
        LayoutInflater.from(context).inflate(R.layout.view_item_login_help, this, true)
        styledAttributes = context.theme.obtainStyledAttributes(attrs, R.styleable.ItemLoginHelp, 0, 0)
        bindTexts()
        styledAttributes?.recycle()
    }

    private fun bindTexts() {
        styledAttributes?.let {
            findViewById<TextViewIcon>(R.id.iconHelp).text = resources.getString(it.getResourceId(R.styleable.ItemLoginHelp_iconHelp, R.string.icon_phone))
            findViewById<TextView>(R.id.tvHelpTitle).text = resources.getString(it.getResourceId(R.styleable.ItemLoginHelp_helpTextTitle, R.string.tv_capital_phone_title))
            findViewById<TextView>(R.id.tvHelpDescription).text = resources.getString(it.getResourceId(R.styleable.ItemLoginHelp_helpTextDescription, R.string.tv_capital_phone_description))
        }
    }
}
