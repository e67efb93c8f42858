/*
 * Unchecked exception that takes a Gson JsonSyntaxException as its cause and keeps the
 * BackendResponse whose body failed to convert; getResponse returns that response.
 */
package br.com.daldadex.sdk.android.core.exception;

import br.com.daldadex.sdk.android.core.endpoint.BackendResponse;

import com.google.gson.JsonSyntaxException;

public final class ConversionException extends RuntimeException {
  private final BackendResponse<?> response;

  public ConversionException(String message, BackendResponse response, JsonSyntaxException cause) {
    super(message, cause);
    this.response = response;
  }

  public BackendResponse<?> getResponse() {
    return response;
  }
}
