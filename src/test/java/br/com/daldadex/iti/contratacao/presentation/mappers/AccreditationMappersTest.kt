/*
 * Feeds hand-built response DTOs to the mappers and checks what the order and offer screens would
 * show. Order details become view data with an order status and one tracking step per status
 * entry, and the machine-flag offer becomes card brands sorted for display. The cases cover the
 * fallbacks: an unknown order state, a step with no status, and a brand image with no artwork.
 */
package br.com.daldadex.iti.contratacao.presentation.mappers

import br.com.daldadex.iti.contratacao.data.dto.response.AccreditationFlagMachineResponse
import br.com.daldadex.iti.contratacao.data.dto.response.CardTapOnPhoneResponse
import br.com.daldadex.iti.contratacao.data.dto.response.FlagsCardResponse
import br.com.daldadex.iti.contratacao.data.dto.response.ImageFlagResponse
import br.com.daldadex.iti.contratacao.data.dto.response.OrderDetailResponse
import br.com.daldadex.iti.contratacao.data.dto.response.StatusListResponse
import br.com.daldadex.iti.contratacao.data.dto.response.TrackingStatus
import br.com.daldadex.iti.contratacao.presentation.customviews.iticardnetwork.AccreditationPlasticCardBrand
import br.com.daldadex.iti.contratacao.presentation.mappers.AccreditationMachineFlagViewDataMapper.map
import br.com.daldadex.iti.contratacao.presentation.model.OrderStatus
import br.com.daldadex.iti.contratacao.presentation.model.StepStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The server's answers as the offer and order screens show them. */
class AccreditationMappersTest {

    @Test
    fun `an order's tracking marks failed and reached steps, and an unknown state reads as processing`() {
        val details = OrderDetailResponse(
            orderId = "o-1",
            status = "in_delivery",
            statusList = listOf(
                StatusListResponse("Pedido recebido", isActive = true),
                StatusListResponse("Entrega", status = TrackingStatus.DELIVERY_FAILED, isActive = true),
                StatusListResponse("Ativação")
            )
        ).toOrderDetailsViewData()

        assertEquals(OrderStatus.IN_DELIVERY, details.status)
        assertEquals(listOf(StepStatus.SUCCESS, StepStatus.FAILED, StepStatus.PENDING), details.trackingSteps.map { it.status })
        assertTrue(details.trackingSteps.first().isCompleted)
        // An unknown status string falls back to PROCESSING in the cancel view data.
        assertEquals(OrderStatus.PROCESSING, OrderDetailResponse(status = "NEW_STATE").toCancelDetailsViewData().status)
    }

    @Test
    fun `the tap on phone card lists its brands in the server's order, an unknown brand without artwork`() {
        // The .map() called on this response is the mapper's extension imported from
        // AccreditationMachineFlagViewDataMapper, not a collection map.
        val offer = AccreditationFlagMachineResponse(
            cardTapOnPhone = CardTapOnPhoneResponse(
                flags = FlagsCardResponse(
                    images = listOf(
                        ImageFlagResponse(position = 2, image = "elo", label = "Elo"),
                        ImageFlagResponse(position = 1, image = "VISA", label = "Visa"),
                        ImageFlagResponse(position = 3, image = "other", label = "Other")
                    )
                )
            )
        ).map()

        val flags = offer.cardTapOnPhone!!.cardBrands!!.flags
        // The images come in positions 2, 1 and 3 and are shown sorted by position: Visa, Elo,
        // Other.
        assertEquals(listOf("Visa", "Elo", "Other"), flags.map { it.getLabel() })
        // "VISA" and "elo" both resolve to brands despite their different case, while "other" has
        // no brand and gives null.
        assertEquals(listOf(AccreditationPlasticCardBrand.VISA, AccreditationPlasticCardBrand.ELO, null), flags.map { it.getImage() })
    }
}
