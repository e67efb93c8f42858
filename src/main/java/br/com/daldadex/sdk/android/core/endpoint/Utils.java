package br.com.daldadex.sdk.android.core.endpoint;

final class Utils {

    private Utils() {
    }

    /**
     * An API must be a plain interface: the adapter builds it as a dynamic proxy.
     */
    static <T> void validateServiceClass(Class<T> service) {
        if (!service.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        if (service.getInterfaces().length > 0) {
            throw new IllegalArgumentException("API interfaces must not extend other interfaces.");
        }
    }
}
