/*
 * Flattens a ChargeBackContestationResponse into ChargeBackContestationVO: plain fields are
 * copied, each nested part becomes its VO only when present, and the button goes through the
 * shared toButtonVO mapper.
 */
package br.com.daldadex.iti.mybusinesschargeback.data.mapper.contestation

import br.com.daldadex.iti.mybusinesschargeback.data.contestation.remote.ChargeBackContestationResponse
import br.com.daldadex.iti.mybusinesschargeback.data.mapper.toButtonVO
import br.com.daldadex.iti.mybusinesschargeback.data.model.contestation.AlertVO
import br.com.daldadex.iti.mybusinesschargeback.data.model.contestation.CardFileVO
import br.com.daldadex.iti.mybusinesschargeback.data.model.contestation.ChargeBackContestationVO
import br.com.daldadex.iti.mybusinesschargeback.data.model.contestation.CommentVO

/**
 * For example, a response without comment gives comment = null, not an empty CommentVO.
 */
fun ChargeBackContestationResponse.toChargeBackContestationVO() = ChargeBackContestationVO(
    title = title,
    alert = alert?.let { AlertVO(it.title, it.description) },
    description = description,
    files = files?.let { CardFileVO(it.icon, it.description) },
    comment = comment?.let { CommentVO(it.characterQuantity, it.description) },
    button = button?.toButtonVO()
)
