/*
 * Holds one article whose body sits three levels down at data.info.content; callers check result,
 * then walk getData().getInfo().getContent(), where each step can be null.
 */
package com.elvavex.android.activity.entity;

/**
 * One article (content/artinfo); HomeActivity shows data.info.content in a dialog.
 */
public class HomeArticalEntity {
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

    public static class DataBean {
        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public static class InfoBean {
            /**
             * content is passed on as stored, so any markup it holds is left for the view that
             * shows it.
             */
            private String content;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
