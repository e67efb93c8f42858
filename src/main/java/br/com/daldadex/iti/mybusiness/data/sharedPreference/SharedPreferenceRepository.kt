/*
 * Contract for three boolean flags kept on the device: walkthrough, contestation and canceling
 * error home. Each flag has a getter and a setter, and the walkthrough has a second setter.
 */
package br.com.daldadex.iti.mybusiness.data.sharedPreference

/**
 * The feature's flags kept on the device.
 */
interface SharedPreferenceRepository {
    fun getShowWalkThrough(): Boolean
    fun setShowWalkThrough(value: Boolean)
    fun setWalkThroughFinished(value: Boolean)
    fun getShowContestation(): Boolean
    fun setShowContestation(value: Boolean)
    fun getShowCancelingErrorHome(): Boolean
    fun setShowCancelingErrorHome(value: Boolean)
}
