/*
 * Holds one entry of the article list: an id, a title and a publish time, all strings.
 */
package com.elvavex.android.model;

/**
 * One article of content/artlist.
 */
public class MessageDataList {
    private String article_id;
    private String title;
    /**
     * Kept as received, not parsed into a date, so sorting by it needs parsing first.
     */
    private String pubtime;

    public String getArticle_id() {
        return article_id;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPubtime() {
        return pubtime;
    }

    public void setPubtime(String pubtime) {
        this.pubtime = pubtime;
    }
}
