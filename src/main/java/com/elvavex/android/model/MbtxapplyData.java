/*
 * Carries two coin amounts as text, cur_mbcoin and m2a_mbcoin, each a public field with accessors;
 * parse them before doing arithmetic.
 */
package com.elvavex.android.model;

public class MbtxapplyData {

    public String cur_mbcoin;

    public String getCur_mbcoin() {
        return cur_mbcoin;
    }

    public void setCur_mbcoin(String cur_mbcoin) {
        this.cur_mbcoin = cur_mbcoin;
    }

    public String m2a_mbcoin;

    public String getM2a_mbcoin() {
        return m2a_mbcoin;
    }

    public void setM2a_mbcoin(String m2a_mbcoin) {
        this.m2a_mbcoin = m2a_mbcoin;
    }
}
