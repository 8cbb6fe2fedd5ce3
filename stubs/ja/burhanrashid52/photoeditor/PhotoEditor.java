// Stand-in for PhotoEditor 1.1 (ja.burhanrashid52:photoeditor), which no registry here serves: adds draggable (and, if enabled, pinch-scalable) text views over the photo and applies colour filters to it.
package ja.burhanrashid52.photoeditor;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class PhotoEditor {
    private final Context context;
    private final PhotoEditorView parentView;
    private final boolean pinchTextScalable;
    private final List<View> addedViews = new ArrayList<>();
    private OnPhotoEditorListener listener;

    private PhotoEditor(Builder builder) {
        context = builder.context;
        parentView = builder.parentView;
        pinchTextScalable = builder.pinchTextScalable;
    }

    public void setOnPhotoEditorListener(OnPhotoEditorListener listener) {
        this.listener = listener;
    }

    public void addText(String text, int colorCodeTextView) {
        // A bare TextView is added here; the library wraps each text in a frame with a close
        // button that removes it and reports onRemoveViewListener, which this stub never calls.
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(colorCodeTextView);
        textView.setTextSize(24);
        textView.setOnTouchListener(new TextTouchListener());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        parentView.addView(textView, params);
        addedViews.add(textView);
        if (listener != null) listener.onAddViewListener(ViewType.TEXT, addedViews.size());
    }

    public void editText(View view, String inputText, int colorCode) {
        if (view instanceof TextView && addedViews.contains(view)) {
            ((TextView) view).setText(inputText);
            ((TextView) view).setTextColor(colorCode);
        }
    }

    public void setFilterEffect(PhotoFilter filter) {
        ColorMatrix matrix = new ColorMatrix();
        // Only BRIGHTNESS changes the photo here, as a 1.3 colour scale on the ImageView; the
        // library renders its many filters through an OpenGL effect view.
        if (filter == PhotoFilter.BRIGHTNESS) {
            matrix.setScale(1.3f, 1.3f, 1.3f, 1f);
        }
        parentView.getSource().setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    /** Drags the text; a tap without moving asks the listener to edit it; two fingers scale it when enabled. */
    private class TextTouchListener implements View.OnTouchListener {
        private final ScaleGestureDetector scaleDetector = new ScaleGestureDetector(context,
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        View view = target;
                        // Two fingers only scale the text here, within the same 0.5 to 10 bounds
                        // the library uses, while the library's multi-touch listener also rotates
                        // it.
                        float scale = Math.max(0.5f, Math.min(10f, view.getScaleX() * detector.getScaleFactor()));
                        view.setScaleX(scale);
                        view.setScaleY(scale);
                        return true;
                    }
                });
        private View target;
        private float downX;
        private float downY;
        private boolean moved;

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            target = view;
            if (pinchTextScalable) scaleDetector.onTouchEvent(event);
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX() - view.getTranslationX();
                    downY = event.getRawY() - view.getTranslationY();
                    moved = false;
                    if (listener != null) listener.onStartViewChangeListener(ViewType.TEXT);
                    return true;
                case MotionEvent.ACTION_MOVE:
                    if (event.getPointerCount() == 1) {
                        float x = event.getRawX() - downX;
                        float y = event.getRawY() - downY;
                        int slop = ViewConfiguration.get(context).getScaledTouchSlop();
                        if (moved || Math.abs(x - view.getTranslationX()) > slop || Math.abs(y - view.getTranslationY()) > slop) {
                            moved = true;
                            view.setTranslationX(x);
                            view.setTranslationY(y);
                        }
                    } else {
                        moved = true;
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    if (listener != null) {
                        listener.onStopViewChangeListener(ViewType.TEXT);
                        if (!moved) {
                            TextView textView = (TextView) view;
                            listener.onEditTextChangeListener(view, textView.getText().toString(), textView.getCurrentTextColor());
                        }
                    }
                    return true;
                default:
                    return false;
            }
        }
    }

    public static class Builder {
        private final Context context;
        private final PhotoEditorView parentView;
        private boolean pinchTextScalable = true;

        public Builder(Context context, PhotoEditorView photoEditorView) {
            this.context = context;
            this.parentView = photoEditorView;
        }

        public Builder setPinchTextScalable(boolean pinchTextScalable) {
            this.pinchTextScalable = pinchTextScalable;
            return this;
        }

        public PhotoEditor build() {
            return new PhotoEditor(this);
        }
    }
}
