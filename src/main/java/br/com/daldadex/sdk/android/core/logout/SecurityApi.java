/*
 * Declares two POST operations, each named by an opKey string, that BackendClient.api turns into a
 * callable client.
 */
package br.com.daldadex.sdk.android.core.logout;

import br.com.daldadex.sdk.android.core.endpoint.http.POST;

public interface SecurityApi {

    @POST(opKey = "_logout")
    String logout();

    @POST(opKey = "_atualizalimitelegado")
    Void updateLimit();

}
