/*
 * Hosts a screen of buttons that all edit one shared video,
 * MasterProcessorFragment.masterVideoFile, in one of two ways. Some buttons show a progress dialog
 * and hand the file to VideoEditor with a numeric type and an output path from Utils. The result
 * comes back through the FFMpegCallback methods, where onSuccess closes the dialog and usually
 * makes the output the new master file, so the next edit starts from it. Other buttons rebuild a
 * video frame by frame: a worker thread decodes frames with JCodec FrameGrab or loads cropped
 * images, encodes each as a JPEG for the MMediaMuxer in tempmuxer, and then finishes the muxer on
 * the UI thread. Picked images, cropped images and duet clips arrive through onActivityResult and
 * are kept in fields that later buttons read.
 */
package ld.sol.storymaker

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.PorterDuff
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.app.ProgressDialog
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.VideoView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AlertDialog

import com.alranix.citizenchat.R
import com.alranix.citizenchat.filepicker.FilePickerBuilder
import com.alranix.citizenchat.tiktok.fragments.MasterProcessorFragment
import com.alranix.citizenchat.tiktok.storymaker.ui.MMediaMuxer
import com.alranix.citizenchat.tiktok.storymaker.ui.PlayVideoActivity
import com.alranix.citizenchat.tiktok.tiktok.VideoEditor
import com.alranix.citizenchat.tiktok.tiktok.interfaces.FFMpegCallback
import com.alranix.citizenchat.tiktok.tiktok.utils.Utils
import com.alranix.citizenchat.utils.ProgressDialogUtil
import com.theartofdev.edmodo.cropper.CropImage

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.ArrayList
import java.util.UUID

import ld.sol.storymaker.ui.BitmapUtils

import org.jcodec.api.FrameGrab
import org.jcodec.common.AndroidUtil
import org.jcodec.common.io.NIOUtils
import org.jcodec.common.io.SeekableByteChannel
import org.jcodec.common.model.Picture
import org.jcodec.common.model.Rect

/**
 * Implements FFMpegCallback so it can pass itself to every VideoEditor call; the frame-by-frame
 * paths go through tempmuxer instead and never reach these callbacks.
 */
class VideoCodecActivity : AppCompatActivity(), FFMpegCallback {

    /**
     * Each startProcessing* call replaces this before starting its worker thread. The loaders read
     * the field rather than taking the muxer as a parameter, so Init, each AddFrame and
     * CreateVideo of one run reach whichever instance the field holds at that moment.
     */
    private lateinit var tempmuxer: MMediaMuxer

    /**
     * Gets one URI for each finished crop in onActivityResult. startProcessing turns each URI into
     * a run of identical frames, in the order the crops returned.
     */
    var urls: ArrayList<Uri> = ArrayList()
    /**
     * Output frame size used by the frame loaders and passed to MMediaMuxer.Init; onCreate
     * overwrites both defaults from the intent extras.
     */
    var widthmain = 600
    var heightmain = 300
    /**
     * Default kept when the master video has no readable frame rate; onCreate replaces it. The
     * overlay, text and duet loaders multiply it by seconds to get a frame count, for example 20 s
     * at 24 fps gives 480 frames.
     */
    var frameRate = 24
    /**
     * Set from a string resource by the layover dialog, and passed as the filter to
     * BitmapUtils.convertToHeart by the overlay path.
     */
    var stringLayover = ""
    /**
     * Reset to a new list before each duet picker launch and handed to the picker as its
     * preselected files.
     */
    var photoPaths: ArrayList<String>?=null
    var audioPaths: ArrayList<String>?=null
    var pickerBuilder: FilePickerBuilder?=null
    /**
     * Set from the picker results for request codes 1002 and 1001. applyDuet dereferences both
     * with !!, so both clips must be picked first.
     */
    var duet2video: File?=null
    var duet1video: File?=null
    /**
     * Each VideoEditor button assigns this before starting the editor, and onSuccess cancels it,
     * so no callback may arrive before one of those buttons has run.
     */
    lateinit var progressDialog: ProgressDialog



    companion object {

        /**
         * Static reference to the current activity, set in onCreate. The click handlers use it as
         * the Context for Utils and VideoEditor, and the layover dialog casts it back to
         * VideoCodecActivity.
         */
        var context: Context? = null

    }



