/*
 * A RequestDTO with two extra fields, op and routerMicroservice, whose copy method pushes this
 * request's data into another RequestDTO.
 */
package br.com.daldadex.sdk.android.core.model;

import com.google.gson.annotations.SerializedName;

public final class WebViewRequestDTO extends RequestDTO {

    @SerializedName(value="op")
    private String op;

    @SerializedName(value="routerMicroservice")
    private boolean routerMicroservice;

    public String getOp() {
        return op;
    }

    public void setOp(String op) {
        this.op = op;
    }

    @Override
    public void setMethod(String method) {
        super.setMethod(method);
    }

    public boolean isRouterMicroservice() {
        return routerMicroservice;
    }

    public void setRouterMicroservice(boolean routerMicroservice) {
        this.routerMicroservice = routerMicroservice;
    }

    /**
     * Copies from this object into the argument, not the reverse: body and method are set,
     * headers, path and query go through addAll calls, and op and routerMicroservice are not
     * copied.
     */
    public void copy(RequestDTO requestDTO) {
        requestDTO.setBody(this.getBody());
        requestDTO.addAllHeader(this.getHeader());
        requestDTO.addAllPath(this.getPath());
        requestDTO.addAllQuery(this.getQuery());
        requestDTO.setMethod(this.getMethod());
    }
}
