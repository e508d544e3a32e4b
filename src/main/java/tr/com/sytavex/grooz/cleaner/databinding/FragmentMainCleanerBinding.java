package tr.com.sytavex.grooz.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import tr.com.sytavex.grooz.cleaner.R;

/**
 * Typed handle to the views of R.layout.fragment_main_cleaner. All fields are non-null once bind succeeds.
 */
public final class FragmentMainCleanerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvApkFiles;

  @NonNull
  public final MaterialCardView cvDuplicatePhotos;

  @NonNull
  public final MaterialCardView cvDuplicateVideos;

  @NonNull
  public final MaterialCardView cvDuplicates;

  @NonNull
  public final MaterialCardView cvLargestFiles;

  @NonNull
  public final MaterialCardView cvLowQualityAndBlurryPhotos;

  @NonNull
  public final MaterialCardView cvOptimizePhotos;

  @NonNull
  public final MaterialCardView cvOptimizeVideos;

  @NonNull
  public final MaterialCardView cvScreenshoots;

  @NonNull
  public final MaterialCardView cvSimilarPhotos;

  @NonNull
  public final MaterialCardView cvSimilarReal1;

  @NonNull
  public final MaterialCardView cvSimilarReal2;

  @NonNull
  public final MaterialCardView cvSimilarReal3;

  @NonNull
  public final MaterialCardView cvSimilarReal4;

  @NonNull
  public final MaterialCardView cvSimilarReal5;

  @NonNull
  public final MaterialCardView cvTapToScanBlurry;

  @NonNull
  public final MaterialCardView cvTempFiles;

  @NonNull
  public final MaterialCardView cvUnusedApps;

  @NonNull
  public final FrameLayout flNotScanned;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgSimilarReal1;

  @NonNull
  public final ImageView imgSimilarReal2;

  @NonNull
  public final ImageView imgSimilarReal3;

  @NonNull
  public final ImageView imgSimilarReal4;

  @NonNull
  public final ImageView imgSimilarReal5;

  @NonNull
  public final LinearLayout llLowAndBlurryNotScanned;

  @NonNull
  public final LinearLayout llScanned;

  @NonNull
  public final FrameLayout nativeAdArea;

  @NonNull
  public final RecyclerView rvScannedBlurryImages;

  @NonNull
  public final TextView tvDisk;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvSimilarMoreCount;

  @NonNull
  public final TextView tvUsage;

  private FragmentMainCleanerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvApkFiles, @NonNull MaterialCardView cvDuplicatePhotos,
      @NonNull MaterialCardView cvDuplicateVideos, @NonNull MaterialCardView cvDuplicates,
      @NonNull MaterialCardView cvLargestFiles,
      @NonNull MaterialCardView cvLowQualityAndBlurryPhotos,
      @NonNull MaterialCardView cvOptimizePhotos, @NonNull MaterialCardView cvOptimizeVideos,
      @NonNull MaterialCardView cvScreenshoots, @NonNull MaterialCardView cvSimilarPhotos,
      @NonNull MaterialCardView cvSimilarReal1, @NonNull MaterialCardView cvSimilarReal2,
      @NonNull MaterialCardView cvSimilarReal3, @NonNull MaterialCardView cvSimilarReal4,
      @NonNull MaterialCardView cvSimilarReal5, @NonNull MaterialCardView cvTapToScanBlurry,
      @NonNull MaterialCardView cvTempFiles, @NonNull MaterialCardView cvUnusedApps,
      @NonNull FrameLayout flNotScanned, @NonNull ImageView imgBack,
      @NonNull ImageView imgSimilarReal1, @NonNull ImageView imgSimilarReal2,
      @NonNull ImageView imgSimilarReal3, @NonNull ImageView imgSimilarReal4,
      @NonNull ImageView imgSimilarReal5, @NonNull LinearLayout llLowAndBlurryNotScanned,
      @NonNull LinearLayout llScanned, @NonNull FrameLayout nativeAdArea,
      @NonNull RecyclerView rvScannedBlurryImages, @NonNull TextView tvDisk,
      @NonNull TextView tvFree, @NonNull TextView tvSimilarMoreCount, @NonNull TextView tvUsage) {
    this.rootView = rootView;
    this.cvApkFiles = cvApkFiles;
    this.cvDuplicatePhotos = cvDuplicatePhotos;
    this.cvDuplicateVideos = cvDuplicateVideos;
    this.cvDuplicates = cvDuplicates;
    this.cvLargestFiles = cvLargestFiles;
    this.cvLowQualityAndBlurryPhotos = cvLowQualityAndBlurryPhotos;
    this.cvOptimizePhotos = cvOptimizePhotos;
    this.cvOptimizeVideos = cvOptimizeVideos;
    this.cvScreenshoots = cvScreenshoots;
    this.cvSimilarPhotos = cvSimilarPhotos;
    this.cvSimilarReal1 = cvSimilarReal1;
    this.cvSimilarReal2 = cvSimilarReal2;
    this.cvSimilarReal3 = cvSimilarReal3;
    this.cvSimilarReal4 = cvSimilarReal4;
    this.cvSimilarReal5 = cvSimilarReal5;
    this.cvTapToScanBlurry = cvTapToScanBlurry;
    this.cvTempFiles = cvTempFiles;
    this.cvUnusedApps = cvUnusedApps;
    this.flNotScanned = flNotScanned;
    this.imgBack = imgBack;
    this.imgSimilarReal1 = imgSimilarReal1;
    this.imgSimilarReal2 = imgSimilarReal2;
    this.imgSimilarReal3 = imgSimilarReal3;
    this.imgSimilarReal4 = imgSimilarReal4;
    this.imgSimilarReal5 = imgSimilarReal5;
    this.llLowAndBlurryNotScanned = llLowAndBlurryNotScanned;
    this.llScanned = llScanned;
    this.nativeAdArea = nativeAdArea;
    this.rvScannedBlurryImages = rvScannedBlurryImages;
    this.tvDisk = tvDisk;
    this.tvFree = tvFree;
    this.tvSimilarMoreCount = tvSimilarMoreCount;
    this.tvUsage = tvUsage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainCleanerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainCleanerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_cleaner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainCleanerBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.cv_apk_files;
      MaterialCardView cvApkFiles = ViewBindings.findChildViewById(rootView, id);
      if (cvApkFiles == null) {
        break missingId;
      }

      id = R.id.cv_duplicate_photos;
      MaterialCardView cvDuplicatePhotos = ViewBindings.findChildViewById(rootView, id);
      if (cvDuplicatePhotos == null) {
        break missingId;
      }

      id = R.id.cv_duplicate_videos;
      MaterialCardView cvDuplicateVideos = ViewBindings.findChildViewById(rootView, id);
      if (cvDuplicateVideos == null) {
        break missingId;
      }

      id = R.id.cv_duplicates;
      MaterialCardView cvDuplicates = ViewBindings.findChildViewById(rootView, id);
      if (cvDuplicates == null) {
        break missingId;
      }

      id = R.id.cv_largest_files;
      MaterialCardView cvLargestFiles = ViewBindings.findChildViewById(rootView, id);
      if (cvLargestFiles == null) {
        break missingId;
      }

      id = R.id.cv_low_quality_and_blurry_photos;
      MaterialCardView cvLowQualityAndBlurryPhotos = ViewBindings.findChildViewById(rootView, id);
      if (cvLowQualityAndBlurryPhotos == null) {
        break missingId;
      }

      id = R.id.cv_optimize_photos;
      MaterialCardView cvOptimizePhotos = ViewBindings.findChildViewById(rootView, id);
      if (cvOptimizePhotos == null) {
        break missingId;
      }

      id = R.id.cv_optimize_videos;
      MaterialCardView cvOptimizeVideos = ViewBindings.findChildViewById(rootView, id);
      if (cvOptimizeVideos == null) {
        break missingId;
      }

      id = R.id.cv_screenshoots;
      MaterialCardView cvScreenshoots = ViewBindings.findChildViewById(rootView, id);
      if (cvScreenshoots == null) {
        break missingId;
      }

      id = R.id.cv_similar_photos;
      MaterialCardView cvSimilarPhotos = ViewBindings.findChildViewById(rootView, id);
      if (cvSimilarPhotos == null) {
        break missingId;
      }

      id = R.id.cv_similar_real1;
      MaterialCardView cvSimilarReal1 = ViewBindings.findChildViewById(rootView, id);
      if (cvSimilarReal1 == null) {
        break missingId;
      }

      id = R.id.cv_similar_real2;
      MaterialCardView cvSimilarReal2 = ViewBindings.findChildViewById(rootView, id);
      if (cvSimilarReal2 == null) {
        break missingId;
      }

      id = R.id.cv_similar_real3;
      MaterialCardView cvSimilarReal3 = ViewBindings.findChildViewById(rootView, id);
      if (cvSimilarReal3 == null) {
        break missingId;
      }

      id = R.id.cv_similar_real4;
      MaterialCardView cvSimilarReal4 = ViewBindings.findChildViewById(rootView, id);
      if (cvSimilarReal4 == null) {
        break missingId;
      }

      id = R.id.cv_similar_real5;
      MaterialCardView cvSimilarReal5 = ViewBindings.findChildViewById(rootView, id);
      if (cvSimilarReal5 == null) {
        break missingId;
      }

      id = R.id.cv_tap_to_scan_blurry;
      MaterialCardView cvTapToScanBlurry = ViewBindings.findChildViewById(rootView, id);
      if (cvTapToScanBlurry == null) {
        break missingId;
      }

      id = R.id.cv_temp_files;
      MaterialCardView cvTempFiles = ViewBindings.findChildViewById(rootView, id);
      if (cvTempFiles == null) {
        break missingId;
      }

      id = R.id.cv_unused_apps;
      MaterialCardView cvUnusedApps = ViewBindings.findChildViewById(rootView, id);
      if (cvUnusedApps == null) {
        break missingId;
      }

      id = R.id.fl_not_scanned;
      FrameLayout flNotScanned = ViewBindings.findChildViewById(rootView, id);
      if (flNotScanned == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_similar_real1;
      ImageView imgSimilarReal1 = ViewBindings.findChildViewById(rootView, id);
      if (imgSimilarReal1 == null) {
        break missingId;
      }

      id = R.id.img_similar_real2;
      ImageView imgSimilarReal2 = ViewBindings.findChildViewById(rootView, id);
      if (imgSimilarReal2 == null) {
        break missingId;
      }

      id = R.id.img_similar_real3;
      ImageView imgSimilarReal3 = ViewBindings.findChildViewById(rootView, id);
      if (imgSimilarReal3 == null) {
        break missingId;
      }

      id = R.id.img_similar_real4;
      ImageView imgSimilarReal4 = ViewBindings.findChildViewById(rootView, id);
      if (imgSimilarReal4 == null) {
        break missingId;
      }

      id = R.id.img_similar_real5;
      ImageView imgSimilarReal5 = ViewBindings.findChildViewById(rootView, id);
      if (imgSimilarReal5 == null) {
        break missingId;
      }

      id = R.id.ll_low_and_blurry_not_scanned;
      LinearLayout llLowAndBlurryNotScanned = ViewBindings.findChildViewById(rootView, id);
      if (llLowAndBlurryNotScanned == null) {
        break missingId;
      }

      id = R.id.ll_scanned;
      LinearLayout llScanned = ViewBindings.findChildViewById(rootView, id);
      if (llScanned == null) {
        break missingId;
      }

      id = R.id.native_ad_area;
      FrameLayout nativeAdArea = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdArea == null) {
        break missingId;
      }

      id = R.id.rv_scanned_blurry_images;
      RecyclerView rvScannedBlurryImages = ViewBindings.findChildViewById(rootView, id);
      if (rvScannedBlurryImages == null) {
        break missingId;
      }

      id = R.id.tv_disk;
      TextView tvDisk = ViewBindings.findChildViewById(rootView, id);
      if (tvDisk == null) {
        break missingId;
      }

      id = R.id.tv_free;
      TextView tvFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tv_similar_more_count;
      TextView tvSimilarMoreCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSimilarMoreCount == null) {
        break missingId;
      }

      id = R.id.tv_usage;
      TextView tvUsage = ViewBindings.findChildViewById(rootView, id);
      if (tvUsage == null) {
        break missingId;
      }

      return new FragmentMainCleanerBinding((ConstraintLayout) rootView, cvApkFiles,
          cvDuplicatePhotos, cvDuplicateVideos, cvDuplicates, cvLargestFiles,
          cvLowQualityAndBlurryPhotos, cvOptimizePhotos, cvOptimizeVideos, cvScreenshoots,
          cvSimilarPhotos, cvSimilarReal1, cvSimilarReal2, cvSimilarReal3, cvSimilarReal4,
          cvSimilarReal5, cvTapToScanBlurry, cvTempFiles, cvUnusedApps, flNotScanned, imgBack,
          imgSimilarReal1, imgSimilarReal2, imgSimilarReal3, imgSimilarReal4, imgSimilarReal5,
          llLowAndBlurryNotScanned, llScanned, nativeAdArea, rvScannedBlurryImages, tvDisk, tvFree,
          tvSimilarMoreCount, tvUsage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
