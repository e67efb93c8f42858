package br.com.daldadex.iti.safelist.domain.bo

/** The change a request makes to the safe list. */
enum class ChangeTypeBO {
    ADD,
    DELETE
}
