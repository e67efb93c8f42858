package br.com.daldadex.sdk.android.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import br.com.daldadex.sdk.android.core.endpoint.DefaultErrorHandler;
import br.com.daldadex.sdk.android.core.endpoint.EndpointAdapter;
import br.com.daldadex.sdk.android.core.endpoint.ErrorHandler;
import br.com.daldadex.sdk.android.core.model.KeyValue;
import br.com.daldadex.sdk.android.psychopomp.CharonClient;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;

/**
 * The client of the bank's backend: the router (API interfaces annotated with the
 * {@code endpoint.http} annotations) and the legacy middleware ({@code endpoint.legacy}).
 * It is set up once, through {@link Builder#init()}, and then reached statically.
 */
public final class BackendClient {

    private static final AtomicBoolean INITIALIZED = new AtomicBoolean(false);
    private static final FlowManager FLOW_MANAGER = new FlowManager();
    private static volatile BackendClient instance;
    private static Context context;
    private static WeakReference<Activity> currentActivity = new WeakReference<>(null);
    private static String userAgent;

    private final Builder builder;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private OkHttpClient client;
    private EndpointAdapter endpointAdapter;

    private BackendClient(Builder builder) {
        this.builder = builder;
    }

    /**
     * The HTTP client and the adapter over it are made on the first call, with the TLS setup of
     * the security library ({@link InitUtils#initClient}).
     */
    private synchronized EndpointAdapter network() {
        if (endpointAdapter == null) {
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            InitUtils.initClient(clientBuilder);
            // The TLS setup admits TLS only; the ITI middleware is served over plain HTTP
            // (UrlConstants.ITI_MIDDLEWARE_DEFAULT), so plain connections stay possible there.
            List<ConnectionSpec> specs = new ArrayList<>(clientBuilder.build().connectionSpecs());
            specs.add(ConnectionSpec.CLEARTEXT);
            client = clientBuilder.connectionSpecs(specs).build();
            endpointAdapter = new EndpointAdapter(builder, builder.extraConfiguration().getRouterSpinnerUrl(),
                    client, new DefaultErrorHandler());
        }
        return endpointAdapter;
    }

    /**
     * @throws IllegalStateException before {@link Builder#init()}
     */
    public static BackendClient getInstance() {
        BackendClient client = instance;
        if (client == null) {
            throw new IllegalStateException("BackendClient is not initialized");
        }
        return client;
    }

    public static Context getContext() {
        return context;
    }

    /** The activity in the foreground, or null. */
    public static Activity currentActivity() {
        return currentActivity.get();
    }

    public static <T> T api(Class<T> service) {
        return getInstance().network().create(service);
    }

    public static <T> T api(Class<T> service, ErrorHandler errorHandler) {
        return getInstance().network().create(service, errorHandler);
    }

    /** Runs backend calls off the calling thread. */
    public static void callApi(Runnable call) {
        getInstance().call(call);
    }

    public void call(Runnable call) {
        executor.execute(() -> {
            try {
                call.run();
            } catch (RuntimeException e) {
                SDKLog.e(this, e, String.valueOf(e.getMessage()));
            }
        });
    }

    public static FlowManager getFlowManager() {
        return FLOW_MANAGER;
    }

    public static boolean isValidSession() {
        return instance != null && SessionManager.getInstance().isValid();
    }

    public boolean isSessionValidOrEmpty() {
        return SessionManager.getInstance().isValidOrEmpty();
    }

    /**
     * Ends the session: its values, the flows received with it and the encrypted channel.
     */
    public void reset() {
        SessionManager session = SessionManager.getInstance();
        session.clear();
        session.setAuthToken(null);
        session.setClientId(null);
        session.setFlowId(null);
        session.setAuthSession(null);
        FLOW_MANAGER.clear();
        resetWhiteboxCommunication();
    }

