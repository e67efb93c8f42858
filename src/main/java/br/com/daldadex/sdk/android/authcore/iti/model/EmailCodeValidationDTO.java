package br.com.daldadex.sdk.android.authcore.iti.model;

/** The answer of validating a code received by email. */
public class EmailCodeValidationDTO {
}
