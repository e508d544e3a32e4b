package di;

import app.settings.compose.SettingsMainFragmentComponent;
import app.settings.listeners.SelectAlertTypeDialogFragment_GeneratedInjector;
import app.settings.listeners.SetLockFragment_GeneratedInjector;
import app.settings.listeners.UnlockAnimationFragment_GeneratedInjector;
import app.theme.callbacks.CreateThemeFragmentComponent;
import app.theme.callbacks.DesignFragmentComponent;
import app.theme.callbacks.GradientColorDialogComponent;
import app.theme.callbacks.MyThemesFragmentComponent;
import app.theme.callbacks.SelectPasscodeTypeFragmentComponent;
import app.theme.callbacks.SolidColorDialogComponent;
import app.theme.callbacks.ThemeBackgroundDialogFragmentComponent;
import designdi.DesignFragment_GeneratedInjector;
import initializers.AppsFragmentComponent;
import injector.NetworkStatsFragmentComponent;
import injector.SingleNetworkStatsFragmentComponent;
import injectors.AttemptLimitFragment_GeneratedInjector;
import injectors.BatteryPermissionDialog_GeneratedInjector;
import injectors.FakeAppIconFragment_GeneratedInjector;
import injectors.FakeCrashMessageFragment_GeneratedInjector;
import injectors.RelockTimeFragment_GeneratedInjector;
import injectors.SafeTimeIntervalFragment_GeneratedInjector;
import intruder.IntruderFragmentComponent;
import intruder.SpyCameraFragmentComponent;
import intruder.SpyPreviewFragmentComponent;

