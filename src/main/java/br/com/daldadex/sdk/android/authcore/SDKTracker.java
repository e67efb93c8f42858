package br.com.daldadex.sdk.android.authcore;

import java.util.Map;

/**
 * Tracker utilizado para captura e criação de eventos.
 */
public interface SDKTracker {

	/**
	 * Rastreia um evento do SDK.
	 *
	 * @param category Categoria do evento que será enviado.
	 * @param action   Ação realizada pelo evento.
	 */
	void onTrackingEvent(TokenEvent.Category category, TokenEvent.Action action);

	/**
	 * Gera um evento de entrada em alguma determinada tela.
	 *
	 * @param screen Tela na qual o usuário está entrando.
	 * @see #onLeaveScreen(TokenEvent.Screen)
	 */
	void onEnterScreen(TokenEvent.Screen screen);

	/**
	 * Gera um evento de saída de alguma determinada tela.
	 *
	 * @param screen Tela na qual o usuário está saindo.
	 * @see #onEnterScreen(TokenEvent.Screen)
	 */
	void onLeaveScreen(TokenEvent.Screen screen);

	/**
	 * Rastreia uma ação com os dados informados.
	 *
	 * @param label Texto identificador da ação.
	 * @param view  Dados associados à ação.
	 */
	void trackAction(String label, Map<String, Object> view);

	/**
	 * Rastreia um estado com os dados informados.
	 *
	 * @param field Identificador do estado.
	 * @param data  Dados associados ao estado.
	 */
	void trackState(String field, Map<String, Object> data);

	/**
	 * Rastreia um erro.
	 *
	 * @param message Mensagem referente ao erro.
	 */
	void trackError(String message);

}
