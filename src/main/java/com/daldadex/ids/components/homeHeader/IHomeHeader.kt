package com.daldadex.ids.components.homeHeader

import android.graphics.Bitmap
import android.view.View

/** The home header: who is greeted (avatar or brand image, title, subtitle) and its icon buttons. */
interface IHomeHeader {
    var image: Bitmap?
    var title: String
    var subtitle: String?
    var headerContentDescription: CharSequence?

    fun addIconButton(icon: String, contentDescription: String?, listener: View.OnClickListener)

    fun setOnHeaderClickListener(listener: View.OnClickListener)
}
