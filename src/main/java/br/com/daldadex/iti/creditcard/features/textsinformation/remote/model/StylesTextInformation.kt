/*
 * Carries one font style name read from the font_style JSON key.
 */
package br.com.daldadex.iti.creditcard.features.textsinformation.remote.model

import com.google.gson.annotations.SerializedName

data class StylesTextInformation(@SerializedName("font_style") private var fontStyle: String)
