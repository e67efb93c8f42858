package br.com.daldadex.iti.reinsertionaftersales.domain.model.enums

/**
 * Kind of content an agreement condition carries in its data field.
 */
enum class ContentTypes {
    TEXT,
    HTML
}
