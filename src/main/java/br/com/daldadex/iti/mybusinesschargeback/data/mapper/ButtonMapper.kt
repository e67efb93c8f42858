/*
 * Maps a server button into ButtonVO; gone is not set, so it keeps its default false.
 */
package br.com.daldadex.iti.mybusinesschargeback.data.mapper

import br.com.daldadex.iti.mybusinesschargeback.data.ButtonResponse
import br.com.daldadex.iti.mybusinesschargeback.data.model.ButtonVO

fun ButtonResponse.toButtonVO() = ButtonVO(position, type, enabled, callToAction?.toVO())
