package br.com.daldadex.iti.pix.keys.customviews.params

import android.view.View

data class IconButton(
    val imageText: String?,
    val contentDescription: String,
    val onIconClick: View.OnClickListener
)
