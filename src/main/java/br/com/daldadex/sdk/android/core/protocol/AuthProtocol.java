/*
 * Declares the operations an authentication handler provides: exposing a list of API classes,
 * consuming SecurityDataDTO values (some with a channel code string), producing an AuthDTO, and
 * processing Gson JSON elements for token access and key access.
 */
package br.com.daldadex.sdk.android.core.protocol;

import br.com.daldadex.sdk.android.core.model.SecurityDataDTO;
import br.com.daldadex.sdk.android.core.protocol.auth.AuthDTO;

import com.google.gson.JsonElement;

import java.util.List;

public interface AuthProtocol {

    List<Class<?>> apis();

    void handleSecurityData(SecurityDataDTO securityDataDTO, String codtipCanal);

    AuthDTO handleTokenAppData(SecurityDataDTO securityDataDTO);

    void handleToken(SecurityDataDTO securityDataDTO, String codtipCanal);

    void handleTokenAccess(JsonElement jsonElement);

    void handleTokenIdAndSeed(SecurityDataDTO securityDataDTO);

    void handleKeyAccess(JsonElement jsonElement);
}
