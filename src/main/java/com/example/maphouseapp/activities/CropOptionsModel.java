/*
 * Plain bean for one crop preset, filled through its setters. isSelected marks the chosen row and
 * has only a setter here.
 */
package com.example.maphouseapp.activities;

/**
 * One crop preset of res/raw/crop_ratio_data.json: id selects the crop mode, title and icon (a file
 * in assets/crop/) label its row, width and height (pixels, 0 = the layout's own) size its card.
 */
public class CropOptionsModel {

    int id;
    String id_name;
    String title;
    String icon;
    int height;
    int width;
    boolean isSelected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setId_name(String id_name) {
        this.id_name = id_name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
