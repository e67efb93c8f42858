/*
 * Binds avatar and name views: initials whose badge and text gradient follow the entity type, a
 * name with an optional subtitle styled by a bold marker, and the image and animation loading that
 * the slot switcher calls.
 */
package br.com.daldadex.it.extensions

import android.widget.ImageView
import android.widget.TextView

import br.com.daldadex.it.R
import br.com.daldadex.iti.sdk.customviews.extensions.setTextGradientFromResources

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.daldadex.iti.core.extensions.dpToPx
import com.daldadex.iti.core.extensions.formatFullName
import com.daldadex.iti.core.extensions.setVisible
import com.daldadex.iti.core.extensions.toInitials
import com.daldadex.iti.core.extensions.toSpannable
import com.daldadex.iti.data.session.EntityType

fun TextView.bindInitialsName(entityType: EntityType, firstName: String?, lastName: String?) {

    val fullName = formatFullName(firstName, lastName)

    // Only PF gets the california gradient; every other entity type gets the PJ badge and the
    // tokio gradient.
    if (entityType == EntityType.PF) {
        setBackground(context.getDrawable(R.drawable.background_initials_name_minor_pf))
        setText(fullName.toInitials())
        setTextGradientFromResources(context, R.color.california_start_EC7000, R.color.california_end_FF5592)
    } else {
        setBackground(context.getDrawable(R.drawable.background_initials_name_minor_pj))
        setText(fullName.toInitials())
        setTextGradientFromResources(context, R.color.tokio_start_54A1FB, R.color.tokio_end_6F1DFF)
    }
}

fun TextView.bindNameAndSubtitle(subtitleView: TextView, independentName: String?, independentSubname: String?, boldType: String) {

    if (independentName.isNullOrEmpty()) {
        // Without a name, the subtitle takes the main line and the second view is hidden
        setText(if (independentSubname != null) toSpannable(independentSubname, boldType) else null)
        subtitleView.setVisible(false)
    } else {
        // Both lines use the same bold marker for their spans; a null subtitle clears the second
        // view's text.
        setText(toSpannable(independentName, boldType))
        subtitleView.setText(if (independentSubname != null) toSpannable(independentSubname, boldType) else null)
    }
}

fun ImageView.loadImageUrl(imageUrl: String) {

    // A 2dp inset on every side keeps the image off the view's edges.
    setPadding(dpToPx(2), dpToPx(2), dpToPx(2), dpToPx(2))

    Glide.with(this)
        .asBitmap()
        .load(imageUrl)
        .centerCrop()
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .into(this)
}

fun LottieAnimationView.playAnimation(animationName: String) {

    // A repeat count of 1 plays the animation twice in total: once, then one repeat.
    setRepeatCount(1)
    setPadding(0, 0, 0, 0)
    setAnimation(animationName)
    playAnimation()
}
