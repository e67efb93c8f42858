/*
 * Holds one process-wide session for a journey: the identifiers sent as request headers, the
 * service URLs and two timeouts, all in plain unsynchronized fields. Timing works by timestamps.
 * setSessionTimeout starts the absolute window at the current time, update stamps the latest call,
 * and isValid and isValidOrEmpty check each stamp plus its timeout against the clock.
 * isValidOrEmpty also resets the BackendClient singleton once the session has expired. clear drops
 * timing, URLs and encoding properties but keeps the auth token, client id, flow id and auth
 * session.
 */
package br.com.daldadex.sdk.android.core;

import android.text.TextUtils;

import java.util.concurrent.TimeUnit;

/**
 * Classe respons√°vel para manter e manipular a sessao e headers compartilhados entre os request de uma jornada.
 */
public final class SessionManager {

    /**
     * Header names are kept exactly as written, including their mixed case and separators, so
     * request code must use these constants rather than retyped strings.
     */
    public static final String X_CLIENT_ID = "X-CLIENT-ID";

    public static final String X_AUTH_SESSION = "x-auth-session";

    public static final String X_FLOW_ID = "X-FLOW-ID";

    public static final String X_AUTH_TOKEN = "X-Auth-Token";

    public static final String X_SITE_TOKEN_ROUTER_MOBILE = "X-SITE-TOKEN";

    public static final String X_SITE_TOKEN_ROUTER_PUBLIC = "X_SITE_TOKEN_PUBLIC";

    public static final String X_SITE_TOKEN_ROUTER_LOG = "X-SITE-TOKEN-ANALYTCS";

    public static final String X_SITE_TOKEN_WEB_VIEW_SPA = "";

    public static final String X_SITE_TOKEN_WEB_VIEW_USABILITY = "X-SITE-TOKEN-USABILIDADE";

    public static final String X_CONTENT_ENCODING = "X-Content-Encoding";

    public static final String X_SITE_TOKEN_MIDDLEWARE = "X-SITE-TOKEN-MIDDLEWARE";

    public static final String X_SITE_TOKEN_ROUTER_MICROSERVICE = "X-SITE-TOKEN-ROUTER-MICROSERVICE";

    public static final String X_CONTENT_ENCODING_PROPERTIES = "X-Content-Encoding-Properties";

    /**
     * Idle limit in milliseconds, measured from timeLastCall; a null value means no idle limit in
     * the private isValid check.
     */
    private Long idleSessionTimeout;

    private Long sessionTimeout;

    /**
     * Stays null until the first update call, and isValidOrEmpty treats that null as a session
     * that has not started yet.
     */
    private Long timeLastCall;

    /**
     * The start of the absolute window is set when the singleton is created and restarted by
     * setSessionTimeout; clear nulls it together with sessionTimeout, so the null timeout
     * short-circuits before this stamp is read.
     */
    private Long timeFirstCall = System.currentTimeMillis();

    private String authToken;

    private String clientId;

    private String flowId;

    private String authSession;

    private String urlMiddleware;

    private String urlRouterMobile;

    private String urlRouterPublic;

    private String urlRouterLog;

    private String urlWebViewDotNetUsability;

    private String urlWebViewSpa;

    private String urlRouterMicroservice;

    private String contentEncodingProperties;

    private SessionManager() {

    }

    /**
     * Holder idiom: the JVM creates INSTANCE only when getInstance first touches this class, and
     * class initialization makes that creation happen once across threads.
     */
    static class SingletonHolder {

        private static final SessionManager INSTANCE = new SessionManager();

        private SingletonHolder() { }
    }

    public static SessionManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Each call slides the idle window forward, so a session stays alive as long as calls keep
     * coming within idleSessionTimeout.
     */
    public void update() {
        timeLastCall = System.currentTimeMillis();
    }

    /**
     * The value is unboxed, so it must not be null; for example 5 minutes becomes 300000 ms.
     */
    public void setIdleSessionTimeout(final Integer timeoutInMinute) {
        idleSessionTimeout = TimeUnit.MINUTES.toMillis(timeoutInMinute);
    }

    /**
     * Restarting timeFirstCall here makes the absolute window count from this call: with 30
     * minutes the session ends at timeFirstCall + 1800000 ms, whatever the activity.
     */
    public void setSessionTimeout(final Integer timeoutInMinute) {
        timeFirstCall = System.currentTimeMillis();
        sessionTimeout = TimeUnit.MINUTES.toMillis(timeoutInMinute);
    }

    /**
     * TextUtils.isEmpty is true for both null and a zero-length string, so either counts as
     * absent.
     */
    public boolean existsAuthToken() {
        return !TextUtils.isEmpty(this.authToken);
    }

