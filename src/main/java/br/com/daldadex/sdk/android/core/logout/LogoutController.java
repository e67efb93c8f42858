/*
 * Ends the user's session by calling the server logout operation and then clearing the shared
 * CacheManager cache. logout(true) does this on the calling thread, while logout(false) passes the
 * same work to BackendClient.callApi and returns at once. The single instance is created when
 * getInstance first loads SingletonHolder.
 */
package br.com.daldadex.sdk.android.core.logout;

import br.com.daldadex.sdk.android.core.BackendClient;
import br.com.daldadex.sdk.android.core.endpoint.cache.CacheManager;

public final class LogoutController {

    private LogoutController() {
        //Singleton
    }

    /**
     * @param waitServerResponse if <code>true</code>, will wait server response to clear cache
     * @return {@link Boolean#TRUE}
     */
    public boolean logout(boolean waitServerResponse) {
        if (waitServerResponse) {
            return logout();
        }
        // This path returns true whatever callApi later does with the private logout, so neither
        // the server call nor the cache clearing has finished here.
        BackendClient.callApi(this::logout);
        return true;
    }

    private boolean logout() {
        logoutApi().logout();
        // Clearing runs only after logoutApi().logout() returns; if that call throws, the cache is
        // left as it was.
        CacheManager.getInstance().clear();
        return true;
    }

    private SecurityApi logoutApi() {
        return BackendClient.api(SecurityApi.class);
    }

    public static LogoutController getInstance() {
        return LogoutController.SingletonHolder.INSTANCE;
    }

    static class SingletonHolder {
        private static final LogoutController INSTANCE = new LogoutController();

        private SingletonHolder() {}
    }
}
