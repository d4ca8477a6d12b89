/*
 * Builds its layout in code as a white vertical column holding the names line, the record toggle
 * and the cancel button. setPickupData wires both buttons and shows the dialog, so it must be
 * called once the data is ready. The recorder field doubles as the state: null means idle.
 * startRecording writes AAC to a fresh temp file in the cache dir and stamps the start time, and
 * stopRecording releases the recorder and returns the elapsed milliseconds. setCancelable(false)
 * stops back from closing it, and neither button dismisses, so closing is left to the onRecorded
 * handler.
 */
package cn.lannenia.maybe.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.media.MediaRecorder
import android.os.SystemClock
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

import app.common.DensityUtils

import cn.lannenia.maybe.bean.MakeFriendsItemBean
import cn.miyu.chat.R

import java.io.File

/**
 * One-key pickup: shows who the voice goes to and records it. The first tap on the record button
 * starts the recorder, the second stops it and hands the file and its length (ms) to the
 * listener; cancelling hands it no file.
 */
class AudioPickupDialog(private val activity: Activity) : Dialog(activity) {

    fun interface OnRecordListener {
        fun onRecorded(tempFile: File?, duration: Long)
    }

    private val userNames = TextView(activity)
    private val recordButton = TextView(activity)
    private val cancelButton = TextView(activity)
    private var recorder: MediaRecorder? = null
    private var file: File? = null
    private var startTime = 0L

    init {
        val padding = DensityUtils.dpToPx(activity, 16f)
        val root = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            setPadding(padding, padding, padding, padding)
        }
        for (view in listOf(userNames, recordButton, cancelButton)) {
            view.gravity = Gravity.CENTER
            view.setPadding(0, padding / 2, 0, padding / 2)
            root.addView(view)
        }
        userNames.setTextColor(activity.getColor(R.color.color_333333))
        recordButton.setTextColor(activity.getColor(R.color.color_feb800))
        recordButton.setText(R.string.pickup_record_start)
        cancelButton.setTextColor(activity.getColor(R.color.color_666666))
        cancelButton.setText(R.string.cancel)
        setContentView(root)
        setCancelable(false)
    }

    fun setPickupData(list: List<MakeFriendsItemBean>, listener: OnRecordListener) {
        // Joins the nicks with the enumeration comma, and a null nick gives an empty segment: for
        // example [A, null, B] gives "A、、B".
        userNames.text = list.joinToString("、") { it.nick.orEmpty() }
        recordButton.setOnClickListener {
            // A null recorder means idle, so the same button both starts and stops the recording.
            if (recorder == null) {
                startRecording()
            } else {
                // Hands over the file set by the last startRecording; it is not cleared on stop,
                // so the listener gets the finished recording.
                listener.onRecorded(file, stopRecording())
            }
        }
        cancelButton.setOnClickListener {
            // Stops an active recording first so the mic is released, then reports no file and 0
            // ms; the temp file already written is not deleted here.
            if (recorder != null) stopRecording()
            listener.onRecorded(null, 0)
        }
        show()
    }

    private fun startRecording() {
        // The temp file name gets a unique middle part from createTempFile, which throws
        // IOException if the cache dir cannot be written.
        val output = File.createTempFile("pickup_", ".aac", activity.cacheDir)
        recorder = MediaRecorder().apply {
            // MediaRecorder needs the source, then the format, then the encoder and output file
            // before prepare and start; calling these in another order throws
            // IllegalStateException.
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            setOutputFile(output.absolutePath)
            prepare()
            start()
        }
        // file and startTime are set only after start() returns, so a failed start leaves both
        // unchanged.
        file = output
        startTime = SystemClock.elapsedRealtime()
        recordButton.setText(R.string.pickup_record_stop)
    }

    private fun stopRecording(): Long {
        // MediaRecorder.stop() throws a RuntimeException when no valid audio was captured, as with
        // a stop right after start.
        recorder?.apply {
            stop()
            release()
        }
        recorder = null
        recordButton.setText(R.string.pickup_record_start)
        // elapsedRealtime is monotonic, so wall-clock changes do not affect the length: for
        // example, a start at 10000 and a stop at 13500 give 3500 ms.
        return SystemClock.elapsedRealtime() - startTime
    }
}
