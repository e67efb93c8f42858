package br.com.daldadex.sdk.android.authcore.card.model;

/** A token app installed for a card, as its installation's success shows it. */
public class TokenAppCardDTO {
}
