/*
 * Groups the settings for one view animation: duration, translation, scale, rotation, and an
 * optional interpolator and listener. The defaults are a duration of 200, no translation, scale 1
 * and no rotation. It is a plain value holder with hand-written equals, hashCode and toString, and
 * it has no parcel support.
 */
package br.com.daldadex.iti.financiallife.domain.model.vo

import android.animation.Animator
import android.view.animation.Interpolator

@Suppress("MagicNumber")
class AnimationParametersVO(
    val duration: Long = 200,
    val transitionX: Float = 0f,
    val transitionY: Float = 0f,
    val scaleX: Float = 1f,
    val scaleY: Float = 1f,
    val rotation: Float = 0f,
    val interpolator: Interpolator? = null,
    val animationListener: Animator.AnimatorListener? = null
) {
    @Suppress("ComplexMethod", "ReturnCount")
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnimationParametersVO) return false
        if (duration != other.duration) return false
        // Float fields are compared through compareTo, so equality agrees with the Float.hashCode
        // terms in hashCode.
        if (transitionX.compareTo(other.transitionX) != 0) return false
        if (transitionY.compareTo(other.transitionY) != 0) return false
        if (scaleX.compareTo(other.scaleX) != 0) return false
        if (scaleY.compareTo(other.scaleY) != 0) return false
        if (rotation.compareTo(other.rotation) != 0) return false
        // The interpolator and listener fall back to their own equals, and two nulls count as
        // equal.
        if (interpolator != other.interpolator) return false
        if (animationListener != other.animationListener) return false

        return true
    }

    override fun hashCode(): Int {
        var result = duration.hashCode()
        result = 31 * result + transitionX.hashCode()
        result = 31 * result + transitionY.hashCode()
        result = 31 * result + scaleX.hashCode()
        result = 31 * result + scaleY.hashCode()
        result = 31 * result + rotation.hashCode()
        // The interpolator and listener use their own hashCode, and a null one adds 0.
        result = 31 * result + (interpolator?.hashCode() ?: 0)
        result = 31 * result + (animationListener?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "AnimationParametersVO(" +
            "duration=$duration, " +
            "transitionX=$transitionX, " +
            "transitionY=$transitionY, " +
            "scaleX=$scaleX, " +
            "scaleY=$scaleY, " +
            "rotation=$rotation, " +
            "interpolator=$interpolator, " +
            "animationListener=$animationListener)"
}
