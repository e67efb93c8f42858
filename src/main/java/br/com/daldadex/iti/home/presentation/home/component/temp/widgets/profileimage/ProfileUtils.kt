/*
 * Picks the drawable for the ring drawn over ProfileIcon and ProfileImage pictures: the tokio
 * gradient border for PJ users, and the california one otherwise.
 */
package br.com.daldadex.iti.home.presentation.home.component.temp.widgets.profileimage

import android.content.Context
import br.com.daldadex.iti.home.R
import br.com.daldadex.iti.home.presentation.home.component.temp.ServerDrivenUtils

fun getProfileForegroundCircle(context: Context): Int {
    return when {
        ServerDrivenUtils.isUserPj(context) -> R.drawable.foreground_profile_circle_border_gradient_tokio
        else -> R.drawable.foreground_profile_circle_border_gradient_california
    }
}
