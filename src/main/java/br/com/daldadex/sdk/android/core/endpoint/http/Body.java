package br.com.daldadex.sdk.android.core.endpoint.http;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * This annotation is intended to be used together with the {@code POST}, {@code PUT} and
 * {@code PATCH} methods to indicate the body parameters.
 *
 * <pre><code>
 *
 *  &#64;POST(path = "sample/path")
 *  &#64;MicroserviceRequest
 *  void request( &#64;Body OBJECT object )
 *  {
 *  }
 * </code></pre>
 *
 *
 */
@Documented
@Retention( RetentionPolicy.RUNTIME )
@Target( ElementType.PARAMETER )
public @interface Body
{
}
