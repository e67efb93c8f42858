/*
 * Inflates the divider layout, paints its background with a color resource that defaults to gray,
 * and wraps it in a SectionView with the factory color.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.customviews

import android.view.View
import androidx.annotation.ColorRes
import br.com.daldadex.iti.mybusinessmanage.R
import br.com.daldadex.iti.mybusinessmanage.presentation.resources.SectionFactory
import com.elrerix.core.extensions.colorCompat

internal fun SectionFactory.makeDividerView(
    @ColorRes backgroundColor: Int = R.color.iti_c_gray
): SectionView = SectionView(context).addSection(View.inflate(context, R.layout.my_business_manage_view_divider, null).apply {
    // setBackgroundColor takes a color value, so the resource id is resolved first.
    setBackgroundColor(colorCompat(backgroundColor))
},
    null, color)
