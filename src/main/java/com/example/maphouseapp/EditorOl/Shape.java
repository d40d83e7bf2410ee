/*
 * A mutable record for one item in the editor. It holds a type and sub-type, a list of points,
 * style values (fill, border colour and width, corner size), an image id and furniture colour, a
 * layer index, rotation, size factor and a selection flag. There is no logic beyond getters and
 * setters; the three constructors fill different subsets and leave every other field at 0, false
 * or null.
 */
package com.example.maphouseapp.EditorOl;

import android.content.Context;
import android.graphics.Point;

import java.util.ArrayList;

public class Shape {
    /**
     * These three fields are public, so they can be changed directly as well as through their
     * setters.
     */
    public int type;
    public int sizeFactor;
    public int rotation;

    /**
     * Stored and returned as the same list object, never copied, so a caller that edits the list
     * returned by getPointsArrayList changes this shape.
     */
    ArrayList<Point> pointArrayList;
    boolean selected;
    Context context;

    int fillColor;
    int borderColor;
    int cornerSize;
    int borderWidth;

    int imgID;
    int id;
    int layerIndex;
    int furnitureColor;
    int subType;

    /**
     * Sets only the context. The point list stays null until setPointsArrayList is called.
     */
    public Shape(Context context) {
        this.context = context;
    }

    /**
     * The style fields stay 0; as an Android colour int, 0 means fully transparent for both
     * fillColor and borderColor.
     */
    public Shape(Context context, int id, int layerIndex, int type,
                 ArrayList<Point> pointArrayList) {
        this.context = context;
        this.id = id;
        this.type = type;
        this.pointArrayList = pointArrayList;
        this.layerIndex = layerIndex;
    }

    /**
     * The same as the five-argument constructor, but it also records an image id and a furniture
     * colour.
     */
    public Shape(Context context, int id, int layerIndex, int type,
                 ArrayList<Point> pointArrayList, int imgID, int furnitureColor) {
        this.context = context;
        this.id = id;
        this.type = type;
        this.pointArrayList = pointArrayList;
        this.layerIndex = layerIndex;
        this.imgID = imgID;
        this.furnitureColor = furnitureColor;
    }

    public int getBorderColor() {
        return borderColor;
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public Context getContext() {
        return this.context;
    }

    public int getCornerSize() {
        return cornerSize;
    }

    public int getFillColor() {
        return fillColor;
    }

    public int getFurnitureColor() {
        return furnitureColor;
    }

    public int getId() {
        return id;
    }

    public int getImgID() {
        return imgID;
    }

    public int getLayerIndex() {
        return layerIndex;
    }

    public ArrayList<Point> getPointsArrayList() {
        return pointArrayList;
    }

    public int getRotation() {
        return rotation;
    }

    public int getSizeFactor() {
        return this.sizeFactor;
    }

    public int getSubType() {
        return subType;
    }

    public int getType() {
        return type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setCornerSize(int cornerSize) {
        this.cornerSize = cornerSize;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    public void setFurnitureColor(int furnitureColor) {
        this.furnitureColor = furnitureColor;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgID(int imgID) {
        this.imgID = imgID;
    }

    public void setLayerIndex(int layerIndex) {
        this.layerIndex = layerIndex;
    }

    public void setPointsArrayList(ArrayList<Point> pointArrayList) {
        this.pointArrayList = pointArrayList;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSizeFactor(int sizeFactor) {
        this.sizeFactor = sizeFactor;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public void setType(int type) {
        this.type = type;
    }
}
