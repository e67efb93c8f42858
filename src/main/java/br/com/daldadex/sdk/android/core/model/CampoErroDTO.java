package br.com.daldadex.sdk.android.core.model;

/**
 * One entry of the "campos" (fields in error) list of an {@link ErrorDTO}.
 */
public class CampoErroDTO {
}