import notifications.NotificationAppComponent;
import notifications.NotificationSettingsComponent;
import notifications.NotificationsDetailsComponent;
import notificationscompose.NotificationSettingsComposeComponent;
import onboarding.OnboardingPaywallDialogComponent;
import premium.PaywallTrialDialogComponent;
import survey.NpsSurveyComponent;
import themesdi.ThemePreviewDialogFragment_GeneratedInjector;
import themesdi.ThemesFragment_GeneratedInjector;
import themesdi.ThemesWithTypeFragment_GeneratedInjector;
import toolsdi.ToolsFragment_GeneratedInjector;
import tr.com.sytavex.grooz.browser.features.home.presentation.fragment.BrowserHomeFragment_GeneratedInjector;
import tr.com.sytavex.grooz.cleaner.features.compress.presentation.dialog.CompressDialog_GeneratedInjector;
import tr.com.sytavex.grooz.cleaner.features.main.presentation.fragment.BaseIntroFragment_GeneratedInjector;
import tr.com.sytavex.grooz.cleaner.features.main.presentation.fragment.CleanerMainFragment_GeneratedInjector;
import com.jallania.applockpro.features.main.presentation.fragment.MainFragment_GeneratedInjector;
import com.jallania.applockpro.features.main.presentation.fragment.NewPermissionFragment_GeneratedInjector;
import com.jallania.applockpro.features.main.presentation.fragment.PermissionSuccessDialog_GeneratedInjector;
import com.jallania.applockpro.features.main.presentation.fragment.GarretiaAcceptDialogFragment_GeneratedInjector;
import com.jallania.applockpro.features.main.presentation.fragment.NPSSurveyDialogFragment_GeneratedInjector;
import com.sytavex.evraria.features.album.presentation.fragment.AlbumsFragment_GeneratedInjector;
import com.sytavex.evraria.features.album_detail.presentation.fragment.AlbumDetailFragment_GeneratedInjector;
import com.sytavex.evraria.features.full_size.presentation.fragment.FullSizeFragment_GeneratedInjector;
import com.sytavex.evraria.features.video.presentation.fragment.VideoFragment_GeneratedInjector;
import com.sytavex.evraria.core.presentation.fragment.AttentionDialogFragment_GeneratedInjector;
import com.sytavex.evraria.core.presentation.fragment.MoveDialogFragment_GeneratedInjector;
import com.sytavex.evraria.core.presentation.fragment.ProgressDialogFragment_GeneratedInjector;
import tr.com.sytavex.grooz.browser.core.presentation.fragment.BrowserSearchFragment_GeneratedInjector;
import tr.com.sytavex.grooz.cleaner.features.apk_scanner.presentation.fragment.ApkFileFragment_GeneratedInjector;
import tr.com.sytavex.grooz.cleaner.features.duplicate.presentation.fragment.DuplicateMainFragment_GeneratedInjector;
import tr.com.sytavex.grooz.cleaner.features.screenshot.presentation.fragment.ScreenshotsFragment_GeneratedInjector;
import tr.com.sytavex.grooz.cleaner.features.similar.presentation.fragment.SimilarPhotoFragment_GeneratedInjector;
import tr.com.sytavex.grooz.cleaner.features.tempfile.presentation.fragment.TempFileFragment_GeneratedInjector;
import tr.com.sytavex.common.ads.common.AdsHolder;
import tr.com.sytavex.common.ads.native_ads.NativeAdsManager;
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade;
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager;
import tr.com.sytavex.common.premium.PremiumManager;
import tr.com.sytavex.grooz.browser.features.history.presentation.fragment.DeleteAllHistoryDialog;
import tr.com.sytavex.grooz.browser.features.history.presentation.fragment.DeleteAllHistoryDialog_GeneratedInjector;
import tr.com.sytavex.grooz.browser.features.history.presentation.fragment.DeleteAllHistoryDialog_MembersInjector;
import tr.com.sytavex.grooz.browser.features.history.presentation.fragment.HistoryFragment;
import tr.com.sytavex.grooz.browser.features.history.presentation.fragment.HistoryFragment_GeneratedInjector;
import tr.com.sytavex.grooz.browser.features.history.presentation.fragment.HistoryFragment_MembersInjector;
import tr.com.sytavex.grooz.browser.features.home.presentation.fragment.BrowserHomeFragment;
import tr.com.sytavex.grooz.browser.features.home.presentation.fragment.BrowserHomeFragment_MembersInjector;
import tr.com.sytavex.grooz.browser.core.data.source.local.database.BrowserSharedManager;
import tr.com.sytavex.grooz.browser.features.bookmark.presentation.fragment.AddNewBookmarkDialog;
import tr.com.sytavex.grooz.browser.features.bookmark.presentation.fragment.AddNewBookmarkDialog_GeneratedInjector;
import tr.com.sytavex.grooz.browser.features.bookmark.presentation.fragment.AddNewBookmarkDialog_MembersInjector;
import tr.com.sytavex.grooz.browser.features.bookmark.presentation.fragment.BookmarkFragment;
import tr.com.sytavex.grooz.browser.features.bookmark.presentation.fragment.BookmarkFragment_GeneratedInjector;
import tr.com.sytavex.grooz.browser.features.bookmark.presentation.fragment.BookmarkFragment_MembersInjector;
import tr.com.sytavex.grooz.browser.features.settings.presentation.fragment.SettingsFragment;
import tr.com.sytavex.grooz.browser.features.settings.presentation.fragment.SettingsFragment_GeneratedInjector;
import tr.com.sytavex.grooz.browser.features.settings.presentation.fragment.SettingsFragment_MembersInjector;
import com.sytavex.zalvetro.features.add_usage_limit.presentation.dialog.AddEditBLockedAppsDialog;
import com.sytavex.zalvetro.features.add_usage_limit.presentation.dialog.AddEditBLockedAppsDialog_GeneratedInjector;
import com.sytavex.zalvetro.features.add_usage_limit.presentation.dialog.AddEditBLockedAppsDialog_MembersInjector;
import tr.com.sytavex.grooz.cleaner.features.compress.presentation.dialog.CompressDialog;
import tr.com.sytavex.grooz.cleaner.features.compress.presentation.dialog.CompressDialog_MembersInjector;
import tr.com.sytavex.grooz.cleaner.features.main.presentation.fragment.BaseIntroFragment;
import tr.com.sytavex.grooz.cleaner.features.main.presentation.fragment.BaseIntroFragment_MembersInjector;
import tr.com.sytavex.grooz.cleaner.features.main.presentation.fragment.CleanerMainFragment;
import tr.com.sytavex.grooz.cleaner.features.main.presentation.fragment.CleanerMainFragment_MembersInjector;

import app.injection.ActivityComponentImpl;
import app.injection.AppComponent;
import app.injection.ApplicationComponent;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The fragment component: built for each fragment by the activity component's
 * fragmentComponentBuilder(). It implements every fragment's injector interface; the fragments'
 * Hilt_ bases read the singleton component from it (as appComponent or singletonComponent, the two
 * names callers use) and the view-model factory from the activity component.
 */
