/*
 * Holds one article's title and body as two strings.
 */
package com.elvavex.android.model;

/**
 * One article's title and HTML content (content/artinfo).
 */
public class MessageDetailsDataInfo {
    private String title;
    /**
     * Being markup, content needs rendering such as Html.fromHtml or a WebView rather than plain
     * setText.
     */
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
