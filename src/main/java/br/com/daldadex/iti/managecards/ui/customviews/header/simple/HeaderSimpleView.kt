package br.com.daldadex.iti.managecards.ui.customviews.header.simple

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import br.com.daldadex.iti.managecards.R
import br.com.daldadex.iti.managecards.databinding.ManagecardsViewHeaderSimpleBinding
import br.com.daldadex.iti.managecards.ui.customviews.iconitau.ButtonIcon

/** The screens' simple header: back (left), help (right), delete icon and close buttons, a title and subtitle. */
class HeaderSimpleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ManagecardsViewHeaderSimpleBinding = ManagecardsViewHeaderSimpleBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.managecards_view_header_simple, this, false).also { addView(it) }
    )

    val titleView: TextView get() = binding.titleText
    val subtitleView: TextView = findViewById(R.id.manageCardsTvHeaderSubtitle)
    val backButton: ButtonIcon get() = binding.backButton
    val leftButton: ButtonIcon get() = binding.backButton
    val rightButton: ButtonIcon get() = binding.helpButton
    val iconView: ButtonIcon get() = binding.deleteButton
    val closeButton: ButtonIcon get() = binding.closeButton

    /** The view a screen reader should land on when the header shows: the title. */
    val accessibilityFocusView: View get() = binding.titleText

    fun setTitle(title: String?) {
        titleView.text = title
    }
}
