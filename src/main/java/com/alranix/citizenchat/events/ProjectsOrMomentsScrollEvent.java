/*
 * Carries one value of the nested two-constant SCROLL enum, set by the constructor and changeable
 * through setScrollType.
 */
package com.alranix.citizenchat.events;

public class ProjectsOrMomentsScrollEvent {
  public enum SCROLL {
    SCROLL_UP,
    SCROLL_DOWN
  }

  /**
   * The SCROLL_UP default is always replaced by the constructor argument, so passing null leaves
   * the field null.
   */
  private SCROLL scrollType = SCROLL.SCROLL_UP;

  public ProjectsOrMomentsScrollEvent(SCROLL scrollType) {
    this.scrollType = scrollType;
  }

  public SCROLL getScrollType() {
    return scrollType;
  }

  public void setScrollType(SCROLL scrollType) {
    this.scrollType = scrollType;
  }
}
