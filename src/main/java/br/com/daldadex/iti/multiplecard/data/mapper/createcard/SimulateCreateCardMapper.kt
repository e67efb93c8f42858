/*
 * Works in the opposite direction from the response mappers, turning a domain simulation object
 * into a request DTO.
 */
package br.com.daldadex.iti.multiplecard.data.mapper.createcard

import br.com.daldadex.iti.multiplecard.data.dto.request.createcard.SimulateCreateCardRequest
import br.com.daldadex.iti.multiplecard.domain.entity.SimulateCreateCardBO

/**
 * All four fields are copied as they are, with no defaults.
 */
fun SimulateCreateCardBO.toSimulateCreateCardRequest(): SimulateCreateCardRequest =
    SimulateCreateCardRequest(
        type = this.type,
        name = this.name,
        alias = this.alias,
        isPrimary = this.isPrimary
    )
