/*
 * Shows an icon or picture from a path string in Lottie and image views. A path is either played
 * as a Lottie animation or loaded by Glide, with padding set per mode: 12dp at the top for
 * playAnimation, none for icons, and 2dp all round for Glide images. bindIcon picks the mode,
 * showing the animation view or hiding it so that only the ImageView's picture is visible.
 */
package br.com.daldadex.iti.sdk.customviews.extensions

import android.view.View
import android.widget.ImageView
import br.com.daldadex.iti.sdk.itiktxcore.extensions.dpToPx
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

internal fun LottieAnimationView.playAnimation(animation: String, repeatCount: Int) {
    this.repeatCount = repeatCount
    setPadding(0, 12.dpToPx(), 0, 0)
    setAnimation(animation)
    playAnimation()
}

internal fun LottieAnimationView.playIconAnimation(
    iticonPath: String,
) {
    this.repeatCount = 1
    setPadding(0, 0, 0, 0)
    setAnimation(iticonPath)
    playAnimation()
}

private fun LottieAnimationView.loadImageWithGlide(picturePath: String) {
    // DiskCacheStrategy.ALL caches both the source and the transformed image on disk, unlike
    // loadPicture, which uses DATA.
    Glide.with(this)
        .load(picturePath)
        .centerCrop()
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .into(this)

    setPadding(2.dpToPx(), 2.dpToPx(), 2.dpToPx(), 2.dpToPx())
}

internal fun LottieAnimationView.loadAnimationOrImage(
    isAnimation: Boolean,
    path: String
) = if (isAnimation) {
    // This path plays with repeatCount 1 and the 12dp top padding.
    playAnimation(path, 1)
} else {
    this.loadImageWithGlide(path)
}

internal fun ImageView.loadPicture(picturePath: String) {
    setPadding(2.dpToPx(), 2.dpToPx(), 2.dpToPx(), 2.dpToPx())
    Glide.with(this)
        .asBitmap()
        .load(picturePath)
        .centerCrop()
        .diskCacheStrategy(DiskCacheStrategy.DATA)
        .into(this)
}

internal fun String.bindIcon(
    withAnimation: Boolean,
    lottieAnimationView: LottieAnimationView,
    imageView: ImageView
) {
    if (withAnimation) {
        lottieAnimationView.visibility = View.VISIBLE
        lottieAnimationView.playIconAnimation(this)
    } else {
        lottieAnimationView.visibility = View.GONE
        imageView.loadPicture(this)
    }
}
