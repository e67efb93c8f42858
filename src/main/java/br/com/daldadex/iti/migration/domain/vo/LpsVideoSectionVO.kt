/*
 * Value class for a video section in which title and image are required, while the video URL and
 * the list of step banners may be null. Both equals and hashCode cover all four properties.
 */
package br.com.daldadex.iti.migration.domain.vo

class LpsVideoSectionVO(
    val title: String,
    val image: String,
    val videoUrl: String?,
    val steps: List<LpsBannerVO>?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LpsVideoSectionVO) return false

        if (title != other.title) return false
        if (image != other.image) return false
        if (videoUrl != other.videoUrl) return false
        // List equality goes element by element in order, so the same banners in a different order
        // make the sections unequal.
        if (steps != other.steps) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + image.hashCode()
        result = 31 * result + (videoUrl?.hashCode() ?: 0)
        result = 31 * result + (steps?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LpsVideoSectionVO(title=$title, image=$image, videoUrl=$videoUrl, steps=$steps)"
    }
}
