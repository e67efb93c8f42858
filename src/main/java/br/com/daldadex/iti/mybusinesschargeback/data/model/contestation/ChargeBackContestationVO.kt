/*
 * Composes a contestation from a title, an alert, a description, a single file card, a comment and
 * a button, each nullable and defaulting to null.
 */
package br.com.daldadex.iti.mybusinesschargeback.data.model.contestation

import br.com.daldadex.iti.mybusinesschargeback.data.model.ButtonVO

data class ChargeBackContestationVO(
    val title: String? = null,
    val alert: AlertVO? = null,
    val description: String? = null,
    val files: CardFileVO? = null,
    val comment: CommentVO? = null,
    val button: ButtonVO? = null
)
