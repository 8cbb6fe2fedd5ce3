/*
 * Pairs two ints, an index and a filterType, set only by the constructor and exposed through
 * getters.
 */
package com.alranix.citizenchat.events;

public class JobFilterSelected {
  int index;
  int filterType;

  public JobFilterSelected(int index, int filterType) {
    this.index = index;
    this.filterType = filterType;
  }

  public int getIndex() {
    return index;
  }

  public int getFilterType() {
    return filterType;
  }
}