public final class FragmentComponentImpl extends ApplicationComponent implements FragmentComponent,
    DefaultViewModelFactories.FragmentEntryPoint,
    GeneratedComponent,
    SettingsMainFragmentComponent,
    SelectAlertTypeDialogFragment_GeneratedInjector,
    SetLockFragment_GeneratedInjector,
    UnlockAnimationFragment_GeneratedInjector,
    CreateThemeFragmentComponent,
    DesignFragmentComponent,
    GradientColorDialogComponent,
    MyThemesFragmentComponent,
    SelectPasscodeTypeFragmentComponent,
    SolidColorDialogComponent,
    ThemeBackgroundDialogFragmentComponent,
    biometric.BiometricScreenFragment_GeneratedInjector,
    DesignFragment_GeneratedInjector,
    AppsFragmentComponent,
    NetworkStatsFragmentComponent,
    SingleNetworkStatsFragmentComponent,
    injector.UsageStatsFragmentComponent,
    AttemptLimitFragment_GeneratedInjector,
    BatteryPermissionDialog_GeneratedInjector,
    injectors.BiometricScreenFragment_GeneratedInjector,
    injectors.DarkModeSelectFragment_GeneratedInjector,
    injectors.ChangeRecoveryKeywordFragment_GeneratedInjector,
    FakeAppIconFragment_GeneratedInjector,
    FakeCrashMessageFragment_GeneratedInjector,
    RelockTimeFragment_GeneratedInjector,
    SafeTimeIntervalFragment_GeneratedInjector,
    IntruderFragmentComponent,
    SpyCameraFragmentComponent,
    SpyPreviewFragmentComponent,
    listeners.FragmentComponent,
    NotificationAppComponent,
    NotificationSettingsComponent,
    NotificationsDetailsComponent,
    NotificationSettingsComposeComponent,
    OnboardingPaywallDialogComponent,
    PaywallTrialDialogComponent,
    recovery.ChangeRecoveryKeywordFragment_GeneratedInjector,
    NpsSurveyComponent,
    ThemePreviewDialogFragment_GeneratedInjector,
    ThemesFragment_GeneratedInjector,
    ThemesWithTypeFragment_GeneratedInjector,
    ToolsFragment_GeneratedInjector,
    BrowserHomeFragment_GeneratedInjector,
    CompressDialog_GeneratedInjector,
    BaseIntroFragment_GeneratedInjector,
    CleanerMainFragment_GeneratedInjector,
    HistoryFragment_GeneratedInjector,
    DeleteAllHistoryDialog_GeneratedInjector,
    usage.UsageStatsFragmentComponent,
    MainFragment_GeneratedInjector,
    NewPermissionFragment_GeneratedInjector,
    PermissionSuccessDialog_GeneratedInjector,
    GarretiaAcceptDialogFragment_GeneratedInjector,
    NPSSurveyDialogFragment_GeneratedInjector,
    AlbumsFragment_GeneratedInjector,
    AlbumDetailFragment_GeneratedInjector,
    FullSizeFragment_GeneratedInjector,
    VideoFragment_GeneratedInjector,
    AttentionDialogFragment_GeneratedInjector,
    MoveDialogFragment_GeneratedInjector,
    ProgressDialogFragment_GeneratedInjector,
    BrowserSearchFragment_GeneratedInjector,
    ApkFileFragment_GeneratedInjector,
    DuplicateMainFragment_GeneratedInjector,
    ScreenshotsFragment_GeneratedInjector,
    SimilarPhotoFragment_GeneratedInjector,
    TempFileFragment_GeneratedInjector,
    BookmarkFragment_GeneratedInjector,
    AddNewBookmarkDialog_GeneratedInjector,
    SettingsFragment_GeneratedInjector,
    AddEditBLockedAppsDialog_GeneratedInjector,
    tr.com.sytavex.grooz.cleaner.features.blurry.presentation.fragment.BlurryFragment_GeneratedInjector,
    tr.com.sytavex.grooz.cleaner.features.big_files.presentation.fragment.BigFilesFragment_GeneratedInjector,
    tr.com.sytavex.grooz.cleaner.features.compress.presentation.fragment.CompressProgressFragment_GeneratedInjector,
    tr.com.sytavex.grooz.cleaner.features.compress.presentation.fragment.CompressDoneFragment_GeneratedInjector,
    tr.com.sytavex.grooz.cleaner.features.compress.presentation.fragment.CompressConfigFragment_GeneratedInjector,
    tr.com.sytavex.grooz.cleaner.features.compress.presentation.fragment.CompressBaseIntroFragment_GeneratedInjector,
    tr.com.sytavex.grooz.cleaner.features.compress.presentation.fragment.ImageListFragment_GeneratedInjector,
    tr.com.sytavex.grooz.cleaner.core.presentation.fragment.CleanerCleanDialog_GeneratedInjector,
    com.jallania.applockpro.features.main.presentation.dialog.BatteryPromptDialog_GeneratedInjector {
  public final SingletonComponentImpl singletonComponent;

  public final ActivityComponentImpl activityComponent;

  public FragmentComponentImpl(AppComponent singletonComponent, ActivityComponentImpl activityComponent) {
    super(singletonComponent);
    this.singletonComponent = singletonComponent;
    this.activityComponent = activityComponent;
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return activityComponent.getHiltInternalFactoryFactory();
  }

  @Override
  public void injectHistoryFragment(HistoryFragment historyFragment) {
    HistoryFragment_MembersInjector.injectAnalyticsFacade(historyFragment, (AnalyticsFacade) singletonComponent.analyticsFacadeProvider.get());
  }

  @Override
  public void injectDeleteAllHistoryDialog(DeleteAllHistoryDialog deleteAllHistoryDialog) {
    DeleteAllHistoryDialog_MembersInjector.injectAnalyticsFacade(deleteAllHistoryDialog, (AnalyticsFacade) singletonComponent.analyticsFacadeProvider.get());
  }

  @Override
  public void injectBrowserHomeFragment(BrowserHomeFragment browserHomeFragment) {
    BrowserHomeFragment_MembersInjector.injectAnalyticsFacade(browserHomeFragment, (AnalyticsFacade) singletonComponent.analyticsFacadeProvider.get());
    BrowserHomeFragment_MembersInjector.injectAdsHolder(browserHomeFragment, (AdsHolder) singletonComponent.adsHolderProvider.get());
  }

  @Override
  public void injectCompressDialog(CompressDialog compressDialog) {
    CompressDialog_MembersInjector.injectSettingsDataManager(compressDialog, (SettingsDataManager) singletonComponent.settingsDataManagerProvider.get());
    CompressDialog_MembersInjector.injectPremiumManager(compressDialog, (PremiumManager) singletonComponent.premiumManagerProvider.get());
    CompressDialog_MembersInjector.injectAdsHolder(compressDialog, (AdsHolder) singletonComponent.adsHolderProvider.get());
  }

  @Override
  public void injectBaseIntroFragment(BaseIntroFragment baseIntroFragment) {
    BaseIntroFragment_MembersInjector.injectSettingsDataManager(baseIntroFragment, (SettingsDataManager) singletonComponent.settingsDataManagerProvider.get());
    BaseIntroFragment_MembersInjector.injectPremiumManager(baseIntroFragment, (PremiumManager) singletonComponent.premiumManagerProvider.get());
    BaseIntroFragment_MembersInjector.injectAdsHolder(baseIntroFragment, (AdsHolder) singletonComponent.adsHolderProvider.get());
  }

  @Override
  public void injectCleanerMainFragment(CleanerMainFragment cleanerMainFragment) {
    CleanerMainFragment_MembersInjector.injectSettingsDataManager(cleanerMainFragment, (SettingsDataManager) singletonComponent.settingsDataManagerProvider.get());
    CleanerMainFragment_MembersInjector.injectPremiumManager(cleanerMainFragment, (PremiumManager) singletonComponent.premiumManagerProvider.get());
    CleanerMainFragment_MembersInjector.injectAdsHolder(cleanerMainFragment, (AdsHolder) singletonComponent.adsHolderProvider.get());
    CleanerMainFragment_MembersInjector.injectNativeAdsManager(cleanerMainFragment, (NativeAdsManager) singletonComponent.nativeAdsManagerProvider.get());
    CleanerMainFragment_MembersInjector.injectAnalyticsFacade(cleanerMainFragment, (AnalyticsFacade) singletonComponent.analyticsFacadeProvider.get());
  }

  @Override
  public void injectBookmarkFragment(BookmarkFragment bookmarkFragment) {
    BookmarkFragment_MembersInjector.injectAnalyticsFacade(bookmarkFragment, (AnalyticsFacade) singletonComponent.analyticsFacadeProvider.get());
  }

  @Override
  public void injectAddNewBookmarkDialog(AddNewBookmarkDialog addNewBookmarkDialog) {
    AddNewBookmarkDialog_MembersInjector.injectAnalyticsFacade(addNewBookmarkDialog, (AnalyticsFacade) singletonComponent.analyticsFacadeProvider.get());
  }

  @Override
  public void injectSettingsFragment(SettingsFragment settingsFragment) {
    SettingsFragment_MembersInjector.injectBrowserSharedManager(settingsFragment, (BrowserSharedManager) singletonComponent.browserSharedManagerProvider.get());
    SettingsFragment_MembersInjector.injectAnalyticsFacade(settingsFragment, (AnalyticsFacade) singletonComponent.analyticsFacadeProvider.get());
  }

  @Override
  public void injectAddEditBLockedAppsDialog(AddEditBLockedAppsDialog addEditBLockedAppsDialog) {
    AddEditBLockedAppsDialog_MembersInjector.injectAnalyticsFacade(addEditBLockedAppsDialog, (AnalyticsFacade) singletonComponent.analyticsFacadeProvider.get());
  }
}
