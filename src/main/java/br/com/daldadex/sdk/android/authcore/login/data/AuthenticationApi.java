/*
 * Declares the authentication backend calls. On each POST, opKey names the backend operation, Body
 * marks the object sent, and Header("eventos") passes a value as that header. Most calls return a
 * RouterResponse wrapping a raw Gson JsonElement. Pre-login, keyboard, biometric parameter and
 * menu calls return typed DTOs or a JsonObject.
 */
package br.com.daldadex.sdk.android.authcore.login.data;

import br.com.daldadex.sdk.android.authcore.iti.model.BioParameterRequestDTO;
import br.com.daldadex.sdk.android.authcore.iti.model.KeyboardResponseDTO;
import br.com.daldadex.sdk.android.authcore.iti.model.PreLoginDTO;
import br.com.daldadex.sdk.android.authcore.iti.model.PreLoginResponseDTO;
import br.com.daldadex.sdk.android.authcore.iti.model.TokenStatusRequestDTO;
import br.com.daldadex.sdk.android.core.endpoint.http.Body;
import br.com.daldadex.sdk.android.core.endpoint.http.Header;
import br.com.daldadex.sdk.android.core.endpoint.http.POST;
import br.com.daldadex.sdk.android.core.endpoint.http.PreLogin;
import br.com.daldadex.sdk.android.core.endpoint.http.RouterResponse;
import br.com.daldadex.sdk.android.core.model.BioParameterDTO;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * API que capta dados do endpoint de Serviços de autenticação
 */
public interface AuthenticationApi {
    @POST(opKey = "logon")
    RouterResponse<JsonElement> login(@Body PasswordLoginRequestDTO loginRequest);

    /**
     * This call has no parameters, as do requestForgotPasswordAuthentication,
     * requestChangePasswordAuthentication and menu.
     */
    @POST(opKey="verifica_bloqueio_autenticacao")
    RouterResponse<JsonElement> checkPasswordStatusIti();

    @POST(opKey = "verifica_token")
    RouterResponse<JsonElement> checkTokenStatus(@Body TokenStatusRequestDTO tokenStatusRequestDTO);

    @POST(opKey = "simular_esqueci_senha")
    RouterResponse<JsonElement> requestForgotPasswordAuthentication();

    @POST(opKey = "simularTrocaSenha")
    RouterResponse<JsonElement> requestChangePasswordAuthentication();

    /**
     * requestPreLogin and requestKeyboard both carry the PreLogin marker and a POST without opKey,
     * and both send a PreLoginDTO body. Only requestPreLogin adds the eventos header, and the two
     * return different response types.
     */
    @POST
    @PreLogin
    PreLoginResponseDTO requestPreLogin(@Body PreLoginDTO requestDTO, @Header("eventos")String touchId);

    @POST
    @PreLogin
    KeyboardResponseDTO requestKeyboard(@Body PreLoginDTO requestDTO);

    /**
     * Returns a BioParameterDTO directly rather than a RouterResponse.
     */
    @POST(opKey = "consulta_parametros_biometria_v2")
    BioParameterDTO getBioParameter(@Body BioParameterRequestDTO bioParameterRequestDTO);

    @POST(opKey = "menu")
    JsonObject menu();
}
