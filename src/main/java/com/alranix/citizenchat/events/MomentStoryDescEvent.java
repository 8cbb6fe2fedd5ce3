/*
 * Carries an index plus either a DailyMoment or a CCProject, depending on which constructor is
 * used. Each constructor leaves the other reference null. Readers check which getter returns
 * non-null to tell the two cases apart.
 */
package com.alranix.citizenchat.events;

import com.alranix.citizenchat.models.CCProject;
import com.alranix.citizenchat.models.DailyMoment;

public class MomentStoryDescEvent {
  int index;
  CCProject ccProject;
  DailyMoment dailyMoment;

  public MomentStoryDescEvent(int index, DailyMoment dailyMoment) {
    this.index = index;
    this.dailyMoment = dailyMoment;
  }

  /**
   * Leaves dailyMoment null; for example, new MomentStoryDescEvent(2, project) gives
   * getDailyMoment() null and getCcProject() project.
   */
  public MomentStoryDescEvent(int index, CCProject ccProject) {
    this.index = index;
    this.ccProject = ccProject;
  }

  public int getIndex() {
    return index;
  }

  public DailyMoment getDailyMoment() {
    return dailyMoment;
  }

  public CCProject getCcProject() {
    return ccProject;
  }
}
