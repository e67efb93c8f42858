/*
 * Runs the electronic password recovery simulation. It shows the password view from the auth flow
 * manager. When the user confirms, it sends the password with terminal and card ids to the
 * backend. It then posts the view on the EventBus and hands the response string to the caller's
 * callback. One instance, created through the holder class, serves all callers and keeps no
 * fields.
 */
package br.com.daldadex.sdk.android.authcore.login;

import br.com.daldadex.sdk.android.authcore.AuthClient;
import br.com.daldadex.sdk.android.authcore.login.data.EletronicPasswordApi;
import br.com.daldadex.sdk.android.authcore.login.model.EletronicPasswordDTO;
import br.com.daldadex.sdk.android.core.BackendClient;

import de.greenrobot.event.EventBus;

public class EletronicPasswordController {

    public static EletronicPasswordController getInstance() {
        return EletronicPasswordController.SingletonHolder.INSTANCE;
    }

    private EletronicPasswordApi api() {
        return BackendClient.api(EletronicPasswordApi.class);
    }

    private void showEletronicKey(String id_terminal, String id_cartao, final EletronicPasswordCallback callback) {
        final EletronicPassword eletronicPasswordView = AuthClient.getInstance().getAuthFlowManager().getEletronicPasswordView();
        eletronicPasswordView.setScreenCallback(callback);
        // The confirm handler runs the API call inside BackendClient.callApi. Because the view,
        // ids and callback are captured, each call to showEletronicKey sets the view's callbacks
        // anew for that request.
        eletronicPasswordView.setCallback((password) ->
                        BackendClient.callApi(() -> {
                            // The terminal id goes into the id_chamada query parameter and the
                            // card id into the id_cartao path value, as EletronicPasswordApi
                            // declares.
                            String s = api().simulaRecuperaSenha(new EletronicPasswordDTO(password), id_terminal, id_cartao);
                            registerSimulationResponse(s, eletronicPasswordView, callback);
                        })
        );
        // show comes after both callbacks are set, so a confirmation from the view finds them in
        // place.
        eletronicPasswordView.show();
    }

    /**
     * Para simulação de senha eletrônica é necessários usar o id do terminal e o id do cartão
     *
     * @param idTerminal
     * @param idCartao
     */
    public void eletronicPasswordRecovery(String idTerminal, String idCartao, EletronicPasswordCallback callback) {
        showEletronicKey(idTerminal, idCartao, callback);
    }

    /**
     * Registra o resultado da requisição
     *
     * @param response
     */
    private void registerSimulationResponse(String response, EletronicPassword
            eletronicPasswordView, EletronicPasswordCallback callback) {
        // The view object is posted to the default EventBus before onSucess is called with the raw
        // response string.
        post(eletronicPasswordView);
        callback.onSucess(response);
    }


    private void post(Object object) {
        EventBus.getDefault().post(object);
    }

    /**
     * The JVM initializes this holder on the first getInstance call, creating INSTANCE once
     * without explicit locking.
     */
    private static class SingletonHolder {
        private static final EletronicPasswordController INSTANCE = new EletronicPasswordController();
    }
}
