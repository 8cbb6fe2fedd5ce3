/*
 * Models each setting of the recorder's camera panel as a subclass that reads the value from a
 * CameraView, applies a new one and lists the values to offer. getAll needs the CameraOptions of
 * an opened camera, so lists are built only after opening. OptionView then calls getAll, get and
 * toString to fill its spinner and preselect the current value. Private base classes supply getAll
 * for the common shapes: library control enums take the camera's supported set, booleans offer
 * both values, sizes offer layout constants and quarters of the parent, and gestures offer the
 * actions they accept. The concrete options differ mostly in the getter and setter they call.
 */
package com.alranix.citizenchat.tiktok.recordingfilter;

import android.graphics.Color;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Control;
import com.otaliastudios.cameraview.gesture.Gesture;
import com.otaliastudios.cameraview.gesture.GestureAction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * One camera setting of the recorder's control panel: how to read it from the CameraView, set it,
 * and which values the opened camera offers. OptionView shows one of them.
 */
public abstract class Option<T> {

    /**
     * Fixed at construction; OptionView.setOption shows it as the row title.
     */
    private final String name;

    /**
     * Only subclasses build options, and each passes the label it shows.
     */
    protected Option(@NonNull String name) {
        this.name = name;
    }

    @NonNull
    public final String getName() {
        return name;
    }

    /**
     * OptionView preselects this value only when it equals one of getAll's values; otherwise it
     * preselects no entry.
     */
    @NonNull
    public abstract T get(@NonNull CameraView view);

    /**
     * Takes a value offered by getAll. Engine and Preview close and reopen an open camera to apply
     * theirs.
     */
    public abstract void set(@NonNull CameraView view, @NonNull T value);

    /**
     * Needs the opened camera's CameraOptions. The order returned becomes the spinner's order, and
     * the position there indexes this list.
     */
    @NonNull
    public abstract Collection<T> getAll(@NonNull CameraView view, @NonNull CameraOptions options);

    /**
     * The label of a value in the list, e.g. "LONG_TAP" shows as "long tap".
     */
    @NonNull
    public String toString(@NonNull T value) {
        // toLowerCase uses the device's default locale, so letter case follows that locale's
        // rules.
        return String.valueOf(value).replace("_", " ").toLowerCase();
    }

    /**
     * A setting whose values are one of the library's control enums; the camera says which it
     * supports.
     */
    private abstract static class ControlOption<T extends Control> extends Option<T> {
        /**
         * The enum class passed to getSupportedControls, because T itself is erased at run time.
         */
        private final Class<T> type;

        ControlOption(Class<T> type, String name) {
            super(name);
            this.type = type;
        }

        @NonNull
        @Override
        public Collection<T> getAll(@NonNull CameraView view, @NonNull CameraOptions options) {
            // Only the values that the opened camera reports as supported are offered.
            return options.getSupportedControls(type);
        }
    }

    /**
     * Base for on/off settings; subclasses only read and write the view's flag.
     */
    private abstract static class BooleanOption extends Option<Boolean> {
        BooleanOption(String name) {
            super(name);
        }

        @NonNull
        @Override
        public Collection<Boolean> getAll(@NonNull CameraView view, @NonNull CameraOptions options) {
            // Always both values, whatever the camera, with true listed first.
            return Arrays.asList(true, false);
        }
    }

    /**
     * The view's width or height: wrap, fill, or a share of the parent.
     */
    private abstract static class SizeOption extends Option<Integer> {
        SizeOption(String name) {
            super(name);
        }

        /**
         * The parent's width or height in pixels, as each subclass picks. It is read when getAll
         * runs, so it reflects the last layout.
         */
        abstract int parentSize(ViewGroup parent);

