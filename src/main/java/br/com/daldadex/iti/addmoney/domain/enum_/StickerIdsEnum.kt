package br.com.daldadex.iti.addmoney.domain.enum_

import br.com.daldadex.iti.addmoney.R

/** The sticker a backend error shows, by the error's id; unknown ids show the generic one. */
enum class StickerIdsEnum(val id: String, val layoutRes: Int) {
    GENERIC("GENERIC", R.drawable.am_il_pencil_error),
    LOADING("LOADING", R.drawable.am_img_error_loading);

    companion object {
        fun fromId(id: String): Int = (values().firstOrNull { it.id == id } ?: GENERIC).layoutRes
    }
}
