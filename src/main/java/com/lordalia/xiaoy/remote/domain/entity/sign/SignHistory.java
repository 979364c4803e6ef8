/*
 * Two-string sign record, not Serializable unlike most entities here; only signStatu has a setter,
 * so no member of the class writes date.
 */
package com.lordalia.xiaoy.remote.domain.entity.sign;

public class SignHistory {
    private String date;
    private String signStatu;

    public String getDate() {
        return date;
    }

    public String getSignStatu() {
        return signStatu;
    }

    public void setSignStatu(String signStatu) {
        this.signStatu = signStatu;
    }
}
