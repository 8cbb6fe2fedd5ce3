/*
 * Holds one gallery entry as four values fixed at construction; there are no setters, so a changed
 * entry needs a new instance.
 */
package com.alranix.citizenchat.models;

/**
 * A picture of the company's about-tab gallery: its number, title, date text and image url.
 */
public class CompanyAboutTabGalleryModel {
    private int id;
    private String title;
    /**
     * The date is kept as text exactly as given, and nothing here parses or checks it.
     */
    private String date;
    private String imageUrl;

    public CompanyAboutTabGalleryModel(int id, String title, String date, String imageUrl) {
        this.id = id;
        this.title = title;
        this.date = date;
        this.imageUrl = imageUrl;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
