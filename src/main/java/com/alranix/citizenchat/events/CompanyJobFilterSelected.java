/*
 * Pairs an int index with a filterType string, both set only by the constructor. The fields have
 * package visibility, so same-package code can also alter them directly.
 */
package com.alranix.citizenchat.events;

public class CompanyJobFilterSelected {
  int index;
  String filterType;

  public CompanyJobFilterSelected(int index, String filterType) {
    this.index = index;
    this.filterType = filterType;
  }

  public int getIndex() {
    return index;
  }

  public String getFilterType() {
    return filterType;
  }
}
