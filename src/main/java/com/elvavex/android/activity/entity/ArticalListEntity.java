/*
 * Parses the article list answer, keeping only article_id for each entry under data.list. Anyone
 * reading the first id must check that data and list are set and that the list is not empty before
 * indexing it.
 */
package com.elvavex.android.activity.entity;

import java.util.List;

/**
 * Article list (content/artlist); HomeActivity reads the first article_id.
 */
public class ArticalListEntity {
    private String result;
    private String msg;
    private DataBean data;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * Kept as a string, so the id is passed on exactly as the server sent it.
             */
            private String article_id;

            public String getArticle_id() {
                return article_id;
            }

            public void setArticle_id(String article_id) {
                this.article_id = article_id;
            }
        }
    }
}