    public boolean existsClientId() {
        return !TextUtils.isEmpty(this.clientId);
    }

    public boolean existsFlowId() {
        return !TextUtils.isEmpty(this.flowId);
    }

    public boolean existsAuthSession() {
        return !TextUtils.isEmpty(this.authSession);
    }

    /**
     * The strict check needs all three values to be set and neither window to have run out.
     */
    boolean isValid() {
        return timeLastCall != null && idleSessionTimeout != null &&
               sessionTimeout != null && isIdleSessionTimeoutValid() && isSessionTimeoutValid();
    }

    boolean isValidOrEmpty() {
        // && binds tighter than ||, so a null timeLastCall alone makes the session valid and
        // neither window is checked.
        boolean isValid = timeLastCall == null || isIdleSessionTimeoutValid() && isSessionTimeoutValid();

        if (!isValid) {
            // The reset is a side effect of the check, so calling this method on an expired
            // session is enough to reset the client.
            BackendClient.getInstance().reset();
        }

        return isValid;
    }

    /**
     * Credentials and identifiers are left in place, so a later journey can reuse them while
     * timing and URLs start over.
     */
    void clear() {
        idleSessionTimeout = null;
        sessionTimeout = null;
        timeLastCall = null;
        timeFirstCall = null;
        urlMiddleware = null;
        urlRouterMobile = null;
        urlRouterPublic = null;
        urlRouterLog = null;
        urlWebViewSpa = null;
        urlWebViewDotNetUsability = null;
        urlRouterMicroservice = null;
        contentEncodingProperties = null;
    }

    private boolean isIdleSessionTimeoutValid() {
        return isValid(idleSessionTimeout, timeLastCall);
    }

    private boolean isSessionTimeoutValid() {
        return isValid(sessionTimeout, timeFirstCall);
    }

    /**
     * A null timeout means unlimited. Otherwise the boundary is inclusive: with a stamp of 1000
     * and a timeout of 300000, the window is still valid at exactly 301000 ms.
     */
    private boolean isValid(final Long timeout, final Long timeLastCall) {
        return timeout == null || (timeLastCall + timeout) >= System.currentTimeMillis();
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(final String authToken) {
        this.authToken = authToken;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(final String clientId) {
        this.clientId = clientId;
    }

    public String getFlowId() {
        return flowId;
    }

    public void setFlowId(final String flowId) {
        this.flowId = flowId;
    }

    public String getAuthSession() {
        return authSession;
    }

    public void setAuthSession(final String authSession) {
        this.authSession = authSession;
    }

    public String getMiddlewareUrl() {
        return urlMiddleware;
    }

    public void setMiddlewareUrl(final String middlewareUrl) {
        this.urlMiddleware = middlewareUrl;
    }

    public String getRouterMobileUrl() {
        return urlRouterMobile;
    }

    public void setRouterMobileUrl(final String routerMobileUrl) {
        this.urlRouterMobile = routerMobileUrl;
    }

    public String getRouterPublicUrl() {
        return urlRouterPublic;
    }

    public void setRouterPublicUrl(final String routerPublicUrl) {
        this.urlRouterPublic = routerPublicUrl;
    }

    public String getRouterLogUrl() {
        return urlRouterLog;
    }

    public void setRouterLogUrl(final String routerLogUrl) {
        this.urlRouterLog = routerLogUrl;
    }

    public String getWebViewDotNetUsabilityUrl() {
        return urlWebViewDotNetUsability;
    }

    public void setWebViewDotNetUsabilityUrl(final String webViewDotNetUsability) {
        this.urlWebViewDotNetUsability = webViewDotNetUsability;
    }

    public String getWebViewSpaUrl() {
        return urlWebViewSpa;
    }

    public void setWebViewSpaUrl(final String webViewSpaUrl) {
        this.urlWebViewSpa = webViewSpaUrl;
    }

    public String getRouterMicroserviceUrl() {
        return urlRouterMicroservice;
    }

    public void setRouterMicroserviceUrl(final String routerMicroserviceUrl) {
        this.urlRouterMicroservice = routerMicroserviceUrl;
    }

    public String getContentEncodingProperties() {
        return contentEncodingProperties;
    }

    public void setContentEncodingProperties(final String contentEncodingProp) {
        this.contentEncodingProperties = contentEncodingProp;
    }

    /**
     * Like the exists methods, a null or zero-length value counts as no properties.
     */
    public boolean hasEncodeProperties() {
        return !TextUtils.isEmpty(contentEncodingProperties);
    }
}
