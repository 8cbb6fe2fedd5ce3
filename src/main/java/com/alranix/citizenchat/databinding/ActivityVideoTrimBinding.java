/*
 * Abstract data-binding class for the activity_video_trim layout that exposes the layout's
 * VideoTrimmerView as a final field. Each inflate overload without a component argument forwards
 * to its deprecated twin with DataBindingUtil.getDefaultComponent(), and those twins pass
 * R.layout.activity_video_trim to ViewDataBinding.inflateInternal. The bind overloads follow the
 * same route into the library's bind. ActivityVideoTrimBindingImpl extends this class and supplies
 * the bound view to the constructor.
 */
package com.alranix.citizenchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.tiktok.androidvideotrimmer.widget.VideoTrimmerView;

public abstract class ActivityVideoTrimBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and never reassigned; callers reach the trimmer widget
   * through this field.
   */
  @NonNull
  public final VideoTrimmerView trimmerView;

  /**
   * The local field count goes straight to ViewDataBinding; the Impl subclass passes 0 because it
   * observes no fields.
   */
  protected ActivityVideoTrimBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VideoTrimmerView trimmerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.trimmerView = trimmerView;
  }

  @NonNull
  public static ActivityVideoTrimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component defaults to the library's global one, so callers without a custom component
    // use this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_video_trim, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityVideoTrimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot flags pass through unchanged, and the explicit type argument types
    // the result of inflateInternal.
    return ViewDataBinding.<ActivityVideoTrimBinding>inflateInternal(inflater, R.layout.activity_video_trim, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoTrimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_video_trim, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityVideoTrimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates with a null root and attachToRoot false, so the returned root view is
    // detached until the caller adds it.
    return ViewDataBinding.<ActivityVideoTrimBinding>inflateInternal(inflater, R.layout.activity_video_trim, null, false, component);
  }

  public static ActivityVideoTrimBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityVideoTrimBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind(Object, View, int) returns the general binding
    // type for this layout id.
    return (ActivityVideoTrimBinding)bind(component, view, R.layout.activity_video_trim);
  }
}
