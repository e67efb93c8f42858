/*
 * Builds a linear layout from the finish-template resource and shows the drawable passed to its
 * constructor in that template's illustration view.
 */
package br.com.daldadex.iti.safelist.presentation.change

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import br.com.daldadex.iti.safelist.R

import com.daldadex.ids.components.image.IdsIllustrationView

class SafeListChangeCustomView : LinearLayout {

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, icon: Drawable) : super(context, attrs, defStyleAttr) {
        // Because this view is the root, the template's views become its children and the lookup
        // below finds the icon view among them.
        val inflate: View = LinearLayout.inflate(context, R.layout.safelist_customview_finish_template, this)

        val imageView = inflate.findViewById<IdsIllustrationView>(R.id.iconFinishTemplate)
        imageView.setImageDrawable(icon)
    }
}
