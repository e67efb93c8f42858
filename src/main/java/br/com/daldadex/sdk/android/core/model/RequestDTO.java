/*
 * Describes an outgoing call as a method name, header, path and query key-value lists, and an
 * optional body, serialized under those keys. The single add methods return this so calls can
 * chain. For example, new RequestDTO(m).addPath("id", "1").addQuery("page", "2") leaves one entry
 * in path and one in query. The addAll variants append whole lists but return nothing.
 */
package br.com.daldadex.sdk.android.core.model;

import br.com.daldadex.sdk.android.core.endpoint.http.CallMethod;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RequestDTO {
    /**
     * The lists are final and start empty, so they are never null. Repeated keys are appended in
     * call order rather than replaced.
     */
    @SerializedName(value="header") private final List<KeyValue> header = new ArrayList<>();
    @SerializedName(value="path") private final List<KeyValue> path = new ArrayList<>();
    @SerializedName(value="query") private final List<KeyValue> query = new ArrayList<>();
    @SerializedName(value = "method") private String method;
    @SerializedName(value="body") private Object body;

    public RequestDTO() {}

    public RequestDTO(CallMethod method) {
        // Stores the enum constant's name, so a null method throws NullPointerException here; the
        // no-argument constructor leaves method null.
        this.method = method.name();
    }

    public RequestDTO addPath(String key, String value) {
        path.add(new KeyValue(key, value));
        return this;
    }

    public RequestDTO addQuery(String key, String value) {
        query.add(new KeyValue(key, value));
        return this;
    }

    public RequestDTO addHeader(String key, String value) {
        header.add(new KeyValue(key, value));
        return this;
    }

    /**
     * The getters hand back the live lists, so changes made through them alter this request.
     */
    public List<KeyValue> getQuery() {
        return query;
    }

    public List<KeyValue> getPath() {
        return path;
    }

    public List<KeyValue> getHeader() {
        return header;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public Object getBody() {
        return body;
    }

    public void setBody(Object body) {
        this.body = body;
    }

    /**
     * A null list makes addAll throw NullPointerException.
     */
    public void addAllQuery(List<KeyValue> queryList) {
        query.addAll(queryList);
    }

    public void addAllPath(List<KeyValue> pathList) {
        path.addAll(pathList);
    }

    public void addAllHeader(List<KeyValue> headerList) {
        header.addAll(headerList);
    }
}
