/*
 * Picks a display label for a donor participant.
 */
package br.com.daldadex.iti.pix.core.domain.entity

/**
 * Returns null when ispb is null or blank. Otherwise it returns name, falling back to ispb when
 * name is null or blank. For example, ispb "A1" with name " " gives "A1".
 */
fun DonorParticipantBO.pickDisplayName(): String? =
    if (ispb.isNullOrBlank()) { null } else { if (name.isNullOrBlank()) { ispb } else { name } }
