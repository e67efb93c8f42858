package br.com.daldadex.sdk.android.authcore.model;

/** The answer of an authentication (code or key access validation); its fields come with their readers. */
public class AuthenticationResponseDTO {
}
