/*
 * Wraps one shared MediaRecorder that records microphone audio to a file. prepare(Context) must
 * run first: it builds the recorder on the first call, or resets the existing one, then sets it up
 * and points it at a new file path. startRecording then prepares and starts the recorder.
 * stopRecording stops it without releasing it, so the next prepare reuses it through reset.
 * release frees it and clears the field, so the next prepare builds a new one.
 */
package com.lordalia.xiaoy.remote.recorder;

import android.content.Context;
import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

public class AudioRecorder {
    /**
     * Created lazily by getInstance and shared by every caller.
     */
    private static AudioRecorder instance;
    private MediaRecorder recorder;
    private boolean recording;

    private AudioRecorder() {
        recording = false;
    }

    /**
     * Synchronized so that two first calls at the same time still create only one instance.
     */
    public synchronized static AudioRecorder getInstance() {
        if (null == instance)
            instance = new AudioRecorder();
        return instance;
    }

    /**
     * Starts recording.
     *
     * @return 1000 on success, 1002 if already recording, 1003 if preparing failed
     */
    public int startRecording() {
        int code;
        // A second start returns 1002 and leaves the running recorder alone.
        if (recording)
            code = 1002;
        else {
            try {
                // prepare(Context) must have been called first, since recorder is null until then
                // and MediaRecorder needs source, format, encoder and output set before prepare.
                recorder.prepare();
                recorder.start();
                recording = true;
                code = 1000;
            } catch (IOException e) {
                e.printStackTrace();
                // recording stays false, so a later call may try again.
                code = 1003;
            }
        }
        return code;
    }

    public void stopRecording() {
        stopInternal();
    }

    public String prepare(Context context) {
        String filePath;
        if (null != recorder) {
            filePath = resetRecorder(context);
        } else {
            filePath = initRecorder(context);
        }

        return filePath;
    }

    private String initRecorder(Context context) {
        String filePath;
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);
        filePath = RecordFileHelper.createFilePath(context);
        File file = new File(filePath);
        // Any existing file at that path is removed before it is set as the output.
        if (file.exists())
            file.delete();
        recorder.setOutputFile(filePath);
        return filePath;
    }

    private String resetRecorder(Context context) {
        String filePath;
        // reset returns the recorder to its initial state, whether it was stopped or never
        // started, so it can be set up again.
        recorder.reset();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);
        filePath = RecordFileHelper.createFilePath(context);
        File file = new File(filePath);
        if (file.exists())
            file.delete();
        recorder.setOutputFile(filePath);
        return filePath;
    }

    private void stopInternal() {
        if (null != recorder) {
            // The flag is cleared before stop, so the recorder counts as not recording even when
            // stop throws.
            recording = false;
            try {
                recorder.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stops and releases the recorder.
     */
    public void release() {
        if (null != recorder) {
            recording = false;
            try {
                recorder.stop();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Release runs in finally, so the recorder is freed even when stop throws.
                recorder.release();
            }
            recorder = null;
        }
    }
}
