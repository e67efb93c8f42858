/*
 * Carries a response's data, its KeyValue header list and an int code; only data is final.
 */
package br.com.daldadex.sdk.android.core.endpoint.http;

import br.com.daldadex.sdk.android.core.model.KeyValue;

import java.util.List;

public final class RouterResponse <T>
{
	private List<KeyValue> headers;
	private final T data;
	private int code;
	
	/**
	 * Leaves code at its default of 0, so getCode returns 0 for responses built here.
	 */
	public RouterResponse( T data, List<KeyValue> headers )
	{
		this.headers = headers;
		this.data = data;
	}
	
	public RouterResponse( T data, List<KeyValue> headers, int code )
	{
		this.headers = headers;
		this.data = data;
		this.code = code;
	}
	
	public List<KeyValue> getHeaders()
	{
		return headers;
	}

	public T getData()
	{
		return data;
	}

	public int getCode()
	{
		return code;
	}
}
