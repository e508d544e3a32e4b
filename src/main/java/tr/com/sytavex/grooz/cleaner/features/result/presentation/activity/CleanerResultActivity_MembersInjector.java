package tr.com.sytavex.grooz.cleaner.features.result.presentation.activity;

import dagger.MembersInjector;

import dagger.internal.Provider;

import tr.com.sytavex.common.ads.common.AdsHolder;
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade;
import tr.com.sytavex.grooz.cleaner.core.utils.CommonDataManager;
import tr.com.sytavex.grooz.cleaner.features.compress.data.helper.ImageCompressorHelper;
import tr.com.sytavex.grooz.cleaner.features.compress.data.helper.VideoCompressorHelper;

/**
 * Fills the CleanerResultActivity fields that are set by assignment after construction rather than through a
 * constructor.
 */
public final class CleanerResultActivity_MembersInjector implements MembersInjector<CleanerResultActivity> {
  private final Provider<CommonDataManager> commonDataManagerProvider;

  private final Provider<VideoCompressorHelper> videoCompressorHelperProvider;

  private final Provider<ImageCompressorHelper> imageCompressorHelperProvider;

  private final Provider<AdsHolder> adsHolderProvider;

  private final Provider<AnalyticsFacade> analyticsFacadeProvider;

  private CleanerResultActivity_MembersInjector(
      Provider<CommonDataManager> commonDataManagerProvider,
      Provider<VideoCompressorHelper> videoCompressorHelperProvider,
      Provider<ImageCompressorHelper> imageCompressorHelperProvider,
      Provider<AdsHolder> adsHolderProvider,
      Provider<AnalyticsFacade> analyticsFacadeProvider) {
    this.commonDataManagerProvider = commonDataManagerProvider;
    this.videoCompressorHelperProvider = videoCompressorHelperProvider;
    this.imageCompressorHelperProvider = imageCompressorHelperProvider;
    this.adsHolderProvider = adsHolderProvider;
    this.analyticsFacadeProvider = analyticsFacadeProvider;
  }

  @Override
  public void injectMembers(CleanerResultActivity instance) {
    injectCommonDataManager(instance, commonDataManagerProvider.get());
    injectVideoCompressorHelper(instance, videoCompressorHelperProvider.get());
    injectImageCompressorHelper(instance, imageCompressorHelperProvider.get());
    injectAdsHolder(instance, adsHolderProvider.get());
    injectAnalyticsFacade(instance, analyticsFacadeProvider.get());
  }

  public static MembersInjector<CleanerResultActivity> create(
      Provider<CommonDataManager> commonDataManagerProvider,
      Provider<VideoCompressorHelper> videoCompressorHelperProvider,
      Provider<ImageCompressorHelper> imageCompressorHelperProvider,
      Provider<AdsHolder> adsHolderProvider,
      Provider<AnalyticsFacade> analyticsFacadeProvider) {
    return new CleanerResultActivity_MembersInjector(commonDataManagerProvider, videoCompressorHelperProvider, imageCompressorHelperProvider, adsHolderProvider, analyticsFacadeProvider);
  }

  public static void injectAdsHolder(CleanerResultActivity instance, AdsHolder adsHolder) {
    instance.adsHolder = adsHolder;
  }

  public static void injectAnalyticsFacade(CleanerResultActivity instance, AnalyticsFacade analyticsFacade) {
    instance.analyticsFacade = analyticsFacade;
  }

  public static void injectCommonDataManager(CleanerResultActivity instance, CommonDataManager commonDataManager) {
    instance.commonDataManager = commonDataManager;
  }

  public static void injectImageCompressorHelper(CleanerResultActivity instance, ImageCompressorHelper imageCompressorHelper) {
    instance.imageCompressorHelper = imageCompressorHelper;
  }

  public static void injectVideoCompressorHelper(CleanerResultActivity instance, VideoCompressorHelper videoCompressorHelper) {
    instance.videoCompressorHelper = videoCompressorHelper;
  }
}
