// Stand-in for the auth SDK's middleware security handler (the AuthProtocol that AuthClient hands the
// backend client; its class is not in the tree and no registry serves it). The real one keeps the
// tokens and keys of the middleware's security data; this one keeps none and asks for no API.
package br.com.daldadex.sdk.android.authcore;

import java.util.Collections;
import java.util.List;

import br.com.daldadex.sdk.android.core.model.SecurityDataDTO;
import br.com.daldadex.sdk.android.core.protocol.AuthProtocol;
import br.com.daldadex.sdk.android.core.protocol.auth.AuthDTO;

import com.google.gson.JsonElement;

final class AuthProtocolHandler implements AuthProtocol {

    @Override
    public List<Class<?>> apis() {
        return Collections.emptyList();
    }

    @Override
    public void handleSecurityData(SecurityDataDTO securityDataDTO, String codtipCanal) {
    }

    @Override
    public AuthDTO handleTokenAppData(SecurityDataDTO securityDataDTO) {
        return null;
    }

    @Override
    public void handleToken(SecurityDataDTO securityDataDTO, String codtipCanal) {
    }

    @Override
    public void handleTokenAccess(JsonElement jsonElement) {
    }

    @Override
    public void handleTokenIdAndSeed(SecurityDataDTO securityDataDTO) {
    }

    @Override
    public void handleKeyAccess(JsonElement jsonElement) {
    }
}
