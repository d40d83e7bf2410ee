/*
 * Callback through which a crop option reports its option id and list position.
 */
package com.example.maphouseapp.activities;

public interface OnClickedCrop {
    void itemId(int id, int position);
}
