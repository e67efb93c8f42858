package br.com.daldadex.sdk.android.core.endpoint.http;

import br.com.daldadex.sdk.android.core.endpoint.cache.CacheStorage;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * This annotation can be used in a microservice asking to cache the data returned by the request.
 * Must use with {@link MicroserviceRequest}.
 *
 *
 */
@Documented
@Retention( RetentionPolicy.RUNTIME )
@Target( ElementType.METHOD )
public @interface Cacheable
{
	/**
	 * Constant to request an unlimited cache in time.
	 *
	 */
	long UNLIMITED_TIME = -1;

	/**
	 * Location to store the data cached.
	 *
	 * @return the {@link CacheStorage} to use.
	 *
	 */
	CacheStorage cacheLocation();

	/**
	 * Time to keep the data cached in milliseconds.
	 *
	 * Default value: 300000 milliseconds (5 minutes)
	 *
	 * @return the cache time, or {@link #UNLIMITED_TIME}.
	 *
	 */
	long time() default 5 * 60 * 1000;
}
