// Stand-in for com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePicker, which no reachable
// registry serves. start() opens ImagePickerActivity, which lets the system choose the images and
// returns them to the calling activity's onActivityResult under "ImagePickerImages".
// The look setters (colours, titles, camera and folder modes, keep-screen-on) are accepted and not
// used, as the system's own chooser is shown.
package com.nguyenhoanglam.imagepicker.ui.imagepicker;

import android.app.Activity;
import android.content.Intent;

public class ImagePicker {

    private final Activity mActivity;
    private boolean mMultipleMode;
    private int mMaxSize = Integer.MAX_VALUE;
    private String mSavePath = "ImagePicker";
    private int mRequestCode;

    private ImagePicker(Activity activity) {
        mActivity = activity;
    }

    public static ImagePicker with(Activity activity) {
        return new ImagePicker(activity);
    }

    public ImagePicker setToolbarColor(String color) {
        return this;
    }

    public ImagePicker setStatusBarColor(String color) {
        return this;
    }

    public ImagePicker setToolbarTextColor(String color) {
        return this;
    }

    public ImagePicker setToolbarIconColor(String color) {
        return this;
    }

    public ImagePicker setProgressBarColor(String color) {
        return this;
    }

    public ImagePicker setBackgroundColor(String color) {
        return this;
    }

    public ImagePicker setCameraOnly(boolean cameraOnly) {
        return this;
    }

    public ImagePicker setMultipleMode(boolean multipleMode) {
        mMultipleMode = multipleMode;
        return this;
    }

    public ImagePicker setFolderMode(boolean folderMode) {
        return this;
    }

    public ImagePicker setShowCamera(boolean showCamera) {
        return this;
    }

    public ImagePicker setImageTitle(String title) {
        return this;
    }

    public ImagePicker setDoneTitle(String title) {
        return this;
    }

    public ImagePicker setMaxSize(int maxSize) {
        mMaxSize = maxSize;
        return this;
    }

    /** Folder, under the app's cache folder, that the picked images are copied into. */
    public ImagePicker setSavePath(String savePath) {
        mSavePath = savePath;
        return this;
    }

    public ImagePicker setAlwaysShowDoneButton(boolean alwaysShow) {
        return this;
    }

    public ImagePicker setRequestCode(int requestCode) {
        mRequestCode = requestCode;
        return this;
    }

    public ImagePicker setKeepScreenOn(boolean keepScreenOn) {
        return this;
    }

    public void start() {
        Intent intent = new Intent(mActivity, ImagePickerActivity.class);
        intent.putExtra(ImagePickerActivity.EXTRA_MULTIPLE, mMultipleMode);
        intent.putExtra(ImagePickerActivity.EXTRA_MAX_SIZE, mMaxSize);
        intent.putExtra(ImagePickerActivity.EXTRA_SAVE_PATH, mSavePath);
        mActivity.startActivityForResult(intent, mRequestCode);
    }
}
