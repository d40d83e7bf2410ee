/*
 * Holder for one string, set by the constructor and returned by getDisplayId.
 */
package com.example.maphouseapp.models;

/**
 * One template image: its file name inside the template folder, or a full URL.
 */
public class TemplateModel {

    String displayId;

    public TemplateModel(String displayId) {
        this.displayId = displayId;
    }

    public String getDisplayId() {
        return displayId;
    }
}