        @NonNull
        @Override
        public Collection<Integer> getAll(@NonNull CameraView view, @NonNull CameraOptions options) {
            List<Integer> list = new ArrayList<>();
            // The two layout constants always lead the list, wrap content first.
            list.add(ViewGroup.LayoutParams.WRAP_CONTENT);
            list.add(ViewGroup.LayoutParams.MATCH_PARENT);
            // Without a ViewGroup parent, only the two constants are offered.
            if (view.getParent() instanceof ViewGroup) {
                int size = parentSize((ViewGroup) view.getParent());
                // Adds one, two and three quarters of the parent using integer division: a 1080 px
                // parent gives 270, 540 and 810, and 1001 gives 250, 500 and 750. Before the
                // parent is laid out its size is 0, so 0 px appears three times.
                for (int i = 1; i < 4; i++) {
                    list.add(size * i / 4);
                }
            }
            return list;
        }

        @NonNull
        @Override
        public String toString(@NonNull Integer value) {
            // WRAP_CONTENT and MATCH_PARENT are negative constants, so they are matched before any
            // pixel label; every other value shows in pixels.
            if (value == ViewGroup.LayoutParams.WRAP_CONTENT) return "wrap content";
            if (value == ViewGroup.LayoutParams.MATCH_PARENT) return "match parent";
            return value + " px";
        }
    }

    /**
     * Offers widths based on the parent's width, and reads and writes the width in the view's
     * layout params.
     */
    public static class Width extends SizeOption {
        public Width() {
            super("Width");
        }

        @Override
        int parentSize(ViewGroup parent) {
            return parent.getWidth();
        }

        @NonNull
        @Override
        public Integer get(@NonNull CameraView view) {
            // Reads the layout params directly, so the CameraView must already have them.
            return view.getLayoutParams().width;
        }

