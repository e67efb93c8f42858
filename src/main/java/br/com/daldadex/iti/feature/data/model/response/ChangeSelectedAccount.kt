package br.com.daldadex.iti.feature.data.model.response

/** Whether the selected automatic debit account may change. */
enum class ChangeSelectedAccount {
    NONE
}
