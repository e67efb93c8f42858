package br.com.daldadex.iti.safelist.presentation.customview.selectorList.decoration

import android.content.Context
import android.graphics.Canvas
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

/**
 * Class responsible for drawing the dividers between the items of the SafeList
 *
 * @param context The Android App Context
 * @param orientation The orientation of the decoration (HORIZONTAL, VERTICAL)
 * @param dividerRes The drawable resource id
 */
class SafeListDividerItemDecoration constructor(
    context: Context,
    orientation: Int,
    @DrawableRes private val dividerRes: Int
) : DividerItemDecoration(context, orientation) {

    init {
        AppCompatResources.getDrawable(context, dividerRes)?.let {
            setDrawable(it)
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        val childCount = parent.childCount
        val divider = drawable ?: return

        for (index in 0..childCount - 2) {
            val child = parent.getChildAt(index)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val top = child.bottom + params.bottomMargin
            val bottom = top + divider.intrinsicHeight

            divider.setBounds(left, top, right, bottom)
            divider.draw(canvas)
        }
    }
}
