/*
 * Maps image names sent by the server to drawables, ignoring case.
 */
package br.com.daldadex.iti.contratacao.presentation.mappers

import androidx.annotation.DrawableRes
import br.com.daldadex.iti.contratacao.R

/** The offer pictures the server names by image name. */
enum class AccreditationImageOffer(val imageName: String, @DrawableRes val imageResource: Int) {
    MACHINE("machine", R.drawable.ic_machine_overview);

    companion object {
        /**
         * Returns null for a name no entry has; for example, "MACHINE" finds the machine drawable
         * but "card" gives null.
         */
        @DrawableRes
        fun getImageResource(imageName: String): Int? =
            values().firstOrNull { it.imageName.equals(imageName, ignoreCase = true) }?.imageResource
    }
}
