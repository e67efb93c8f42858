package br.com.daldadex.iti.sdk.customviews.tracker

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.view.children

/** A row of page markers: the marker of the selected page is selected, the others not. */
class IndexTrackerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    var indexSelected: Int = 0
        private set

    fun setIndexSelected(index: Int) {
        indexSelected = index
        children.forEachIndexed { position, marker -> marker.isSelected = position == index }
    }
}
