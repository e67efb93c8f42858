package br.com.daldadex.iti.setup.data.hubcashin.custom.enum_

/** The action types the server sends; each maps by name onto HubCashInTypeEnum. */
enum class HubCashInTypeResponseEnum {
    YOUR_PIX_KEY,
    GENERATE_PIX_CODE,
    BANK_SLIP,
    TRANSFER,
    INVALID
}
