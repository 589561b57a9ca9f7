/*
 * Measures how loud the surroundings are. getNoiseLevel starts one worker thread that owns an
 * AudioRecord, turns each buffer of 16-bit samples into a decibel figure and posts it to the
 * listener on the activity's UI thread. stop() and the worker share the volatile worker field and
 * mLock: clearing the field ends the loop, and notifyAll cuts the pause short. The worker itself
 * stops and releases the recorder once its loop ends.
 */
package com.ll.module_early_warning.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

/**
 * Reads the microphone on a worker thread and reports the sound level in dB on the main thread,
 * about ten times a second, until stop().
 */
public class AudioRecordDemo {
    private static final int SAMPLE_RATE_IN_HZ = 8000;
    private static final int BUFFER_SIZE = AudioRecord.getMinBufferSize(SAMPLE_RATE_IN_HZ,
            AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
    // A phone's digital microphone is typically rated -26 dBFS at 94 dB SPL, so 16-bit full scale
    // stands for about 120 dB SPL.
    private static final double FULL_SCALE_DB = 120;

    public interface MonitorInterface {
        void monitorListener(int value);
    }

    private final Activity activity;
    private final Object mLock = new Object();
    // The thread that reads now; null when nothing runs.
    private volatile Thread worker;

    public AudioRecordDemo(Activity activity) {
        this.activity = activity;
    }

    /**
     * The caller must already hold RECORD_AUDIO, because the annotation only silences lint. A call
     * made while a worker runs returns at once, and its listener is never used.
     */
    @SuppressLint("MissingPermission")
    public void getNoiseLevel(MonitorInterface monitorInterface) {
        if (worker != null) {
            return;
        }
        AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE_IN_HZ,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, BUFFER_SIZE);
        worker = new Thread(() -> {
            audioRecord.startRecording();
            short[] buffer = new short[BUFFER_SIZE];
            while (worker == Thread.currentThread()) {
                int r = audioRecord.read(buffer, 0, BUFFER_SIZE);
                if (r > 0) {
                    long v = 0;
                    for (int i = 0; i < r; i++) {
                        // Each square is at most 32768 squared, which fits an int, and the running
                        // sum is kept in a long.
                        v += buffer[i] * buffer[i];
                    }
                    double rms = Math.sqrt(v / (double) r);
                    // Silence gives 0 rather than minus infinity.
                    int db = (int) Math.max(0, FULL_SCALE_DB + 20 * Math.log10(rms / 32768));
                    activity.runOnUiThread(() -> monitorInterface.monitorListener(db));
                }
                synchronized (mLock) {
                    try {
                        // The timed wait spaces readings about 100 ms apart and lets stop() wake
                        // the thread at once. An interrupt also ends the loop and still reaches
                        // the release below.
                        mLock.wait(100);
                    } catch (InterruptedException e) {
                        break;
                    }
                }
            }
            audioRecord.stop();
            audioRecord.release();
        });
        worker.start();
    }

    public void stop() {
        synchronized (mLock) {
            worker = null;
            mLock.notifyAll();
        }
    }
}
