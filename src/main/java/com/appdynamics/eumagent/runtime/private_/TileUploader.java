/*
 * Builds a PUT channel for uploading tiles to an app-key-specific path under serverUrl. The URL is
 * cached together with the app key it was built from. Each call configures a fresh channel with
 * fixed timeouts and identity headers.
 */
package com.appdynamics.eumagent.runtime.private_;

import android.util.Pair;

import com.appdynamics.eumagent.runtime.CollectorChannel;
import com.appdynamics.eumagent.runtime.CollectorChannelFactory;

import java.net.URL;

import lombok.SneakyThrows;

/**
 * Produces a {@link CollectorChannel} that can be used to upload tile bytes.
 */
public final class TileUploader {
  final URL baseUrl;
  final URL altUrl;
  private URL serverUrl;
  AgentIdentity agentIdentity;
  final CollectorChannelFactory channelFactory;
  private Pair<String, URL> cachedTileUrl = null;

  public TileUploader(URL baseUrl, URL altUrl, URL serverUrl, AgentIdentity agentIdentity,
      CollectorChannelFactory channelFactory) {
    this.baseUrl = baseUrl;
    this.serverUrl = serverUrl;
    this.altUrl = altUrl;
    this.channelFactory = channelFactory;
    this.agentIdentity = agentIdentity;
  }

  /**
   * Returns a channel used to upload tiles.
   */
  @SneakyThrows
  public final CollectorChannel uploadTiles() {
    // Reading the field into a local variable means the check and the use below see the same pair.
    Pair<String, URL> cachedTileUrl = this.cachedTileUrl;

    final String appKey = this.agentIdentity.appKey;
    // The cache is rebuilt whenever the current appKey differs from the cached one, so a changed
    // identity never reuses an old path.
    if (cachedTileUrl == null || !cachedTileUrl.first.equals(appKey)) {
      URL url;
      URL serverUrl = this.serverUrl;
      Object[] arrayOfObject = new Object[1];
      arrayOfObject[0] = appKey;

      // "<appKey>/tiles" is relative, so it replaces the last path segment of serverUrl: "/x/y"
      // gives "/x/<appKey>/tiles", while "/x/y/" gives "/x/y/<appKey>/tiles".
      url = new URL(serverUrl, String.format("%s/tiles", arrayOfObject));
      cachedTileUrl = new Pair<String, URL>(appKey, url);
      this.cachedTileUrl = cachedTileUrl;
    }

    // Only the URL is cached; a new channel is created on every call.
    CollectorChannel uploader = this.channelFactory.newCollectorChannel();
    uploader.setURL(cachedTileUrl.second);
    uploader.setRequestMethod("PUT");
    uploader = applyHeaders(uploader);
    return uploader;
  }

  final CollectorChannel applyHeaders(CollectorChannel uploader) {
    // Both timeouts are 30,000 milliseconds.
    final int CONNECT_TIMEOUT = 30 * 1000;
    final int READ_TIMEOUT = 30 * 1000;

    uploader.setConnectTimeout(CONNECT_TIMEOUT);
    uploader.setReadTimeout(READ_TIMEOUT);

    AgentIdentity agentIdentity = this.agentIdentity;
    uploader.addRequestProperty("", agentIdentity.appKey);
    uploader.addRequestProperty("", agentIdentity.agentVersion);
    uploader.addRequestProperty("", "Android");
    uploader.addRequestProperty("", agentIdentity.agentBuild);
    uploader.addRequestProperty("cap", "");

    return uploader;
  }
}
