/*
 * Holds three values, cur_adv, tx_adv and freez_adv, as private strings; freez_adv is declared
 * last but behaves like the others. Nothing here relates the three, so callers must compute any
 * total.
 */
package com.elvavex.android.model;

public class RedPackageData {
    private String cur_adv;
    private String tx_adv;

    public String getCur_adv() {
        return cur_adv;
    }

    public void setCur_adv(String cur_adv) {
        this.cur_adv = cur_adv;
    }

    public String getTx_adv() {
        return tx_adv;
    }

    public void setTx_adv(String tx_adv) {
        this.tx_adv = tx_adv;
    }

    public String getFreez_adv() {
        return freez_adv;
    }

    public void setFreez_adv(String freez_adv) {
        this.freez_adv = freez_adv;
    }

    private String freez_adv;
}
