package br.com.daldadex.sdk.android.authcore.card.model;

/** The answer of a CVV validation; posted on the default EventBus. */
public class ValidateCvvResponseDTO {
}
