/*
 * Carries one news article's text fields and links, and makes url its identity: equals, hashCode
 * and compareTo all read only that field, so lists and hash sets treat two articles with the same
 * url as one item whatever their title or content.
 */
package com.alranix.citizenchat.models;

/**
 * A news article as the news feed sends it.
 */
public class NewsFeed implements Comparable {
    private String title;
    private String description;
    private String content;
    private String author;
    private String url;
    private String urlToImage;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrlToImage() {
        return urlToImage;
    }

    public void setUrlToImage(String urlToImage) {
        this.urlToImage = urlToImage;
    }

    /**
     * Two items are equal when their url values match.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NewsFeed))
            return false;
        NewsFeed other = (NewsFeed) o;
        // A null url never matches, so such an article equals nothing, itself included; the other
        // side's url may be null without a throw, and instanceof turns away null and other types.
        return url != null && url.equals(other.url);
    }

    @Override
    public int hashCode() {
        // Articles with a null url hash to 0; equal articles share their url's String hash, as
        // equals needs.
        return url != null ? url.hashCode() : 0;
    }

    /**
     * 0 when the two items are equal, otherwise 1; there is no ordering.
     */
    @Override
    public int compareTo(Object o) {
        return equals(o) ? 0 : 1;
    }

}
