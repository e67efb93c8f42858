/*
 * Maps a cancellation response into the timeline details view object, passing each nested DTO
 * through its BO mapper and then its VO mapper.
 */
package br.com.daldadex.iti.openfinancecentral.data.dto.cancelpayment

import br.com.daldadex.iti.openfinancecentral.domain.entity.vo.timelinedetailsvo.TimelineDetailsVO

/**
 * A null nested DTO yields null, and trackings is always null.
 */
internal fun CancelScheduledPaymentDTO.toTimelineDetailsVO(): TimelineDetailsVO = TimelineDetailsVO(
	destinationHolder = destinationHolder?.toBo()?.toVO(),
	payment = paymentDetails?.toBO()?.toVO(),
	pisp = pisp?.toBO()?.toVO(),
	sourceHolder = sourceHolder?.toBO()?.toVO(),
	trackings = null,
	type = "OPB_SCHEDULED_PAYMENT",
	cancellationMessage = cancellationMessage
)
