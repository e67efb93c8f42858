package br.com.daldadex.sdk.android.core.model;

/**
 * One entry of the "detalhes" (details) list of an {@link ErrorDTO}.
 */
public class DetalheErroDTO {
}
