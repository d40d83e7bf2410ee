/*
 * Plain holder for an editor option's title and icon string, both set by the constructor and read
 * through getters.
 */
package com.example.maphouseapp.models;

/**
 * One editor option: its title and its icon, a drawable resource id kept as a decimal string.
 */
public class EditOptionModel {

    String title;
    String iconPath;

    public EditOptionModel(String title, String iconPath) {
        this.title = title;
        this.iconPath = iconPath;
    }

    public String getTitle() {
        return title;
    }

    public String getIconPath() {
        return iconPath;
    }
}
