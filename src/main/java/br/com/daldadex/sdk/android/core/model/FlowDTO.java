/*
 * Serializable target and op pair that ResponseDTO lists under flow. The no-argument constructor
 * lets Gson build it, and neither field can change after construction.
 */
package br.com.daldadex.sdk.android.core.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class FlowDTO implements Serializable {

    @SerializedName(value = "target")
    private String target;
    @SerializedName(value = "op")
    private String op;

    public FlowDTO() {
    }

    public FlowDTO(String target, String op) {
        this.target = target;
        this.op = op;
    }

    /**
     * Sets op equal to target; new FlowDTO("home") gives both fields "home".
     */
    public FlowDTO(String target) {
        this.target = this.op = target;
    }

    public String getTarget() {
        return target;
    }

    public String getOp() {
        return op;
    }
}
