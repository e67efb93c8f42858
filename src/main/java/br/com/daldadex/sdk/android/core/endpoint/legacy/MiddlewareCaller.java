/*
 * Contract with two execute overloads, each returning a String; the second also takes connect and
 * read timeouts.
 */
package br.com.daldadex.sdk.android.core.endpoint.legacy;

public interface MiddlewareCaller {

  String execute(String operacao, String formatoEdicao, String user);

  String execute(String operacao, String formatoEdicao, String user, int connectTimeout, int readTimeout);

}
