package com.daldadex.iti.features.openbankinguserconsent.ui.components.selecteditems

import android.graphics.Bitmap
import br.com.daldadex.iti.feature.domain.model.IBrandLogo

/**
 * One chosen item (an institution) in the selected items strip: its id, its name and its logo.
 */
data class SelectedItemComponent(
    val itemId: String,
    val title: String,
    override var bitmapImage: Bitmap? = null,
    override var rawImageBase64: String? = null,
    override var drawableRes: Int? = null
) : IBrandLogo {
    override val brand: String
        get() = title
}
