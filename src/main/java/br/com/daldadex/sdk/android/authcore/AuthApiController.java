package br.com.daldadex.sdk.android.authcore;

/** The answers of the card token's security code calls ({@link br.com.daldadex.sdk.android.authcore.card.CardTokenApi}). */
public final class AuthApiController {

    private AuthApiController() {
    }

    /** The answer of sending a security code. */
    public static class SendSmsResponseDTO {
    }

    /** The answer of validating a security code. */
    public static class SecurityCodeValidationDTO {
    }
}