    /**
     * Reads the output size and the master video's frame rate, then wires every button; no
     * processing starts until a button is pressed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_video_activity)

        context = this

        // extras!! throws if the intent carries no extras, and getInt returns 0 for a missing key,
        // so both size extras must be supplied.
        widthmain = intent.extras!!.getInt("mediaHeight")
        heightmain = intent.extras!!.getInt("mediaWidth")
        pickerBuilder = FilePickerBuilder.getInstance()

        // Opened only to read track formats; no samples are read.
        val extractor = MediaExtractor()

        try {
            // masterVideoFile must already be set; a null here throws a NullPointerException,
            // which the IOException handler below does not catch.
            extractor.setDataSource(MasterProcessorFragment.masterVideoFile!!.absolutePath)
            // Read the frame rate from the video track.
            val mediaFormatCount = extractor.trackCount
            // Each video/ track that has KEY_FRAME_RATE overwrites frameRate, so with several such
            // tracks the last one wins; if none has the key, the earlier value stays.
            for (i in 0 until mediaFormatCount) {
                val format = extractor.getTrackFormat(i)
                val mime = format.getString(MediaFormat.KEY_MIME) as String

                if (mime.startsWith("video/")) {
                    if (format.containsKey(MediaFormat.KEY_FRAME_RATE)) {
                        frameRate = format.getInteger(MediaFormat.KEY_FRAME_RATE)
                    }
                }
            }

        } catch (ioException: IOException) {
            // A failed open leaves frameRate unchanged and setup continues with the buttons.
            ioException.printStackTrace()
        } finally {
            // Make sure we always release the extractor.
            extractor.release()
        }


        // Builds a video from the cropped images collected in urls.
        findViewById<Button>(R.id.startprocess).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                startProcessing()

            }

        })

        // Opens a multi-select image chooser. The result returns to onActivityResult under request
        // code 2, which sends each image through the cropper.
        findViewById<Button>(R.id.imagevideopicker).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent()
                intent.type = "image/*"
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                intent.action = Intent.ACTION_GET_CONTENT
                startActivityForResult(
                    Intent.createChooser(intent, "Select Picture"),
                    2
                )

            }

        })

        findViewById<Button>(R.id.chooselayovers).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                // Without a master video this button does nothing.
                if (MasterProcessorFragment.masterVideoFile != null) {
                    ThumbnailUtils.createVideoThumbnail(
                        MasterProcessorFragment.masterVideoFile!!.absolutePath,
                        MediaStore.Images.Thumbnails.MINI_KIND
                    )

                    val context2 = context as VideoCodecActivity

                    val builder = AlertDialog.Builder(context2)

                    val dialogLayout = LayoutInflater.from(context2)
                        .inflate(R.layout.alert_dialog_with_image, null)
                    val imagePreview = dialogLayout.findViewById<VideoView>(R.id.play_video_view)
                    val imagePreviewLayover = dialogLayout.findViewById<ImageView>(R.id.imagelayover)

                    var button = dialogLayout.findViewById<Button>(R.id.changeLayover)


                    // Tracks the next shape to show. Presses cycle 0 to the triangle, 1 to the
                    // heart and 2 to the Android icon, then wrap to 0, while the dialog opens on
                    // the Android icon.
                    var layoverIndex = 0
                    // The black XOR filter is set again for each shape the preview shows,
                    // including this first one.
                    imagePreviewLayover.setColorFilter(Color.BLACK, PorterDuff.Mode.XOR)
                    imagePreviewLayover.setImageDrawable(getDrawable(R.drawable.layover_android_icon))
                    // Each shape change also sets stringLayover, so the shape shown last in the
                    // dialog is what applylayover later uses.
                    stringLayover = getString(R.string.android_icon)

                    button.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(p0: View?) {
                            if (layoverIndex == 0) {
                                imagePreviewLayover.setImageDrawable(getDrawable(R.drawable.layover_triangle_acute))
                                imagePreviewLayover.setColorFilter(Color.BLACK, PorterDuff.Mode.XOR)
                                stringLayover = getString(R.string.triangle_acute)
                            } else if (layoverIndex == 1) {
                                imagePreviewLayover.setImageDrawable(getDrawable(R.drawable.layover_heart))
                                imagePreviewLayover.setColorFilter(Color.BLACK, PorterDuff.Mode.XOR)
                                stringLayover = getString(R.string.heart)
                            } else if (layoverIndex == 2) {
                                imagePreviewLayover.setImageDrawable(getDrawable(R.drawable.layover_android_icon))
                                imagePreviewLayover.setColorFilter(Color.BLACK, PorterDuff.Mode.XOR)
                                stringLayover = getString(R.string.android_icon)
                            }

                            // Wrapping after 2 keeps the index in 0..2. From a fresh dialog, four
                            // presses show the triangle, heart, icon and triangle.
                            if (layoverIndex == 2) {
                                layoverIndex = 0
                            } else layoverIndex = layoverIndex + 1
                        }
                    })

                    // The dialog previews the master video under the chosen shape; start() is
                    // called after show(), once the VideoView is inside the shown dialog.
                    imagePreview.setVideoPath(MasterProcessorFragment.masterVideoFile!!.absolutePath)

                    builder.setView(dialogLayout)

                    builder.show()

                    imagePreview.start()
                }
            }

        })

        // Runs the overlay path on the master video with the current stringLayover.
        findViewById<Button>(R.id.applylayover).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                startProcessingOverLay()

            }

        })



        findViewById<Button>(R.id.removeaudio).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {

                // Each VideoEditor button shows the shared progressDialog first; onSuccess closes
                // it.
                progressDialog = ProgressDialogUtil.show(this@VideoCodecActivity,"Loading", "Wait while loading...")
                val out = Utils.createVideoFile(context!!);



                // Passes only the master file, a new video output path from Utils and this
                // activity as callback; VideoEditor interprets the type number.
                VideoEditor.with(context!!)
                        .setType(12)
                        .setFile(MasterProcessorFragment.masterVideoFile!!)
                        .setOutputPath(out.path)
                        .setCallback(this@VideoCodecActivity)
                        .main()


            }

        })

        findViewById<Button>(R.id.removeVideo).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {

                progressDialog = ProgressDialogUtil.show(this@VideoCodecActivity,"Loading", "Wait while loading...")
                // Takes its output path from createAudioFile, while the other VideoEditor buttons
                // use a video or image file.
                val out = Utils.createAudioFile(context!!);



                VideoEditor.with(context!!)
                        .setType(13)
                        .setFile(MasterProcessorFragment.masterVideoFile!!)//video
                        .setOutputPath(out.path)
                        .setCallback(this@VideoCodecActivity)
                        .main()


            }

        })

        // Opens a single-video picker; the chosen path returns under request code 1001 and becomes
        // duet1video.
        findViewById<Button>(R.id.duet1).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {

                photoPaths = ArrayList<String>();

                pickerBuilder!!.setMaxCount(1)
                        .setSelectedFiles(photoPaths)
                        .setActivityTheme(R.style.LibAppTheme)
                        .showGifs(true)
                        .enableVideoPicker(true)
                        .enableImagePicker(false)
                        .pickPhoto(this@VideoCodecActivity, 1001);

            }

        })
        // Same picker for the second clip, returning under request code 1002 into duet2video.
        findViewById<Button>(R.id.duet2).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {

                photoPaths = ArrayList<String>();

                pickerBuilder!!.setMaxCount(1)
                        .setSelectedFiles(photoPaths)
                        .setActivityTheme(R.style.LibAppTheme)
                        .showGifs(true)
                        .enableVideoPicker(true)
                        .enableImagePicker(false)
                        .pickPhoto(this@VideoCodecActivity, 1002);

            }

        })

        // Sends both picked clips to VideoEditor: duet1video goes through setFile and duet2video
        // through setFileTwo.
        findViewById<Button>(R.id.applyDuet).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {

                progressDialog = ProgressDialogUtil.show(this@VideoCodecActivity,"Loading", "Wait while loading...")
                val out = Utils.createVideoFile(context!!);


                VideoEditor.with(context!!)
                        .setType(14)
                        .setFile(duet1video!!)//video
                        .setFileTwo(duet2video!!)
                        .setOutputPath(out.path)
                        .setCallback(this@VideoCodecActivity)
                        .main()


            }

        })

        findViewById<Button>(R.id.getthumbnail).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {

                // Empty or non-numeric input returns before any dialog or file is created; for
                // example "12" gives 12, while "abc" returns.
                val frameValue = findViewById<EditText>(R.id.frame_number).text.toString().toIntOrNull() ?: return

                progressDialog = ProgressDialogUtil.show(this@VideoCodecActivity,"Loading", "Wait while loading...")
                // onSuccess shows the result in the imagetest view only when the returned path
                // contains .png; any other result replaces the master video.
                val out = Utils.createImageFile(context!!);


                val frameNumber = findViewById<EditText>(R.id.frame_number)

                VideoEditor.with(context!!)
                        .setType(15)
                        .setFile(MasterProcessorFragment.masterVideoFile!!)
                        .setFrameNumber(frameValue)
                        .setOutputPath(out.path)
                        .setCallback(this@VideoCodecActivity)
                        .main()


            }

        })

        findViewById<Button>(R.id.trimvideo).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {

            }

        })
        // Uses the same type 16 as the volumetoolow button; only the setVolume string differs,
        // -15dB here and -30dB there.
        findViewById<Button>(R.id.volumelow).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {

                progressDialog = ProgressDialogUtil.show(this@VideoCodecActivity,"Loading", "Wait while loading...")
                val out = Utils.createVideoFile(context!!);


                val frameNumber = findViewById<EditText>(R.id.frame_number)

                VideoEditor.with(context!!)
                        .setType(16)
                        .setFile(MasterProcessorFragment.masterVideoFile!!)
                        .setVolume("-15dB")
                        .setOutputPath(out.path)
                        .setCallback(this@VideoCodecActivity)
                        .main()


            }

        })
        findViewById<Button>(R.id.volumetoolow).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {

                progressDialog = ProgressDialogUtil.show(this@VideoCodecActivity,"Loading", "Wait while loading...")
                val out = Utils.createVideoFile(context!!);


                val frameNumber = findViewById<EditText>(R.id.frame_number)

                VideoEditor.with(context!!)
                        .setType(16)
                        .setFile(MasterProcessorFragment.masterVideoFile!!)
                        .setVolume("-30dB")
                        .setOutputPath(out.path)
                        .setCallback(this@VideoCodecActivity)
                        .main()


            }

        })
        // The three speed buttons share type 5 and differ only in the two setSpeedTempo strings;
        // the two 0.0f values and the master length from MasterProcessorFragment are the same in
        // all three.
        findViewById<Button>(R.id.speedlow).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {

                progressDialog = ProgressDialogUtil.show(this@VideoCodecActivity,"Loading", "Wait while loading...")
                val out = Utils.createVideoFile(this@VideoCodecActivity);


                VideoEditor.with(this@VideoCodecActivity)
                        .setType(5)
                        .setFile(MasterProcessorFragment.masterVideoFile!!)
                        .setOutputPath(out.absolutePath)
                        .setIsHavingAudio(true)
                        .setSpeedTempo("1.5", "0.75", 0.0f,0.0f,
                                MasterProcessorFragment.mediaLengthInSeconds)
                        .setCallback(this@VideoCodecActivity)
                        .main()

            }

        })
        findViewById<Button>(R.id.speedtoolow).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {

                progressDialog = ProgressDialogUtil.show(this@VideoCodecActivity,"Loading", "Wait while loading...")
                val out = Utils.createVideoFile(this@VideoCodecActivity);


                VideoEditor.with(this@VideoCodecActivity)
                        .setType(5)
                        .setFile(MasterProcessorFragment.masterVideoFile!!)
                        .setOutputPath(out.absolutePath)
                        .setIsHavingAudio(true)
                        .setSpeedTempo("2", "0.5", 0.0f,0.0f,
                                MasterProcessorFragment.mediaLengthInSeconds)
                        .setCallback(this@VideoCodecActivity)
                        .main()


            }

        })
        findViewById<Button>(R.id.speedfast).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {

                progressDialog = ProgressDialogUtil.show(this@VideoCodecActivity,"Loading", "Wait while loading...")
                val out = Utils.createVideoFile(this@VideoCodecActivity);


                VideoEditor.with(this@VideoCodecActivity)
                    .setType(5)
                    .setFile(MasterProcessorFragment.masterVideoFile!!)
                    .setOutputPath(out.absolutePath)
                    .setIsHavingAudio(true)
                    .setSpeedTempo("0.5", "2.0", 0.0f,0.0f,
                            MasterProcessorFragment.mediaLengthInSeconds)
                    .setCallback(this@VideoCodecActivity)
                    .main()


            }

        })

    }

    /**
     * Requires API 21 or higher; on older versions it throws NotImplementedError on the calling
     * thread. Decoding and encoding run on a new thread, and only CreateVideo is posted back to
     * the UI thread.
     */
    fun startProcessing() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            tempmuxer = MMediaMuxer();

