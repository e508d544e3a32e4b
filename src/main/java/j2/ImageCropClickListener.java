package j2;

import android.view.View;

import com.canhub.cropper.CropImageActivity;

/**
 * The crop screen's two buttons, written from their caller: kind 0 (the first button) leaves the
 * screen without a result, kind 1 (the save button) crops the image and returns it.
 */
public final class ImageCropClickListener implements View.OnClickListener {
    public final CropImageActivity activity;
    public final int kind;

    public ImageCropClickListener(CropImageActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            activity.setResultCancel();
        } else {
            activity.cropImage();
        }
    }
}
