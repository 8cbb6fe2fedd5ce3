/*
 * Describes one selectable feature by name, tag, ID, selection flag and an int drawable resource
 * ID, all set through the constructor and changeable afterwards through setters.
 */
package com.alranix.citizenchat.models;

public class CCFeature implements Comparable {

    private String featureName;
    private String featurTag;
    private String featureID;
    private boolean isSelected;
    private int drawableID;

    public CCFeature(String featureName, String featurTag, String featureID, boolean isSelected, int drawableID) {
        this.featureName = featureName;
        this.featurTag = featurTag;
        this.featureID = featureID;
        this.isSelected = isSelected;
        this.drawableID = drawableID;
    }

    public String getFeatureName() {
        return featureName;
    }

    public void setFeatureName(String featureName) {
        this.featureName = featureName;
    }

    public String getFeaturTag() {
        return featurTag;
    }

    public void setFeaturTag(String featurTag) {
        this.featurTag = featurTag;
    }

    public String getFeatureID() {
        return featureID;
    }

    public void setFeatureID(String featureID) {
        this.featureID = featureID;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getDrawableID() {
        return drawableID;
    }

    public void setDrawableID(int drawableID) {
        this.drawableID = drawableID;
    }

    @Override
    public int compareTo(Object o) {
        CCFeature feature=(CCFeature) o;
        // Returns 0 only when both featureName and the selection flag match, and 1 otherwise,
        // never a negative value; a feature "A" unselected compared with "A" selected gives 1. A
        // null featureName on the argument throws NullPointerException.
        if(feature.getFeatureName().equals(getFeatureName())&&feature.isSelected()==isSelected)
            return 0;
        else
            return 1;
    }
}
