/*
 * Single-method callback that receives one int position.
 */
package com.example.maphouseapp.models;

public interface OnRvItemClickedInterface {
    void onItemClicked(int position);
}
