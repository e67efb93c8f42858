package br.com.daldadex.sdk.android.authcore.iti.model;

/** The answer of sending a validation code. */
public class ValidateCodeResponseDTO {
}
