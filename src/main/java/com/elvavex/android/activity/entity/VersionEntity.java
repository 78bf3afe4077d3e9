/*
 * Plain holder for a version check answer: a result string plus one nested DataBean, with getters
 * and setters only and no parsing or checks of its own.
 */
package com.elvavex.android.activity.entity;

/**
 * Latest app version; popstatus "yes" asks the home screen to show the update dialog.
 */
public class VersionEntity {
    private String result;
    private DataBean data;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Carries ver, info and popstatus as raw strings. Nothing here compares versions, so a caller
     * must allow for data being null and for any field being null while unset.
     */
    public static class DataBean {
        private String ver;
        private String info;
        private String popstatus;

        public String getVer() {
            return ver;
        }

        public void setVer(String ver) {
            this.ver = ver;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public String getPopstatus() {
            return popstatus;
        }

        public void setPopstatus(String popstatus) {
            this.popstatus = popstatus;
        }
    }
}
