/*
 * Callback contract for a range seek bar: each method receives the bar, an index and a float
 * value, at creation, during a seek, and when a seek starts and stops.
 */
package com.alranix.citizenchat.tiktok.interfaces;

import com.alranix.citizenchat.tiktok.utils.CustomRangeSeekBar;

public interface OnRangeSeekBarChangeListener {
    void onCreate(CustomRangeSeekBar customRangeSeekBar, int index, float value);

    void onSeek(CustomRangeSeekBar customRangeSeekBar, int index, float value);

    void onSeekStart(CustomRangeSeekBar customRangeSeekBar, int index, float value);

    void onSeekStop(CustomRangeSeekBar customRangeSeekBar, int index, float value);
}
