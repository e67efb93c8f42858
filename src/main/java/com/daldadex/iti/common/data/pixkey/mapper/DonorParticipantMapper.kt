/*
 * Copies a donor participant's ispb, name, status and type one-to-one from the data model into the
 * domain model, unchanged.
 */
package com.daldadex.iti.common.data.pixkey.mapper

import com.daldadex.iti.common.data.pixkey.model.DonorParticipantDTO
import com.daldadex.iti.common.domain.pixkey.model.DonorParticipantBO

fun DonorParticipantDTO.toDonorParticipantBO() =
    DonorParticipantBO(
        ispb = this.ispb,
        name = this.name,
        status = this.status,
        type = this.type
    )
