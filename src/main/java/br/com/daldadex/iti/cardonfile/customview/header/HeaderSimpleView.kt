package br.com.daldadex.iti.cardonfile.customview.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import br.com.daldadex.iti.managecards.R
import br.com.daldadex.iti.managecards.databinding.CofViewHeaderSimpleBinding

/** The register card screen's header: back, help, delete and close buttons and a title. */
class HeaderSimpleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: CofViewHeaderSimpleBinding = CofViewHeaderSimpleBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.cof_view_header_simple, this, false).also { addView(it) }
    )

    /** The header's content, shown once the welcome step is passed. */
    fun getHeaderView(): View = binding.root
}
