package br.com.daldadex.sdk.android.authcore.iti.model;

/** The email address a validation code is sent to; its fields come with their callers. */
public class EmailDTO {
}