    /** Drops the session of the encrypted (charon) channel; the next call opens a new one. */
    public static void resetWhiteboxCommunication() {
        CharonClient.clean();
    }

    /**
     * Keeps the session values (auth token, client id, flow id) that the router sent back in the
     * header of its answer.
     */
    public static void setValueHeader(List<KeyValue> header) {
        if (header == null) {
            return;
        }
        SessionManager session = SessionManager.getInstance();
        for (KeyValue keyValue : header) {
            String key = keyValue.getKey();
            if (SessionManager.X_AUTH_TOKEN.equalsIgnoreCase(key)) {
                session.setAuthToken(keyValue.getValue());
            } else if (SessionManager.X_CLIENT_ID.equalsIgnoreCase(key)) {
                session.setClientId(keyValue.getValue());
            } else if (SessionManager.X_FLOW_ID.equalsIgnoreCase(key)) {
                session.setFlowId(keyValue.getValue());
            }
        }
    }

    public static String urlUniversal() {
        return getInstance().builder.extraConfiguration().getUniversalUrl();
    }

    /** The middleware address: the one the session set, else the configured one. */
    public static String urlMiddleware() {
        String url = SessionManager.getInstance().getMiddlewareUrl();
        return url != null ? url : getInstance().builder.extraConfiguration().getMiddlewareUrl();
    }

    public static OkHttpClient httpClient() {
        BackendClient client = getInstance();
        client.network();
        return client.client;
    }

    /**
     * The mobile events (the interaction data of the behavioural monitoring) collected for a flow
     * ("logon", "token"), as the middleware takes them. No monitoring session collects any in this
     * build (as {@code BSM} stays empty), so there are none for any flow.
     */
    public String getMobileEvents(String key) {
        return "";
    }

    public static String userAgent() {
        return userAgent;
    }

    /**
     * The user agent sent with every call: the app's own, followed by what the device checks
     * (root, emulator) found.
     */
    public static void buildDefaultUserAgent() {
        BackendClient client = instance;
        if (client == null) {
            return;
        }
        String base = client.builder.extraConfiguration().getUserAgent();
        if (base == null) {
            base = System.getProperty("http.agent", "");
        }
        userAgent = base + SDKSecBridge.getRootInformation(context) + SDKSecBridge.getEmulInformation(context);
    }

    public static final class Builder {

        private final Context appContext;
        private final ExtraConfiguration extraConfiguration;
        private String licensePath;
        private String activationKey;

        public Builder(Context context) {
            this.appContext = context.getApplicationContext();
            this.extraConfiguration = new ExtraConfiguration(this);
        }

        /** Path, inside the app's assets, of the license of the security library. */
        public Builder withLicensePathFromAssets(String licensePath) {
            this.licensePath = licensePath;
            return this;
        }

        public Builder withActivationKey(String activationKey) {
            this.activationKey = activationKey;
            return this;
        }

        public ExtraConfiguration extraConfiguration() {
            return extraConfiguration;
        }

        /**
         * Sets the client up; once only.
         */
        public BackendClient init() {
            synchronized (BackendClient.class) {
                InitUtils.checkInit(INITIALIZED, instance);
                InitUtils.setEnvironment();
                context = appContext;
                instance = new BackendClient(this);
                INITIALIZED.set(true);
                trackActivities();
            }
            buildDefaultUserAgent();
            return instance;
        }

        private void trackActivities() {
            if (!(appContext instanceof Application)) {
                return;
            }
            ((Application) appContext).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
                @Override public void onActivityStarted(Activity activity) { }
                @Override public void onActivityResumed(Activity activity) {
                    currentActivity = new WeakReference<>(activity);
                }
                @Override public void onActivityPaused(Activity activity) { }
                @Override public void onActivityStopped(Activity activity) { }
                @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
                @Override public void onActivityDestroyed(Activity activity) {
                    if (currentActivity.get() == activity) {
                        currentActivity = new WeakReference<>(null);
                    }
                }
            });
        }
    }
}
