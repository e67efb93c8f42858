package br.com.daldadex.iti.feature.domain.type

/** Whose documents a wayout capture holds: the minor's or the parent's. */
enum class WayoutDocumentOwner {
    MINOR,
    PARENT
}
