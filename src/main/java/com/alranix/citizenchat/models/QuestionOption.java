/*
 * Holds one answer option's id and text plus whether the user picked it.
 */
package com.alranix.citizenchat.models;

/**
 * One answer option of a health question.
 */
public class QuestionOption {
    private String optionID;
    private String optionValue;
    /**
     * selected starts false and changes only through setSelected; nothing here unsets other
     * options, so keeping a single choice is up to the caller.
     */
    private boolean selected;

    public String getOptionID() {
        return optionID;
    }

    public void setOptionID(String optionID) {
        this.optionID = optionID;
    }

    public String getOptionValue() {
        return optionValue;
    }

    public void setOptionValue(String optionValue) {
        this.optionValue = optionValue;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
