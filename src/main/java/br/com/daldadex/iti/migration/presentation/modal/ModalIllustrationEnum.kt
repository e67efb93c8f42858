package br.com.daldadex.iti.migration.presentation.modal

import br.com.daldadex.iti.migration.R

/**
 * The modal's illustrations by the key the modal names (the constant's name, in any case): an image
 * or a Lottie animation; an unknown key shows none.
 */
enum class ModalIllustrationEnum(val type: String, val resId: Int) {
    ROCKET("LOTTIE", R.raw.iti_migration_rocket_ondemand),
    NONE("NONE", 0);

    companion object {
        fun from(key: String): ModalIllustrationEnum =
            values().firstOrNull { it.name.equals(key, ignoreCase = true) } ?: NONE
    }
}
