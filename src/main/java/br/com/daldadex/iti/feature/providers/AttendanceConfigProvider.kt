package br.com.daldadex.iti.feature.providers

/** The host's feature switches for the attendance chat. */
interface AttendanceConfigProvider {
    fun enableFlavorFeatureFlag(): Boolean
    fun firebaseConfiguration(): Boolean
}