            Thread(object : Runnable {
                override fun run() {
                    // Init runs on the worker thread before any frame is added.
                    tempmuxer.Init(this@VideoCodecActivity, widthmain, heightmain, "Processing", "Please wait while we process your video.")

                    for (url in urls) {
                        // Each URI becomes 400 copies of one scaled JPEG, added in list order.
                        loadVideofromselectdbitmaps(url, 400, getString(R.string.heart), 10)
                    }

                    // The muxer output is finished on the UI thread.
                    runOnUiThread(object : Runnable {
                        override fun run() {
                            // Posted only after the loop has finished, so CreateVideo runs after
                            // every frame above has been added.
                            tempmuxer.CreateVideo()

                        }
                    })

                }
            }).start()
        } else {
            throw NotImplementedError("An operation is not implemented: " + "VERSION.SDK_INT < LOLLIPOP")
        }
    }

    /**
     * Sets the muxer to the source frame rate before Init, then adds up to 20 seconds of filtered
     * frames from the master video. startProcessing does not set the frame rate.
     */
    private fun startProcessingOverLay() {
        tempmuxer = MMediaMuxer();
        tempmuxer.setFrameRate(frameRate)

        Thread(object : Runnable {
            override fun run() {
                tempmuxer.Init(this@VideoCodecActivity, widthmain, heightmain, "Processing", "Please wait while we process your video.")

                // 20 seconds at frameRate, e.g. 20 × 30 = 600 frames, or fewer if the video ends
                // first.
                loadVideoOverLay(MasterProcessorFragment.masterVideoFile!!, 20, stringLayover, 10)

                runOnUiThread(object : Runnable {
                    override fun run() {
                        tempmuxer.CreateVideo()

                    }
                })

            }
        }).start()
    }

    /**
     * Same thread layout as startProcessingOverLay, but it adds rotated, text-stamped frames and
     * does not set the muxer frame rate.
     */
    private fun startProcessingText() {
        tempmuxer = MMediaMuxer();

        Thread(object : Runnable {
            override fun run() {
                tempmuxer.Init(this@VideoCodecActivity, widthmain, heightmain, "Processing", "Please wait while we process your video.")

                loadVideoText(MasterProcessorFragment.masterVideoFile!!, 20, stringLayover, 10)

                runOnUiThread(object : Runnable {
                    override fun run() {
                        tempmuxer.CreateVideo()

                    }
                })

            }
        }).start()
    }

    /**
     * Decodes frames from the start of the file and scales each one to widthmain×heightmain. When
     * a filter name is given, each frame also goes through convertToHeart before being added as a
     * quality-100 JPEG. frames counts decoded frames, not seconds.
     */
    fun loadVideo(videoname: File, frames: Int, filter: String?, filterTime: Int) {
        var grab = FrameGrab.createFrameGrab(NIOUtils.readableChannel(videoname) as SeekableByteChannel);

        var startTimestamp = 0.0
        // Seeking to 0.0 starts decoding at the first frame.
        grab.seekToSecondPrecise(startTimestamp)
        for (i in 0 until frames) {

            var picture = grab.nativeFrame
            println("" + picture.width + "x" + picture.height + " " + picture.color)

            // AndroidUtil converts the JCodec Picture to a Bitmap at the source size; the scaling
            // that follows makes every frame match the muxer size.
            var bitmap = AndroidUtil.toBitmap(picture)
            val bitmapnew = Bitmap.createScaledBitmap(bitmap, widthmain, heightmain, true)

            var coloredbitmap = bitmapnew
            if (filter != null) {
                val bitmapUtils = BitmapUtils()
                coloredbitmap = bitmapUtils.convertToHeart(bitmapnew, filter)!!
            }


            val bo = ByteArrayOutputStream()
            coloredbitmap.compress(Bitmap.CompressFormat.JPEG, 100, bo)

            // Below API 21 the frame is still decoded and encoded, but it is not added.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                tempmuxer.AddFrame(bo.toByteArray())
            }


        }
    }

    fun loadVideoOverLay(videoname: File, seconds: Int, filter: String?, filterTime: Int) {

        // Frame count from seconds: seconds × frameRate, e.g. 20 × 24 = 480.
        val totalFrames = seconds * frameRate

        var grab = FrameGrab.createFrameGrab(NIOUtils.readableChannel(videoname) as SeekableByteChannel);

        var startTimestamp = 0.0
        grab.seekToSecondPrecise(startTimestamp)

        for (i in 0 until totalFrames) {

            var picture = grab.nativeFrame
            // A null frame means the video ended before totalFrames, so the loop stops early.
            if (picture == null) {
                break
            }

            Log.d("muxer", "" + picture.width + "x" + picture.height + " " + picture.color)

            var bitmap = AndroidUtil.toBitmap(picture)
            val bitmapnew = Bitmap.createScaledBitmap(bitmap, widthmain, heightmain, true)

            var coloredbitmap = bitmapnew
            if (filter != null) {
                val bitmapUtils = BitmapUtils()
                // The !! makes a null result from convertToHeart throw, which ends the worker
                // thread before CreateVideo is posted.
                coloredbitmap = bitmapUtils.convertToHeart(bitmapnew, filter)!!
            }


            val bo = ByteArrayOutputStream()
            coloredbitmap.compress(Bitmap.CompressFormat.JPEG, 100, bo)

            // The muxer receives encoded JPEG bytes, not the Bitmap.
            tempmuxer.AddFrame(bo.toByteArray())


        }
    }

    /**
     * Rotates about the origin with a Matrix. createBitmap then fits the result to the rotated
     * bounds, so a 90° turn swaps width and height.
     */
    fun RotateBitmap(source: Bitmap, angle: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle)
        return Bitmap.createBitmap(
            source, 0, 0, source.width, source.height,
            matrix, true
        )
    }

    fun loadVideoText(videoname: File, seconds: Int, filter: String?, filterTime: Int) {

        val totalFrames = seconds * frameRate

        var grab = FrameGrab.createFrameGrab(NIOUtils.readableChannel(videoname) as SeekableByteChannel);

        var startTimestamp = 0.0
        grab.seekToSecondPrecise(startTimestamp)

        for (i in 0 until totalFrames) {

            var picture = grab.nativeFrame
            if (picture == null) {
                break
            }

            Log.d("muxer", "" + picture.width + "x" + picture.height + " " + picture.color)

            var bitmap = AndroidUtil.toBitmap(picture)

            // Frames are rotated by −90° and not scaled, so a 1280×720 frame becomes 720×1280
            // whatever widthmain and heightmain are.
            val bitmapnew1 = RotateBitmap(bitmap, -90f)

            // Draws the fixed text onto the rotated frame; the !! on the next use throws if this
            // returns null.
            val bitmapnew = Utils.drawTextToBitmap(this, bitmapnew1, "loki")

            val bo = ByteArrayOutputStream()
            bitmapnew!!.compress(Bitmap.CompressFormat.JPEG, 100, bo)

            tempmuxer.AddFrame(bo.toByteArray())


        }
    }

    /**
     * Reopens and decodes the asset on every pass and scales it to a fixed 400×200, not to
     * widthmain×heightmain. The first 20 frames go through the heart filter and the rest stay
     * plain; for example, frames = 30 gives 20 filtered frames and then 10 plain ones.
     */
    fun loadImage(imageName: String, frames: Int) {

        val assetManager = assets


        for (i in 0 until frames) {
            val istr: InputStream = assetManager.open(imageName)
            val bitmap = BitmapFactory.decodeStream(istr)
            val bitmapnew = Bitmap.createScaledBitmap(bitmap, 400, 200, true)

            var coloredbitmap = bitmapnew

            if (i < 20) {
                val bitmapUtils = BitmapUtils()
                coloredbitmap = bitmapUtils.convertToHeart(bitmapnew, getString(R.string.heart))!!
            }


            val bo = ByteArrayOutputStream()
            coloredbitmap.compress(Bitmap.CompressFormat.JPEG, 100, bo)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                tempmuxer.AddFrame(bo.toByteArray())
            }


        }

    }


    /**
     * Stacks two clips into one frame: the top-left quarter of the first clip goes at the origin,
     * and the full second-clip frame goes at half the canvas height. It stops at the end of the
     * shorter clip or after seconds × frameRate frames.
     */
    fun processDuet(duet1: File, duet2: File, seconds: Int) {

        val totalFrames = seconds * frameRate

        var grab = FrameGrab.createFrameGrab(NIOUtils.readableChannel(duet1) as SeekableByteChannel);

        var grab2 = FrameGrab.createFrameGrab(NIOUtils.readableChannel(duet2) as SeekableByteChannel);

        var startTimestamp = 0.0
        grab.seekToSecondPrecise(startTimestamp)
        grab2.seekToSecondPrecise(startTimestamp)

        // One canvas bitmap is reused for every frame, so any area the two drawn frames do not
        // cover keeps pixels from earlier frames.
        var bitmap_old: Bitmap = Bitmap.createBitmap(widthmain, heightmain, Bitmap.Config.ARGB_8888)

        for (i in 0 until totalFrames) {

            var picture = grab.nativeFrame
            if (picture == null) {
                break
            }

            var picture2 = grab2.nativeFrame
            if (picture2 == null) {
                break
            }

            // First video cropped to its top-left quarter
            var picture3 = Picture(
                picture.width, picture.height, picture.data, picture.lowBits, picture.color,
                picture.lowBitsNum, Rect(0, 0, picture.width / 2, picture.height / 2)
            )

            Log.d("muxer", "" + picture3.width + "x" + picture3.height + " " + picture3.color + i)

            // picture3 shares the first frame's data but has the crop rectangle (0,0)–(w/2,h/2),
            // so a 1280×720 frame gives a 640×360 bitmap; bitmap11 keeps the second clip's full
            // size.
            var bitmap10 = AndroidUtil.toBitmap(picture3)
            var bitmap11 = AndroidUtil.toBitmap(picture2)

            val canvas = Canvas(bitmap_old!!)
            canvas.drawBitmap(bitmap10, 0f, 0f, null) //null is a Paint object
            // The second clip starts at half the output height, e.g. heightmain 300 puts it at y =
            // 150. Neither bitmap is scaled, so anything larger than the canvas is clipped.
            canvas.drawBitmap(bitmap11, 0f, (bitmap_old.height / 2).toFloat(), null) //null is a Paint object

            var bo = ByteArrayOutputStream()
            bitmap_old!!.compress(Bitmap.CompressFormat.JPEG, 100, bo)

            // The same bitmap is encoded on each pass, so each JPEG holds all the drawing done up
            // to that frame.
            tempmuxer.AddFrame(bo.toByteArray())


        }
    }

    /**
     * Same computation as RotateBitmap.
     */
    fun rotateBitmap(source: Bitmap, angle: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle)
        return Bitmap.createBitmap(
            source, 0, 0, source.width, source.height,
            matrix, true
        )
    }

    /**
     * Scales through a matrix with separate x and y factors, e.g. 800×400 to 400×100 gives 0.5 and
     * 0.25. The input is recycled before returning, so callers must not use bm afterwards.
     */
    fun getResizedBitmap(bm: Bitmap, newWidth: Int, newHeight: Int): Bitmap {
        val width = bm.width
        val height = bm.height
        val scaleWidth = newWidth.toFloat() / width
        val scaleHeight = newHeight.toFloat() / height
        // CREATE A MATRIX FOR THE MANIPULATION
        val matrix = Matrix()
        // RESIZE THE BIT MAP
        matrix.postScale(scaleWidth, scaleHeight)

        // "RECREATE" THE NEW BITMAP
        val resizedBitmap = Bitmap.createBitmap(
            bm, 0, 0, width, height, matrix, true
        )
        bm.recycle()
        return resizedBitmap
    }

    /**
     * Copies the stream in 1024-byte chunks into a file with the given name under filesDir;
     * FileOutputStream replaces any existing contents. Returns null when an IOException occurs.
     */
    fun createFileFromInputStream(inputStream: InputStream, name: String, context: Context): File? {

        try {
            val f = File(context.filesDir, name)
            f.createNewFile()
            //write the inputStream to a FileOutputStream
            val outputStream: OutputStream = FileOutputStream(f)
            val buffer = ByteArray(1024)
            var bytesRead: Int
            // read returns -1 at the end of the stream; the > 0 test also stops the loop on a
            // 0-byte read.
            while (inputStream.read(buffer).also { bytesRead = it } > 0) {
                outputStream.write(buffer, 0, bytesRead)
            }
            outputStream.close()
            inputStream.close()
            return f
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data);
        when (requestCode) {

            // Handles only results that carry clipData. Each selected image starts its own crop
            // activity at 16:9, and each crop returns separately under
            // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
            2 -> if (resultCode == RESULT_OK) {
                if (null != data?.clipData) { // checking multiple selection or not
                    if (data?.clipData!!.itemCount > 0) {
                        for (i in 0 until data!!.clipData!!.itemCount) {

                        }
                        for (i in 0 until data!!.clipData!!.itemCount) {
                            val uri = data?.clipData?.getItemAt(i)
                            CropImage.activity(uri!!.uri)
                                    .setAspectRatio(16, 9)
                                    .start(this)


                        }
                    }
                }
            }

            CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE -> {
                val result = CropImage.getActivityResult(data)
                if (resultCode == RESULT_OK) {
                    val selectedImage: Uri = result.uri
                    // Because URIs are added here rather than at pick time, only images whose crop
                    // finished reach urls.
                    urls.add(selectedImage)

                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    val error: Exception = result.error
                }
            }

            1001 -> if (resultCode == RESULT_OK) {
                val photoPaths = data?.getStringArrayListExtra("SELECTED_PHOTOS");
                // firstOrNull leaves duet1video unchanged when the picker returns no paths.
                photoPaths?.firstOrNull()?.let { duet1video = File(it) }
            }

            1002 -> if (resultCode == RESULT_OK) {
                val photoPaths = data?.getStringArrayListExtra("SELECTED_PHOTOS");
                photoPaths?.firstOrNull()?.let { duet2video = File(it) }
            }
        }
    }

    /**
     * Decodes the image once, scales it to widthmain×heightmain, encodes one JPEG and adds that
     * same data frames times. Any failure, including an unreadable URI or a null decode hit by !!,
     * is printed and skipped, so startProcessing moves on to the next URI.
     */
    fun loadVideofromselectdbitmaps(images: Uri, frames: Int, filter: String?, filterTime: Int) {

        try {
            val bitmap = BitmapFactory.decodeStream(contentResolver.openInputStream(images))

            var bitmapnew = Bitmap.createScaledBitmap(bitmap!!, widthmain, heightmain, true)
            var bo = ByteArrayOutputStream()
            bitmapnew!!.compress(Bitmap.CompressFormat.JPEG, 100, bo)

            // The same encoded image is repeated for every frame
            for (i in 0 until frames) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // toByteArray returns a new copy on each call, so the muxer gets a separate
                    // array for each frame.
                    var data = bo.toByteArray()
                    tempmuxer.AddFrame(data)
                }
            }

            // The bitmap is recycled after the loop, because every frame uses the bytes in bo, not
            // the bitmap.
            bitmapnew.recycle()


        } catch (e: Throwable) {
            e.printStackTrace()
        }


    }

    /**
     * Builds a unique .mp4 path from Utils.getOutputPath and a random UUID, then has a new
     * PlayVideoActivity object mux outputPath into it; the new path is not returned.
     */
    fun appendAudio(outputPath: String) {
        val muxedPath: String = Utils.getOutputPath().toString() + UUID.randomUUID() + ".mp4"
        PlayVideoActivity().muxing(
            outputPath,
            muxedPath
        )


    }
    override fun onBackPressed() {
        super.onBackPressed()
    }



    override fun onProgress(progress: String) {
        TODO("Not yet implemented")
    }

    /**
     * Every VideoEditor button ends here. The shared dialog is closed, and a result whose path
     * contains .png is decoded into the imagetest view. Any other result replaces masterVideoFile,
     * so later edits and overlay runs start from it.
     */
    override fun onSuccess(convertedFile: File, type: String) {
        progressDialog.cancel()

        if(convertedFile.absolutePath.contains(".png")) {

            val bitmap = BitmapFactory.decodeFile(convertedFile.absolutePath)
            findViewById<ImageView>(R.id.imagetest).setImageBitmap(bitmap)
        }
        else{
            MasterProcessorFragment.masterVideoFile = convertedFile
        }
    }

    override fun onSuccessGifAdded(convertedFile: File, type: String) {
        TODO("Not yet implemented")
    }

    override fun onFailure(error: Exception) {
        TODO("Not yet implemented")
    }

    override fun onNotAvailable(error: Exception) {
        TODO("Not yet implemented")
    }

    override fun onFinish() {
        TODO("Not yet implemented")
    }

}
