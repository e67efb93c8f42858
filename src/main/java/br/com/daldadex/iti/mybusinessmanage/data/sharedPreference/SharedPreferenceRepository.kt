package br.com.daldadex.iti.mybusinessmanage.data.sharedPreference

/**
 * The feature's flags kept on the device.
 */
interface SharedPreferenceRepository {
    fun getShowWalkThrough(): Boolean
    fun setShowWalkThrough(value: Boolean)
}
