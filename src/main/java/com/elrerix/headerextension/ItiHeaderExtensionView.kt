/*
 * A plain view with no drawing of its own; its look comes only from the drawable resource set as
 * its background when it is constructed.
 */
package com.elrerix.headerextension

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import br.com.iti.headerextension.R

public class ItiHeaderExtensionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    init {
        // This runs after the View constructor, so it replaces any background given in XML
        // attributes.
        background = ContextCompat.getDrawable(context, R.drawable.header_extension_drawable)
    }
}
