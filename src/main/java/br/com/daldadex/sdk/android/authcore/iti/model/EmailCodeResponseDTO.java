package br.com.daldadex.sdk.android.authcore.iti.model;

/** The answer of sending a code by email. */
public class EmailCodeResponseDTO {
}
