package br.com.daldadex.sdk.android.authcore.iti.data;

import br.com.daldadex.sdk.android.core.endpoint.http.POST;
import br.com.daldadex.sdk.android.core.endpoint.http.RouterResponse;

import com.google.gson.JsonElement;

/**
 * Operacao HTTP para efetuar o refresh do token iti.
 */
public interface RefreshTokenApi {

    @POST(opKey = "token_opaco")
    RouterResponse<JsonElement> refreshItiAuthToken();

}
