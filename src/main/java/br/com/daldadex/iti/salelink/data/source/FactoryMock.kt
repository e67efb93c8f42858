package br.com.daldadex.iti.salelink.data.source

import br.com.daldadex.iti.salelink.data.dtos.responses.LinkExpirationTimeOptionResponse

/** The data the app holds itself instead of asking a service: the link expiration times. */
class FactoryMock {

    fun linkExpirationTimeOptions(): List<LinkExpirationTimeOptionResponse> = listOf(
        LinkExpirationTimeOptionResponse(days = 1, label = "1 dia"),
        LinkExpirationTimeOptionResponse(days = 7, label = "7 dias"),
        LinkExpirationTimeOptionResponse(days = 30, label = "30 dias")
    )

    companion object {
        val mock = FactoryMock()
    }
}
