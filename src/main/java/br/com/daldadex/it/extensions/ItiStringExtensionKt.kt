/*
 * Shows either a Lottie animation or a Glide-loaded image in one slot, reading the same string as
 * an asset name or a URL.
 */
package br.com.daldadex.it.extensions

import android.view.View
import android.widget.ImageView

import br.com.daldadex.it.R

import com.airbnb.lottie.LottieAnimationView

fun applyVisibilityState(imageUrl: String, isTitle: Boolean, lottieView: LottieAnimationView, button: ImageView) {

    // Any image view other than the background circle is cleared and hidden from accessibility
    if (button.id != R.id.flHoldeBackgroundCircle) {
        button.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        button.setImageResource(0)
    }

    // For titles the image view stays hidden from accessibility, even when it is the background
    // circle.
    if (isTitle) {
        button.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        lottieView.setVisibility(View.VISIBLE)
        lottieView.playAnimation(imageUrl)
    } else {
        lottieView.setVisibility(View.GONE)
        button.loadImageUrl(imageUrl)
        // This overrides the earlier opt-out, so only image slots are announced.
        button.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
    }
}
