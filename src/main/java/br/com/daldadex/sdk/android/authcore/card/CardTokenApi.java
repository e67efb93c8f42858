package br.com.daldadex.sdk.android.authcore.card;

import br.com.daldadex.sdk.android.authcore.AuthApiController;
import br.com.daldadex.sdk.android.authcore.card.model.CardTokenRequestDTO;
import br.com.daldadex.sdk.android.authcore.card.model.SendCodeEmailCardUserG2ResponseDTO;
import br.com.daldadex.sdk.android.authcore.card.model.ValidateCodeEmailCardUserG2ResponseDTO;
import br.com.daldadex.sdk.android.authcore.model.PhoneNumberDTO;
import br.com.daldadex.sdk.android.core.endpoint.http.Body;
import br.com.daldadex.sdk.android.core.endpoint.http.Header;
import br.com.daldadex.sdk.android.core.endpoint.http.POST;
import br.com.daldadex.sdk.android.core.endpoint.http.Query;
import br.com.daldadex.sdk.android.core.model.TokenAppRequestDTO;

import com.google.gson.JsonElement;

/**
 * Each method is one POST operation named by its opKey. The CartonistaG2 methods have the same
 * shape as the plain token methods but use separate opKeys, so do not swap them. The email G2
 * calls send two credentials as headers, "itau-chave" first and then "x-itau-apikey", and put the
 * email or token in the query rather than the body. Both headers are plain Strings, so passing
 * them in the wrong order still compiles and fails only on the server. Several methods return a
 * raw JsonElement and leave parsing to the caller. The simulate-register calls return a
 * PhoneNumberDTO instead.
 */
public interface CardTokenApi {

    /**
     * Send security code
     *
     * @param phoneNumberDTO
     * @return AuthApiController.SendSmsResponseDTO
     */
    @POST(opKey = "_enviaCodigoSeguranca")
    AuthApiController.SendSmsResponseDTO sendSecurityCode(@Body PhoneNumberDTO phoneNumberDTO);

    /**
     * Validate security code
     *
     * @param body
     * @return AuthApiController.SecurityCodeValidationDTO
     */
    @POST(opKey = "_validaCodigoSeguranca")
    AuthApiController.SecurityCodeValidationDTO validateSecurityCode(@Body CardTokenRequestDTO body);

    /**
     * Register token
     *
     * @param body
     * @return JsonElement
     */
    @POST(opKey = "_cadastrarTokenApp")
    JsonElement registerTokenApp(@Body final TokenAppRequestDTO body);

    /**
     * Simulate register token
     *
     * @param body
     * @return PhoneNumberDTO
     */
    @POST(opKey = "_simulaCadastrarTokenApp")
    PhoneNumberDTO simulateRegisterTokenApp(@Body final TokenAppRequestDTO body);

    /**
     * Simulate cancel token
     *
     * @param body
     * @return JsonElement
     */
    @POST(opKey = "_simulaCancelarTokenApp")
    JsonElement simulateCancelTokenApp(@Body final TokenAppRequestDTO body);

    /**
     * Cancel token
     *
     * @param body
     * @return JsonElement
     */
    @POST(opKey = "_cancelarTokenApp")
    JsonElement cancelTokenApp(@Body final TokenAppRequestDTO body);

    /**
     * Check token
     *
     * @param body
     * @return JsonElement
     */
    @POST(opKey = "_consultarTokenApp")
    JsonElement checkTokenApp(@Body TokenAppRequestDTO body);

    /**
     * Register token cartoes G2
     *
     * @param body
     * @return JsonElement
     */
    @POST(opKey = "_cadastraTokenAppCartonistaG2")
    JsonElement registerTokenAppCartonistaG2(@Body final TokenAppRequestDTO body);

    /**
     * Simulate registration app
     *
     * @param body
     * @return PhoneNumberDTO
     */
    @POST(opKey = "_simulaCadastrarTokenAppCartonistaG2")
    PhoneNumberDTO simulateRegisterTokenAppCartonistaG2(@Body final TokenAppRequestDTO body);

    /**
     * Simulate token app cancelation cartoes G2
     *
     * @param body
     * @return JsonElement
     */
    @POST(opKey = "_simulaCancelarTokenAppCartonistaG2")
    JsonElement simulateCancelTokenAppCartonistaG2(@Body final TokenAppRequestDTO body);

    /**
     * Cancel token app cartoes G2
     *
     * @param body
     * @return JsonElement
     */
    @POST(opKey = "_cancelarTokenAppCartonistaG2")
    JsonElement cancelTokenAppCartonistaG2(@Body final TokenAppRequestDTO body);

    /**
     * Envia Codigo Email Cartonista G2
     *
     * @param itauId
     * @param itauApiKey
     * @param email
     * @return SendCodeEmailCardUserG2ResponseDTO
     */
    @POST(opKey = "_enviaCodigoEmailCartonistaG2")
    SendCodeEmailCardUserG2ResponseDTO sendCodeEmailCardUserG2(@Header("itau-chave") String itauId,
                                                               @Header("x-itau-apikey") String itauApiKey,
                                                               @Query("email") String email);

    /**
     * Validate Code Email Card User G2
     *
     * @param itauId
     * @param itauApiKey
     * @param token
     * @return ValidateCodeEmailCardUserG2ResponseDTO
     */
    @POST(opKey = "_validaCodigoEmailCartonistaG2")
    ValidateCodeEmailCardUserG2ResponseDTO getValidateCodeEmailCardUserG2(@Header("itau-chave") String itauId,
                                                                          @Header("x-itau-apikey") String itauApiKey,
                                                                          @Query("token") String token);

}
