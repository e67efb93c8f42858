package br.com.daldadex.iti.mybusinesschargeback.presentation.customviews.extensions

import android.view.View
import android.widget.TextView
import br.com.daldadex.iti.mybusiness.data.model.IconInfoVO
import com.elrerix.icon.ItiIcon

/** Shows [info] on [icon]: its glyph and colour, its description, its click. */
fun setIconInfo(icon: ItiIcon, info: IconInfoVO) {
    icon.setAppearance(info.icon, info.isGradient, color = info.color)
    icon.contentDescription = info.contentDescription
    icon.setOnClickListener { info.action() }
    icon.visibility = View.VISIBLE
}

/** Shows [text]; a blank one hides the view and runs [onHidden]. */
fun TextView.updateText(text: String, onHidden: () -> Unit) {
    if (text.isBlank()) {
        visibility = View.GONE
        onHidden()
    } else {
        visibility = View.VISIBLE
        this.text = text
    }
}
