package br.com.daldadex.iti.financiallife.ui.components.bannerview

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import br.com.daldadex.iti.financiallife.R
import br.com.daldadex.iti.financiallife.domain.interfaces.AddAccountListener
import br.com.daldadex.iti.financiallife.domain.model.vo.BannerVO

/**
 * The banner that invites to connect an account: its title, description and a button that asks
 * the listener to add an account. Hidden when there is no banner item.
 */
class BannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val title = TextView(context)
    private val description = TextView(context)
    private val button = Button(context).apply { setText(R.string.fl_button_text) }

    init {
        orientation = VERTICAL
        addView(title)
        addView(description)
        addView(button)
    }

    fun setBanner(banner: BannerVO?, listener: AddAccountListener) {
        val item = banner?.item
        visibility = if (item == null) GONE else VISIBLE
        title.text = item?.title
        description.text = item?.description
        button.setOnClickListener { listener.onAddAccount() }
    }
}
