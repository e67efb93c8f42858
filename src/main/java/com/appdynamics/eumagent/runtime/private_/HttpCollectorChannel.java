package com.appdynamics.eumagent.runtime.private_;

import com.appdynamics.eumagent.runtime.CollectorChannel;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

import lombok.SneakyThrows;

public final class HttpCollectorChannel extends CollectorChannel
{
  private HttpURLConnection connection;

  /**
   * Lazily opens and caches the {@code HttpURLConnection} for the URL specified by this {@code CollectorChannel}. The
   * returned {@link HttpURLConnection} has {@code readTimeout}, {@code connectTimeout} and {@code requestMethod} set and
   * all request properties of this channel added.
   */
  private HttpURLConnection getConnection() throws IOException {
    synchronized (this) {
      if (this.connection == null) {
        /*
         * Timeouts, request method, etc.
         */
        HttpURLConnection connection = (HttpURLConnection) this.getURL().openConnection();
        this.connection = connection;
        connection.setReadTimeout(this.getReadTimeout());
        connection.setConnectTimeout(this.getConnectTimeout());
        connection.setRequestMethod(this.getRequestMethod());

        /*
         * HTTP request properties.
         */
        for (Map.Entry<String, List<String>> requestProperty : this.getRequestProperties().entrySet()) {
          for (String value : requestProperty.getValue()) {
            connection.addRequestProperty(requestProperty.getKey(), value);
          }
        }
      }
      return this.connection;
    }
  }

  @SneakyThrows
  @Override
  public final OutputStream getOutputStream() {
    HttpURLConnection connection = this.getConnection(); // Throws!
    connection.setDoOutput(true);
    return connection.getOutputStream(); // Throws!
  }

  @SneakyThrows
  @Override
  public final InputStream getInputStream() {
    return this.getConnection() // Throws!
        .getInputStream(); // Throws!
  }

  @SneakyThrows
  @Override
  public final int getResponseCode() {
    return this.getConnection() // Throws!
        .getResponseCode(); // Throws!
  }

  @Override
  public final Map<String, List<String>> getHeaderFields() throws IOException {
    return this.getConnection().getHeaderFields();
  }

}
