/*
 * Key-value triple of OP, ID_SERV and id that LegacyMenuDTO lists as links. The no-argument
 * constructor serves Gson, and id is the only field that can change afterwards.
 */
package br.com.daldadex.sdk.android.core.model;

import com.google.gson.annotations.SerializedName;

public final class MiddlewareKeyValue {
    @SerializedName(value = "OP")
    private String op;
    @SerializedName(value = "ID_SERV")
    private String idServ;
    @SerializedName(value = "id")
    private String id;

    public MiddlewareKeyValue() {
    }

    /**
     * The parameter order is idServ, op, id, which differs from the field order, so callers must
     * pass idServ first.
     */
    public MiddlewareKeyValue(String idServ, String op, String id) {
        this.idServ = idServ;
        this.op = op;
        this.id = id;
    }

    public String getIdServ() {
        return idServ;
    }

    public String getOp() {
        return op;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
