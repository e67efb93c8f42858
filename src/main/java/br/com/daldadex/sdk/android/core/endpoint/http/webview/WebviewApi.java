/*
 * Interface with one method that takes a WebViewRequestDTO marked @Protocol and returns a Gson
 * JsonElement; the method carries @RequestFromWebview with all defaults.
 */
package br.com.daldadex.sdk.android.core.endpoint.http.webview;

import br.com.daldadex.sdk.android.core.model.WebViewRequestDTO;

import com.google.gson.JsonElement;

public interface WebviewApi {

  @RequestFromWebview
  JsonElement requestFromWebview(@Protocol WebViewRequestDTO webViewRequestDTO);


}
