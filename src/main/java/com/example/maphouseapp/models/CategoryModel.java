/*
 * Plain holder for one template folder's summary: the constructor sets id, subcategoryId, count
 * and displayId in that order without checks, and there are no setters.
 */
package com.example.maphouseapp.models;

/**
 * One template folder: id is the root folder in assets, subcategoryId the sub-folder's name,
 * count its number of images and displayId the file name of its first image.
 */
public class CategoryModel {

    String id;
    String subcategoryId;
    int count;
    String displayId;

    public CategoryModel(String id, String subcategoryId, int count, String displayId) {
        this.id = id;
        this.subcategoryId = subcategoryId;
        this.count = count;
        this.displayId = displayId;
    }

    public String getId() {
        return id;
    }

    public String getSubcategoryId() {
        return subcategoryId;
    }

    public int getCount() {
        return count;
    }

    public String getDisplayId() {
        return displayId;
    }
}
