/*
 * Carries a navigation action: a name, segue, tag, a list of DataKeyValueVO entries and a
 * TrackingVO, all nullable. getTrackingVO and getSegueVO return the same fields as getTracking and
 * getSegue.
 */
package br.com.daldadex.iti.mybusinessmanage.data.model

data class CallToActionVO(
        private val name: String? = null,
        private val segue: String? = null,
        private val tagAction: String? = null,
        private val dataAction: List<DataKeyValueVO>? = null,
        private val tracking: TrackingVO? = null,
) {
    fun getName(): String? = name

    fun getSegue(): String? = segue

    fun getTracking(): TrackingVO? = tracking

    fun getDataAction(): List<DataKeyValueVO>? = dataAction

    fun getTagAction(): String? = tagAction

    fun getTrackingVO(): TrackingVO? {
        return tracking
    }

    fun getSegueVO(): String? {
        return segue
    }
}
