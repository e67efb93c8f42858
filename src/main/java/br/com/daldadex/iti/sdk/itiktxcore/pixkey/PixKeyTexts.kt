package br.com.daldadex.iti.sdk.itiktxcore.pixkey

/** The kinds of Pix key a typed key is validated as. */
enum class PixKey {
    CPF,
    CNPJ,
    EMAIL,
    PHONE_NUMBER,
    RANDOM,
    /** Eleven digits: a CPF or a phone number without its country code. */
    CPF_OR_PHONE_NUMBER
}

/** The helper texts the screen gives the validator, one for each kind of key being typed. */
enum class HelpersText {
    DEFAULT,
    CPF,
    CNPJ,
    EMAIL,
    RANDOM,
    EMAIL_OR_RANDOM_KEY,
    PHONE_NUMBER_OR_CPF,
    DDI_PHONE_NUMBER
}

/** The masks keys are written with (see PixKeyMask). */
enum class FormatsText {
    CPF,
    CNPJ,
    RANDOM,
    PHONE_NUMBER_WITH_DDI,
    PHONE_NUMBER_WITHOUT_DDI
}
