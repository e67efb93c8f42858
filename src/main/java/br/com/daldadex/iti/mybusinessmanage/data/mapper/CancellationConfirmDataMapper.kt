/*
 * Builds the cancellation confirmation view object from its response, passing each nested part to
 * a file-private helper and the buttons to mapButtons. Screen details and buttons are always
 * mapped. The cancellation information and insufficient-funds blocks are optional and come through
 * as null when the response lacks them. Detail lists keep their response order, since nothing here
 * sorts them.
 */
package br.com.daldadex.iti.mybusinessmanage.data.mapper

import br.com.daldadex.iti.mybusinessmanage.data.cancellation.responses.CancellationConfirmResponse
import br.com.daldadex.iti.mybusinessmanage.data.cancellation.responses.CancellationInformationDetailsResponse
import br.com.daldadex.iti.mybusinessmanage.data.cancellation.responses.CancellationInformationFinalValueResponse
import br.com.daldadex.iti.mybusinessmanage.data.cancellation.responses.CancellationInformationResponse
import br.com.daldadex.iti.mybusinessmanage.data.cancellation.responses.CancellationInsufficientFundsResponse
import br.com.daldadex.iti.mybusinessmanage.data.cancellation.responses.CancellationScreenDetailsResponse
import br.com.daldadex.iti.mybusinessmanage.data.model.cancellation.CancellationConfirmVO
import br.com.daldadex.iti.mybusinessmanage.data.model.cancellation.CancellationFinalValueVO
import br.com.daldadex.iti.mybusinessmanage.data.model.cancellation.CancellationInformationDetailsVO
import br.com.daldadex.iti.mybusinessmanage.data.model.cancellation.CancellationInformationVO
import br.com.daldadex.iti.mybusinessmanage.data.model.cancellation.CancellationInsufficientFundsVO
import br.com.daldadex.iti.mybusinessmanage.data.model.cancellation.CancellationScreenDetailsVO

/**
 * These buttons keep response order, because mapButtons maps without sorting, unlike the
 * selling-detail buttons.
 */
fun CancellationConfirmResponse.mapCancellationConfirm(): CancellationConfirmVO {
	return CancellationConfirmVO(
		title = title,
		description = description,
		screenDetailsVO = screenDetailsResponse.mapScreenDetails(),
		cancellationInformation = cancellationInformationResponse?.mapCancellationInformation(),
		insufficientFunds = insufficientFundsResponse?.mapInsufficientFunds(),
		buttons = buttonsResponse.mapButtons()
	)
}

/**
 * The cancellation information details become information, and finalValue stays null when absent.
 */
private fun CancellationInformationResponse.mapCancellationInformation() = CancellationInformationVO(
	type = type,
	title = title,
	icon = icon,
	content = content,
	information = cancellationInformationDetailsResponse.mapInformationDetails(),
	finalValue = finalValueResponse?.mapFinalValue()
)

/**
 * Name/value pairs map one-to-one; an empty list gives an empty list.
 */
private fun List<CancellationScreenDetailsResponse>.mapScreenDetails() = this.map {
	CancellationScreenDetailsVO(
		name = it.name,
		value = it.value
	)
}

private fun List<CancellationInformationDetailsResponse>.mapInformationDetails() = this.map {
	CancellationInformationDetailsVO(
		name = it.name,
		value = it.value
	)
}

/**
 * Only reached through the safe call in mapCancellationInformation, so a missing final value never
 * gets here.
 */
private fun CancellationInformationFinalValueResponse.mapFinalValue() = CancellationFinalValueVO(
	name = name,
	value = value
)

/**
 * Only reached through the safe call in mapCancellationConfirm, so it never runs on a missing
 * block.
 */
private fun CancellationInsufficientFundsResponse.mapInsufficientFunds() =
	CancellationInsufficientFundsVO(
		type = type,
		title = title,
		icon = icon,
		content = content
	)
