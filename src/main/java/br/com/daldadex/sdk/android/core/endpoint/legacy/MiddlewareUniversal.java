/*
 * Runtime-retained method annotation keyed by an opKey instead of an operation name. The opKey
 * defaults to empty, and the connect and read timeouts both default to -1.
 */
package br.com.daldadex.sdk.android.core.endpoint.legacy;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface MiddlewareUniversal {
    String opKey() default "";

    int connectTimeout() default -1;

    int readTimeout() default -1;
}
