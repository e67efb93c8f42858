package br.com.daldadex.iti.feature.domain.model

import android.graphics.Bitmap

/** A financial institution the user can pick to share data from, with its logo. */
data class Institution(
    val id: String,
    val name: String,
    val subInstitutions: List<String> = emptyList(),
    var isChecked: Boolean = false,
    val isShared: Boolean = false,
    val isParticipating: Boolean = true,
    @Transient override var bitmapImage: Bitmap? = null,
    override var rawImageBase64: String? = null,
    override var drawableRes: Int? = null,
    override val brand: String = ""
) : IBrandLogo
