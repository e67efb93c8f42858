package br.com.daldadex.iti.feature.data.model.response

/** The message the automatic debit screen shows. */
enum class MessageType {
    NONE
}
