/*
 * Holds a reward item and the user's point balances: image URL, item ID, name, description, point
 * value, redeem status, page number, a list of item IDs and point totals. Every field has a plain
 * getter and setter, and compareTo is the only method with logic.
 */
package com.alranix.citizenchat.models;

import java.util.ArrayList;

public class Rewards {
    private String itemurl;
    private String userID;
    private String itemID;
    private String itemName;
    private String itemDesc;
    private int itemPointsValue;
    private String redeemStatus;
    private int pageNumber;
    /**
     * Null until setItemIdList is called; the getter returns the stored list reference itself.
     */
    private ArrayList<String>itemIdList;
    /**
     * Boxed Long, so points and availablePoints read as null when never set, while the int point
     * fields read 0.
     */
    private Long points;
    private Long availablePoints;
    private int itemTotpnt;
    private int userBalPnt;


    /**
     * Returns 0 when the argument's user ID equals this userID and 1 otherwise, never a negative
     * value. The argument must be a Citizen with a non-null user ID, or the cast or the equals
     * call throws. The class implements no interface, so this method is not an override.
     */
    public int compareTo(Object obj) {
        Citizen otherClassObj=(Citizen)obj;
        if(otherClassObj.getUserID().equals(userID)) return 0;
        return 1;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    public String getItemID() {
        return itemID;
    }

    public void setItemID(String itemID) {
        this.itemID = itemID;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public int getItemPointsValue() {
        return itemPointsValue;
    }

    public void setItemPointsValue(int itemPointsValue) {
        this.itemPointsValue = itemPointsValue;
    }

    public String getItemurl() {
        return itemurl;
    }

    public void setItemurl(String itemurl) {
        this.itemurl = itemurl;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public String getRedeemStatus() {
        return redeemStatus;
    }

    public void setRedeemStatus(String redeemStatus) {
        this.redeemStatus = redeemStatus;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public ArrayList<String> getItemIdList() {
        return itemIdList;
    }

    public void setItemIdList(ArrayList<String> itemIdList) {
        this.itemIdList = itemIdList;
    }

    public Long getPoints() {
        return points;
    }

    public void setPoints(Long points) {
        this.points = points;
    }

    public int getItemTotpnt() {
        return itemTotpnt;
    }

    public void setItemTotpnt(int itemTotpnt) {
        this.itemTotpnt = itemTotpnt;
    }

    public int getUserBalPnt() {
        return userBalPnt;
    }

    public void setUserBalPnt(int userBalPnt) {
        this.userBalPnt = userBalPnt;
    }

    public Long getAvailablePoints() {
        return availablePoints;
    }

    public void setAvailablePoints(Long availablePoints) {
        this.availablePoints = availablePoints;
    }
}