        @Override
        public void set(@NonNull CameraView view, @NonNull Integer value) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = value;
            // Editing the params object alone does not trigger a new layout; setLayoutParams
            // applies the new width.
            view.setLayoutParams(params);
        }
    }

    /**
     * Works like Width, but uses the parent's height and the params' height.
     */
    public static class Height extends SizeOption {
        public Height() {
            super("Height");
        }

        @Override
        int parentSize(ViewGroup parent) {
            return parent.getHeight();
        }

        @NonNull
        @Override
        public Integer get(@NonNull CameraView view) {
            return view.getLayoutParams().height;
        }

        @Override
        public void set(@NonNull CameraView view, @NonNull Integer value) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = value;
            view.setLayoutParams(params);
        }
    }

    /**
     * Shares its simple name with the library enum it wraps, so the enum is written with its full
     * package in this class and its siblings.
     */
    public static class Mode extends ControlOption<com.otaliastudios.cameraview.controls.Mode> {
        public Mode() {
            super(com.otaliastudios.cameraview.controls.Mode.class, "Mode");
        }

        @NonNull
        @Override
        public com.otaliastudios.cameraview.controls.Mode get(@NonNull CameraView view) {
            return view.getMode();
        }

        @Override
        public void set(@NonNull CameraView view, @NonNull com.otaliastudios.cameraview.controls.Mode value) {
            view.setMode(value);
        }
    }

    public static class Engine extends ControlOption<com.otaliastudios.cameraview.controls.Engine> {
        public Engine() {
            super(com.otaliastudios.cameraview.controls.Engine.class, "Engine");
        }

        @NonNull
        @Override
        public com.otaliastudios.cameraview.controls.Engine get(@NonNull CameraView view) {
            return view.getEngine();
        }

        /**
         * The engine can only change while the camera is closed, so it is closed and opened again.
         */
        @Override
        public void set(@NonNull CameraView view, @NonNull com.otaliastudios.cameraview.controls.Engine value) {
            boolean opened = view.isOpened();
            if (opened) view.close();
            view.setEngine(value);
            // Only a camera that was open is reopened, so a closed camera stays closed.
            if (opened) view.open();
        }
    }

    public static class Preview extends ControlOption<com.otaliastudios.cameraview.controls.Preview> {
        public Preview() {
            super(com.otaliastudios.cameraview.controls.Preview.class, "Preview Surface");
        }

        @NonNull
        @Override
        public com.otaliastudios.cameraview.controls.Preview get(@NonNull CameraView view) {
            return view.getPreview();
        }

        /**
         * Like the engine, the preview surface changes only while the camera is closed.
         */
        @Override
        public void set(@NonNull CameraView view, @NonNull com.otaliastudios.cameraview.controls.Preview value) {
            boolean opened = view.isOpened();
            if (opened) view.close();
            view.setPreview(value);
            // As with Engine, a camera that was closed is left closed.
            if (opened) view.open();
        }
    }

    public static class Flash extends ControlOption<com.otaliastudios.cameraview.controls.Flash> {
        public Flash() {
            super(com.otaliastudios.cameraview.controls.Flash.class, "Flash");
        }

        @NonNull
        @Override
        public com.otaliastudios.cameraview.controls.Flash get(@NonNull CameraView view) {
            return view.getFlash();
        }

        @Override
        public void set(@NonNull CameraView view, @NonNull com.otaliastudios.cameraview.controls.Flash value) {
            view.setFlash(value);
        }
    }

    public static class WhiteBalance extends ControlOption<com.otaliastudios.cameraview.controls.WhiteBalance> {
        public WhiteBalance() {
            super(com.otaliastudios.cameraview.controls.WhiteBalance.class, "White Balance");
        }

        @NonNull
        @Override
        public com.otaliastudios.cameraview.controls.WhiteBalance get(@NonNull CameraView view) {
            return view.getWhiteBalance();
        }

        @Override
        public void set(@NonNull CameraView view, @NonNull com.otaliastudios.cameraview.controls.WhiteBalance value) {
            view.setWhiteBalance(value);
        }
    }

    public static class Hdr extends ControlOption<com.otaliastudios.cameraview.controls.Hdr> {
        public Hdr() {
            super(com.otaliastudios.cameraview.controls.Hdr.class, "HDR");
        }

        @NonNull
        @Override
        public com.otaliastudios.cameraview.controls.Hdr get(@NonNull CameraView view) {
            return view.getHdr();
        }

        @Override
        public void set(@NonNull CameraView view, @NonNull com.otaliastudios.cameraview.controls.Hdr value) {
            view.setHdr(value);
        }
    }

    public static class PictureMetering extends BooleanOption {
        public PictureMetering() {
            super("Picture Metering");
        }

        @NonNull
        @Override
        public Boolean get(@NonNull CameraView view) {
            return view.getPictureMetering();
        }

        @Override
        public void set(@NonNull CameraView view, @NonNull Boolean value) {
            view.setPictureMetering(value);
        }
    }

    public static class PictureSnapshotMetering extends BooleanOption {
        public PictureSnapshotMetering() {
            super("Picture Snapshot Metering");
        }

        @NonNull
        @Override
        public Boolean get(@NonNull CameraView view) {
            return view.getPictureSnapshotMetering();
        }

        @Override
        public void set(@NonNull CameraView view, @NonNull Boolean value) {
            view.setPictureSnapshotMetering(value);
        }
    }

    public static class PictureFormat extends ControlOption<com.otaliastudios.cameraview.controls.PictureFormat> {
        public PictureFormat() {
            super(com.otaliastudios.cameraview.controls.PictureFormat.class, "Picture Format");
        }

        @NonNull
        @Override
        public com.otaliastudios.cameraview.controls.PictureFormat get(@NonNull CameraView view) {
            return view.getPictureFormat();
        }

        @Override
        public void set(@NonNull CameraView view, @NonNull com.otaliastudios.cameraview.controls.PictureFormat value) {
            view.setPictureFormat(value);
        }
    }

    /**
     * Frames per second, in whole steps between the camera's lowest and highest rate.
     */
    public static class PreviewFrameRate extends Option<Float> {
        public PreviewFrameRate() {
            super("Preview FPS");
        }

        @NonNull
        @Override
        public Float get(@NonNull CameraView view) {
            return view.getPreviewFrameRate();
        }

        @Override
        public void set(@NonNull CameraView view, @NonNull Float value) {
            // Receives either a whole rate or 0, as offered by getAll.
            view.setPreviewFrameRate(value);
        }

        @NonNull
        @Override
        public Collection<Float> getAll(@NonNull CameraView view, @NonNull CameraOptions options) {
            List<Float> list = new ArrayList<>();
            // 0 comes first, and toString labels it auto; the loop then adds whole rates.
            list.add(0f);
            // Starts at the minimum rounded up and steps by 1 while the rate stays within the
            // maximum. A range of 14.5 to 30 gives 15 through 30, sixteen entries after the 0. If
            // the rounded minimum is above the maximum, only 0 is offered.
            for (float fps = (float) Math.ceil(options.getPreviewFrameRateMinValue());
                 fps <= options.getPreviewFrameRateMaxValue(); fps += 1f) {
                list.add(fps);
            }
            return list;
        }

        @NonNull
        @Override
        public String toString(@NonNull Float value) {
            // Other values are rounded to whole numbers, so 29.97 shows as 30.
            return value == 0f ? "auto" : String.valueOf(Math.round(value));
        }
    }

    public static class VideoCodec extends ControlOption<com.otaliastudios.cameraview.controls.VideoCodec> {
        public VideoCodec() {
            super(com.otaliastudios.cameraview.controls.VideoCodec.class, "Video Codec");
        }

        @NonNull
        @Override
        public com.otaliastudios.cameraview.controls.VideoCodec get(@NonNull CameraView view) {
            return view.getVideoCodec();
        }

        @Override
        public void set(@NonNull CameraView view, @NonNull com.otaliastudios.cameraview.controls.VideoCodec value) {
            view.setVideoCodec(value);
        }
    }

    public static class Audio extends ControlOption<com.otaliastudios.cameraview.controls.Audio> {
        public Audio() {
            super(com.otaliastudios.cameraview.controls.Audio.class, "Audio");
        }

        @NonNull
        @Override
        public com.otaliastudios.cameraview.controls.Audio get(@NonNull CameraView view) {
            return view.getAudio();
        }

        @Override
        public void set(@NonNull CameraView view, @NonNull com.otaliastudios.cameraview.controls.Audio value) {
            view.setAudio(value);
        }
    }

    public static class AudioCodec extends ControlOption<com.otaliastudios.cameraview.controls.AudioCodec> {
        public AudioCodec() {
            super(com.otaliastudios.cameraview.controls.AudioCodec.class, "Audio Codec");
        }

        @NonNull
        @Override
        public com.otaliastudios.cameraview.controls.AudioCodec get(@NonNull CameraView view) {
            return view.getAudioCodec();
        }

        @Override
        public void set(@NonNull CameraView view, @NonNull com.otaliastudios.cameraview.controls.AudioCodec value) {
            view.setAudioCodec(value);
        }
    }

    /**
     * What a gesture on the preview does; only actions the gesture can take and the camera
     * supports are offered.
     */
    private abstract static class GestureOption extends Option<GestureAction> {
        /**
         * Fixed per subclass; every get, set and getAll goes through this one gesture.
         */
        private final Gesture gesture;

        GestureOption(Gesture gesture, String name) {
            super(name);
            this.gesture = gesture;
        }

        @NonNull
        @Override
        public GestureAction get(@NonNull CameraView view) {
            // Reads the action currently mapped to the gesture.
            return view.getGestureAction(gesture);
        }

        @Override
        public void set(@NonNull CameraView view, @NonNull GestureAction value) {
            view.mapGesture(gesture, value);
        }

        @NonNull
        @Override
        public Collection<GestureAction> getAll(@NonNull CameraView view, @NonNull CameraOptions options) {
            List<GestureAction> list = new ArrayList<>();
            // Walks GestureAction in declaration order, so the list keeps that order. An action
            // that passes only one of the two tests is left out.
            for (GestureAction action : GestureAction.values()) {
                if (gesture.isAssignableTo(action) && options.supports(action)) {
                    list.add(action);
                }
            }
            return list;
        }
    }

    /**
     * Pinch, the two scrolls, tap and long tap differ only in the Gesture and the label they pass.
     */
    public static class Pinch extends GestureOption {
        public Pinch() {
            super(Gesture.PINCH, "Pinch");
        }
    }

    public static class HorizontalScroll extends GestureOption {
        public HorizontalScroll() {
            super(Gesture.SCROLL_HORIZONTAL, "Horizontal Scroll");
        }
    }

    public static class VerticalScroll extends GestureOption {
        public VerticalScroll() {
            super(Gesture.SCROLL_VERTICAL, "Vertical Scroll");
        }
    }

    public static class Tap extends GestureOption {
        public Tap() {
            super(Gesture.TAP, "Tap");
        }
    }

    public static class LongTap extends GestureOption {
        public LongTap() {
            super(Gesture.LONG_TAP, "Long Tap");
        }
    }

    /**
     * The format is a raw int code, so the inherited toString shows it as a number.
     */
    public static class FrameProcessingFormat extends Option<Integer> {
        public FrameProcessingFormat() {
            super("Frame Processing Format");
        }

        @NonNull
        @Override
        public Integer get(@NonNull CameraView view) {
            return view.getFrameProcessingFormat();
        }

        @Override
        public void set(@NonNull CameraView view, @NonNull Integer value) {
            // Passes the code straight through to the view.
            view.setFrameProcessingFormat(value);
        }

        @NonNull
        @Override
        public Collection<Integer> getAll(@NonNull CameraView view, @NonNull CameraOptions options) {
            // Exactly the formats the camera reports; unlike the frame rate, no auto entry is
            // added.
            return options.getSupportedFrameProcessingFormats();
        }
    }

    public static class Grid extends ControlOption<com.otaliastudios.cameraview.controls.Grid> {
        public Grid() {
            super(com.otaliastudios.cameraview.controls.Grid.class, "Grid Lines");
        }

        @NonNull
        @Override
        public com.otaliastudios.cameraview.controls.Grid get(@NonNull CameraView view) {
            return view.getGrid();
        }

        @Override
        public void set(@NonNull CameraView view, @NonNull com.otaliastudios.cameraview.controls.Grid value) {
            view.setGrid(value);
        }
    }

    public static class GridColor extends Option<Integer> {
        /**
         * Index-aligned with NAMES: the name at position i labels the colour at position i, so the
         * two lists must change together.
         */
        private static final List<Integer> COLORS = Arrays.asList(
                Color.argb(160, 255, 255, 255), Color.WHITE, Color.BLACK, Color.YELLOW);
        private static final List<String> NAMES = Arrays.asList("default", "white", "black", "yellow");

        public GridColor() {
            super("Grid Color");
        }

        @NonNull
        @Override
        public Integer get(@NonNull CameraView view) {
            return view.getGridColor();
        }

        @Override
        public void set(@NonNull CameraView view, @NonNull Integer value) {
            view.setGridColor(value);
        }

        @NonNull
        @Override
        public Collection<Integer> getAll(@NonNull CameraView view, @NonNull CameraOptions options) {
            // The same fixed list for every camera; the camera is not asked.
            return COLORS;
        }

        @NonNull
        @Override
        public String toString(@NonNull Integer value) {
            // indexOf compares with Integer.equals, so only exact ARGB matches get a name. Any
            // other colour, for example Color.RED, shows in hex as ffff0000.
            int index = COLORS.indexOf(value);
            return index >= 0 ? NAMES.get(index) : Integer.toHexString(value);
        }
    }

    public static class UseDeviceOrientation extends BooleanOption {
        public UseDeviceOrientation() {
            super("Use Device Orientation");
        }

        @NonNull
        @Override
        public Boolean get(@NonNull CameraView view) {
            return view.getUseDeviceOrientation();
        }

        @Override
        public void set(@NonNull CameraView view, @NonNull Boolean value) {
            view.setUseDeviceOrientation(value);
        }
    }
}
