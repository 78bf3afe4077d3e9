/*
 * Describes one listed record as eleven private String fields reached only through getters and
 * setters. The declarations are split: approve_memo and log_id come first, and the other nine
 * follow the accessors. Java allows this because the order of fields does not affect which methods
 * can use them. Money, time and status values stay text, so callers must parse them or compare
 * them with equals.
 */
package com.elvavex.android.model;

public class MbtxapplylistDataList {

    private String approve_memo;
    private String log_id;

    public String getApprove_memo() {
        return approve_memo;
    }

    public void setApprove_memo(String approve_memo) {
        this.approve_memo = approve_memo;
    }

    public String getLog_id() {
        return log_id;
    }

    public void setLog_id(String log_id) {
        this.log_id = log_id;
    }

    public String getApply_time() {
        return apply_time;
    }

    public void setApply_time(String apply_time) {
        this.apply_time = apply_time;
    }

    /**
     * Returned as stored text; convert with new BigDecimal before summing, since adding the
     * doubles 0.1 and 0.2 gives 0.30000000000000004.
     */
    public String getApply_money() {
        return apply_money;
    }

    public void setApply_money(String apply_money) {
        this.apply_money = apply_money;
    }

    public String getTx_acc_type() {
        return tx_acc_type;
    }

    public void setTx_acc_type(String tx_acc_type) {
        this.tx_acc_type = tx_acc_type;
    }

    public String getTx_bankname() {
        return tx_bankname;
    }

    public void setTx_bankname(String tx_bankname) {
        this.tx_bankname = tx_bankname;
    }

    public String getTx_account() {
        return tx_account;
    }

    public void setTx_account(String tx_account) {
        this.tx_account = tx_account;
    }

    public String getTx_accname() {
        return tx_accname;
    }

    public void setTx_accname(String tx_accname) {
        this.tx_accname = tx_accname;
    }

    /**
     * status and pay_status are separate fields; nothing here ties one to the other, so each must
     * be checked on its own.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getApply_memo() {
        return apply_memo;
    }

    public void setApply_memo(String apply_memo) {
        this.apply_memo = apply_memo;
    }

    public String getPay_status() {
        return pay_status;
    }

    public void setPay_status(String pay_status) {
        this.pay_status = pay_status;
    }

    private String apply_time;

    private String apply_money;

    private String tx_acc_type;

    private String tx_bankname;

    private String tx_account;

    private String tx_accname;

    private String status;

    private String apply_memo;

    private String pay_status;
}
