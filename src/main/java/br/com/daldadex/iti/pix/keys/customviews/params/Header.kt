package br.com.daldadex.iti.pix.keys.customviews.params

import android.view.View

data class Header(
    val title: String,
    val description: String? = null,
    val onBackClick: View.OnClickListener,
    val firstIconButton: IconButton? = null,
    val secondIconButton: IconButton? = null
)
