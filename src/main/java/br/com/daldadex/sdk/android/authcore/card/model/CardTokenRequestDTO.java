package br.com.daldadex.sdk.android.authcore.card.model;

/** The body of the validation of a card token's security code. */
public class CardTokenRequestDTO {
}
