/*
 * Lets the user choose a picture and crop it, building on the cropper library's CropImageActivity
 * and replacing both its layout and its choice of image source. onCreate inflates a layout with a
 * camera button, a gallery button and a CropImageView. It hands that view to the superclass and
 * asks for a 375:812 width-to-height crop frame. When the superclass asks for a source, the
 * integer "mode" extra picks the route: 0 opens the system document picker, whose result goes to
 * pickImageLauncher's callback, and 1 hands the camera source back to the library.
 */
package com.jallania.applockpro.features.themes.presentation.activity;

import D1.ImageCropBinding;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function1;

import com.canhub.cropper.CropImageActivity;
import com.canhub.cropper.CropImageView;
import com.canhub.cropper.CropOverlayView;
import com.google.android.material.button.MaterialButton;

import app.albumdetail.ResultCallback;

import kotlin.jvm.internal.Intrinsics;

import j2.ImageCropClickListener;

import tr.com.sytavex.common.applock_common.utils.PreventDismissHelper;

public final class ImageCropActivity extends CropImageActivity {
    public static final int DEFAULT_MODE = 0;
    public ImageCropBinding binding;
    /**
     * Registered as a field initialiser because the activity result API requires registration
     * before the activity is started. Each result is passed to ResultCallback together with this
     * activity.
     */
    public final ActivityResultLauncher pickImageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultCallback(this, 13)::onActivityResult);

    @Override
    public final void showImageSourceDialog(Function1 imageSourceCallback) {
        // A missing extra reads as 0, so the picker is the default. Any value other than 0 or 1
        // returns without launching anything and without calling imageSourceCallback.
        int intExtra = getIntent().getIntExtra("mode", 0);
        if (intExtra == 0) {
            Uri parse = Uri.parse("content://com.android.externalstorage.documents/document/primary%3APictures");
            Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
            intent.setType("image/*");
            intent.putExtra("android.intent.extra.MIME_TYPES", new String[]{"image/png", "image/jpg", "image/jpeg"});
            intent.putExtra("android.provider.extra.INITIAL_URI", parse);
            this.pickImageLauncher.launch(intent);
            return;
        }
        if (intExtra == 1) {
            // Camera capture is left to the library, which receives the source through its own
            // callback.
            imageSourceCallback.invoke(CropImageActivity.Source.CAMERA);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View inflate = getLayoutInflater().inflate(2131558436, null, false);
        // i is set to each ID before its lookup, so if any of the three views is absent the
        // exception names that view's resource.
        int i = 2131362059;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, 2131362059);
        if (materialButton != null) {
            i = 2131362079;
            MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(inflate, 2131362079);
            if (materialButton2 != null) {
                i = 2131362226;
                CropImageView cropImageView = (CropImageView) ViewBindings.findChildViewById(inflate, 2131362226);
                if (cropImageView != null) {
                    ConstraintLayout root = (ConstraintLayout) inflate;
                    this.binding = new ImageCropBinding(root, materialButton, materialButton2, cropImageView, 2);
                    setContentView(root);
                    CropImageView cropImageView2 = (CropImageView) this.binding.cropImageView;
                    Intrinsics.checkNotNullExpressionValue(cropImageView2, "cropImageView");
                    // The superclass crops from the view passed here, so this call has to follow
                    // the lookup and come before any cropping starts.
                    setCropImageView(cropImageView2);
                    ((MaterialButton) this.binding.cameraButton).setOnClickListener(new ImageCropClickListener(this, 0));
                    ((MaterialButton) this.binding.galleryButton).setOnClickListener(new ImageCropClickListener(this, 1));
                    CropImageView cropImageView3 = (CropImageView) this.binding.cropImageView;
                    // Width 375 to height 812, so the requested frame is taller than wide; for
                    // example, a frame 375 pixels wide would be 812 pixels tall.
                    cropImageView3.setAspectRatio(375, 812);
                    setContentView((ConstraintLayout) this.binding.getRoot());
                    CropImageView cropImageView4 = (CropImageView) this.binding.cropImageView;
                    Intrinsics.checkNotNullExpressionValue(cropImageView4, "cropImageView");
                    setCropImageView(cropImageView4);
                    return;
                }
            }
        }
        // Reached only when a lookup returned null; the inflated view is dropped and the activity
        // fails to create.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Resets the shared PreventDismissHelper.mainPreventDismiss flag (set by the image picker
        // before it opens this screen) only after the superclass has torn down.
        PreventDismissHelper.INSTANCE.setMainPreventDismiss(false);
    }
}
