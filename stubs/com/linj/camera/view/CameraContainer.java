// Stand-in for linj camera's CameraContainer (com.linj.camera.view, not served by any registry): a RelativeLayout
// showing the android.hardware.Camera preview in portrait, recording video through android.media.MediaRecorder.
package com.linj.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.RelativeLayout;

public class CameraContainer extends RelativeLayout implements SurfaceHolder.Callback {

    public interface TakePictureListener {
        void onTakePictureEnd(byte[] data);

        /** bm: a frame of what was taken; isVideo: it came from a recording. */
        void onAnimtionEnd(Bitmap bm, boolean isVideo);
    }

    private final SurfaceView surfaceView;
    private Camera camera;
    private int cameraId;
    private MediaRecorder recorder;
    private String recordPath;

    public CameraContainer(Context context) {
        this(context, null);
    }

    public CameraContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        surfaceView.getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        closeCamera();
    }

    private Camera.CameraInfo info() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        return info;
    }

    private void openCamera() {
        try {
            camera = Camera.open(cameraId);
            Camera.CameraInfo info = info();
            camera.setDisplayOrientation(info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
                    ? (360 - info.orientation) % 360 : info.orientation);
            camera.setPreviewDisplay(surfaceView.getHolder());
            camera.startPreview();
        } catch (Exception e) {
            if (camera != null) camera.release();
            camera = null;
        }
    }

    private void closeCamera() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /** Starts recording into path; false when the camera or recorder cannot start. */
    public boolean startRecord(String path) {
        if (camera == null || recorder != null) return false;
        recorder = new MediaRecorder();
        try {
            camera.unlock();
            recorder.setCamera(camera);
            recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            recorder.setProfile(CamcorderProfile.get(cameraId, CamcorderProfile.QUALITY_HIGH));
            recorder.setOrientationHint(info().orientation);
            recorder.setOutputFile(path);
            recorder.setPreviewDisplay(surfaceView.getHolder().getSurface());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            recorder.release();
            recorder = null;
            camera.lock();
            return false;
        }
        recordPath = path;
        return true;
    }

    /** Stops recording (IllegalStateException when not recording) and hands the listener the video's first frame. */
    public void stopRecord(TakePictureListener listener) {
        if (recorder == null) throw new IllegalStateException("not recording");
        try {
            recorder.stop();
        } finally {
            recorder.release();
            recorder = null;
            if (camera != null) camera.lock();
        }
        if (listener != null) {
            listener.onAnimtionEnd(ThumbnailUtils.createVideoThumbnail(recordPath, MediaStore.Images.Thumbnails.MINI_KIND), true);
        }
    }

    /** Changes to the next camera; ignored while recording or with a single camera. */
    public void switchCamera() {
        int count = Camera.getNumberOfCameras();
        if (recorder != null || count < 2) return;
        cameraId = (cameraId + 1) % count;
        closeCamera();
        openCamera();
    }
}
