/*
 * Holds one immutable set of references describing a beacon's app, device, user, session, network
 * and page, plus the metrics collector passed along with them. withPage derives a copy in which
 * only the page-specific values change. getViewField reads a View field reflectively, and falls
 * back to the view's ListenerInfo holder when View does not declare the field.
 */
package com.appdynamics.eumagent.runtime.private_;

import android.view.View;

import com.appdynamics.eumagent.runtime.devicemetrics.DeviceMetricsCollector;

import java.lang.reflect.Field;
import java.util.Map;

public final class BeaconConfig {

  public final DeviceMetricsCollector metricsCollector;

  public final String appKey;
  public final String sessionId;
  public final String userId;

  public final int versionCode;
  public final String deviceId;
  public final String carrier;
  public final String networkType;

  public final String osVersion;
  public final String model;
  public final String pageName;
  public final String userTag;
  public final String appName;
  public final String appVersion;

  public final String locale;
  public final Integer screenDensity;

  public final Long timestamp;

  /**
   * Stored exactly as passed, keyed by Class, with each value a name-to-value map; the constructor
   * and withPage keep the caller's map reference.
   */
  public final Map<Class, Map<String, Object>> extras;

  public BeaconConfig(String appKey, int versionCode, String deviceId, String userId, String sessionId, String carrier,
      String networkType, Long timestamp, String osVersion, String model, Integer screenDensity, String locale,
      String userTag, String pageName, Map<Class, Map<String, Object>> extras, String appName, String appVersion,
      DeviceMetricsCollector metricsCollector) {
    this.appKey = appKey;
    this.versionCode = versionCode;
    this.deviceId = deviceId;
    this.userId = userId;
    this.sessionId = sessionId;
    this.carrier = carrier;
    this.networkType = networkType;
    this.timestamp = timestamp;
    this.osVersion = osVersion;
    this.model = model;
    this.screenDensity = screenDensity;
    this.locale = locale;
    this.userTag = userTag;
    this.pageName = pageName;
    this.extras = extras;
    this.appName = appName;
    this.appVersion = appVersion;
    this.metricsCollector = metricsCollector;
  }

  /**
   * Every other field is carried over from this instance. Note the parameter order: pageName comes
   * first here, but the constructor takes userTag before pageName, which the call below matches.
   */
  public final BeaconConfig withPage(String pageName, String userTag, Map<Class, Map<String, Object>> extras) {
    BeaconConfig config =
        new BeaconConfig(this.appKey, this.versionCode, this.deviceId, this.userId, this.sessionId, this.carrier,
            this.networkType, this.timestamp, this.osVersion, this.model, this.screenDensity, this.locale, userTag,
            pageName, extras, this.appName, this.appVersion, this.metricsCollector);
    return config;
  }

  /**
   * Reads the named field from a {@link View}. When {@link View} does not declare the field,
   * it is looked up on the view's {@code ListenerInfo} holder instead.
   *
   * @return {@code null} if the object or the holder is missing; otherwise the field's value.
   */
  public static Object getViewField(Object view, String name) throws ClassNotFoundException, IllegalAccessException,
      NoSuchFieldException {
    // A null view short-circuits before any reflection is attempted.
    if (view == null) {
      return null;
    }

    Object target = view;
    Field field;
    try {
      field = View.class.getDeclaredField(name);
    } catch (NoSuchFieldException e) {
      // A missing field on View is not an error here; a null field selects the ListenerInfo
      // fallback below.
      field = null;
    }

    // not declared on View itself; look in the view's 'mListenerInfo' holder
    if (field == null) {
      // Unlike the first lookup, a NoSuchFieldException or ClassNotFoundException in this fallback
      // propagates to the caller.
      Field mListenerInfo = View.class.getDeclaredField("mListenerInfo");
      mListenerInfo.setAccessible(true);
      target = mListenerInfo.get(view);

      // If the holder object is null, target stays null and the method returns null below.
      if (target != null) {
        Class<?> cls = Class.forName("android.view.View$ListenerInfo");
        field = cls.getDeclaredField(name);
      }
    }

    // The field is read from the view when View declares it, and from the holder object otherwise.
    if (target != null && field != null) {
      field.setAccessible(true);
      return field.get(target);
    }

    return null;
  }
}
