/*
 * Declares backend calls for key access: status query, simulated and real registration, touch
 * signup commit, removal, logon with a KeyAccessDTO, and touch validation. Most calls return
 * RouterResponseKeyAccessDTO.
 */
package br.com.daldadex.sdk.android.authcore.login.data;

import br.com.daldadex.sdk.android.authcore.login.model.KeyAccessDTO;
import br.com.daldadex.sdk.android.authcore.login.model.RegisterKeyAccessDTO;
import br.com.daldadex.sdk.android.authcore.login.model.RouterResponseKeyAccessDTO;
import br.com.daldadex.sdk.android.authcore.model.AuthenticationResponseDTO;
import br.com.daldadex.sdk.android.authcore.validation.model.FingerprintRequestDTO;
import br.com.daldadex.sdk.android.core.endpoint.http.Body;
import br.com.daldadex.sdk.android.core.endpoint.http.Header;
import br.com.daldadex.sdk.android.core.endpoint.http.POST;
import br.com.daldadex.sdk.android.core.endpoint.http.RouterResponse;

import com.google.gson.JsonElement;

public interface KeyAccessApi {
    @POST(opKey = "_consultarChaveAcesso")
    RouterResponseKeyAccessDTO getStatusKeyAccess();

    @POST(opKey = "_efetivaCadastroTouch")
    RouterResponseKeyAccessDTO commitTouchSignup();

    /**
     * registerKeyAccess is overloaded: this form sends no body, while the later one sends a
     * RegisterKeyAccessDTO, and both use the same operation key.
     */
    @POST(opKey = "_cadastrarChaveAcesso")
    RouterResponseKeyAccessDTO registerKeyAccess();

    @POST(opKey = "_removerChaveAcesso")
    RouterResponseKeyAccessDTO unregisterKeyAccess();

    @POST(opKey = "_simularCadastrarChaveAcesso")
    RouterResponseKeyAccessDTO simulateKeyAccessSignup();

    /**
     * logonKeyAccess and logonKeyAccessIti share the _logonChaveAcesso operation. This one also
     * sends the eventos header and returns the bare JsonElement, while the Iti variant wraps it in
     * a RouterResponse.
     */
    @POST(opKey = "_logonChaveAcesso")
    JsonElement logonKeyAccess(@Header("eventos") String touchId, @Body KeyAccessDTO keyAccessDTO);

    @POST(opKey = "_logonChaveAcesso")
    RouterResponse<JsonElement> logonKeyAccessIti(@Body KeyAccessDTO keyAccessDTO);

    @POST(opKey = "_cadastrarChaveAcesso")
    RouterResponseKeyAccessDTO registerKeyAccess(@Body RegisterKeyAccessDTO registerKeyAccessDTO);

    /**
     * Unlike the others, this call takes a FingerprintRequestDTO body and returns an
     * AuthenticationResponseDTO.
     */
    @POST(opKey = "_validaTouchID")
    AuthenticationResponseDTO validateKeyAccess(@Body FingerprintRequestDTO keyAccessDTO);
}
