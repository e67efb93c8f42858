/*
 * Shows a title and a description inflated from a layout, each run through formatText first. The
 * views are looked up lazily after inflate, and only the title gets the accessibility setup.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.mybusinessmanage.R
import br.com.daldadex.iti.mybusinessmanage.domain.extensions.formatText
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setupAccessibility

class TitleDescriptionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val titleView by lazy {
        findViewById<AppCompatTextView>(R.id.tv_my_business_manage_title)
    }

    private val descriptionView by lazy {
        findViewById<AppCompatTextView>(R.id.tv_my_business_manage_description)
    }

    init {
        inflate(context, R.layout.my_business_manage_title_description_view, this)
    }

    fun setupView(title: String, description: String){
        titleView.text = title.formatText()
        // The description view is left without this accessibility setup.
        titleView.setupAccessibility()
        descriptionView.text = description.formatText()
    }
}
