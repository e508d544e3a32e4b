package app.garreTia;

import com.jallania.applockpro.features.apps.data.model.LockedApps;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Static lists built once when the class loads: two lists of app package names and one list of
 * activity names. Nothing in this class changes them after that.
 */
public abstract class LockedAppCatalog {
    /**
     * Core system packages, messaging and social apps, galleries, banks in Türkiye, browsers and
     * productivity apps, grouped as the inline comments show.
     */
    public static final List<LockedApps> systemAndSocialApps;
    /**
     * Dating apps first, then banking, investment and payment apps.
     */
    public static final List<LockedApps> datingAndBankingApps;
    /**
     * Holds activity class names, not package names like the two lists above.
     */
    public static final List<String> interstitialActivities;

    static {
        // Each entry is one exact package name. Nothing checks its spelling or whether the package
        // exists, so a mistyped name still compiles and loads.
        systemAndSocialApps = CollectionsKt.listOf(
            // Sistem Temel Uygulamaları (Core System)
            new LockedApps("com.android.packageinstaller"),
            new LockedApps("com.google.android.packageinstaller"),

            // İletişim ve Medya Kontrol
            new LockedApps("com.android.messaging"),
            new LockedApps("com.android.browser"),        // Varsayılan tarayıcı
            new LockedApps("com.google.android.apps.photos"),
            new LockedApps("com.android.settings"),
            new LockedApps("com.android.vending"),        // Play Store
            new LockedApps("com.android.gallery3d"),
            new LockedApps("com.android.gallery"),
            new LockedApps("com.android.contacts"),

            // Sosyal Medya ve Genel İletişim
            new LockedApps("com.whatsapp"),
            new LockedApps("org.telegram.messenger"),
            new LockedApps("com.facebook.katana"),
            new LockedApps("com.instagram.android"),
            new LockedApps("com.facebook.orca"),          // Messenger
            new LockedApps("com.facebook.pages.app"),     // Pages Manager
            new LockedApps("com.facebook.lite"),
            new LockedApps("com.facebook.mlite"),
            new LockedApps("com.snapchat.android"),
            new LockedApps("com.twitter.android"),
            new LockedApps("com.android.mms"),            // SMS
            new LockedApps("com.google.android.gm"),      // Gmail
            new LockedApps("com.google.android.talk"),    // Hangouts
            new LockedApps("com.viber.voip"),
            new LockedApps("com.skype.raider"),           // Skype
            new LockedApps("com.turkcell.bip"),           // BiP (Turkcell)
            new LockedApps("com.estrongs.android.pop"),   // ES File Explorer
            new LockedApps("com.google.android.apps.plus"), // Google+
            new LockedApps("tv.periscope.android"),
            new LockedApps("com.google.android.apps.messaging"), // Google Messages
            new LockedApps("com.tencent.mm"),             // WeChat
            new LockedApps("jp.naver.line.android"),      // LINE

            // Galeri ve Medya
            new LockedApps("com.sec.android.gallery3d"),  // Samsung Gallery
            new LockedApps("com.sec.android.app.myfiles"), // Samsung My Files
            new LockedApps("com.google.android.apps.tachyon"),
            new LockedApps("com.google.android.apps.fireball"),

            // Bankacılık Uygulamaları (Türkiye)
            new LockedApps("com.ziraat.ziraatmobil"),     // Ziraat Bankası
            new LockedApps("com.garanti.cepsubesi"),      // Garanti BBVA
            new LockedApps("com.ykb.android"),            // Yapı Kredi
            new LockedApps("com.kuveytturk.mobil"),      // Kuveyt Türk
            new LockedApps("finansbank.enpara"),          // Enpara
            new LockedApps("com.finansbank.mobile.cepsube"), // QNB Finansbank
            new LockedApps("com.akbank.android.apps.akbank_direkt"), // Akbank
            new LockedApps("com.pozitron.iscep"),         // İş Bankası
            new LockedApps("com.vakifbank.mobile"),       // Vakıfbank
            new LockedApps("com.teb"),                   // TEB (Türk Ekonomi Bankası)
            new LockedApps("com.ingbanktr.ingmobil"),    // ING Bank

            new LockedApps("com.google.android.youtube"),
            new LockedApps("com.google.android.dialer"),


            new LockedApps("com.Slack"),
            new LockedApps("com.google.android.contacts"),
            new LockedApps("com.google.android.keep"),

            // Tarayıcılar
            new LockedApps("com.android.chrome"),
            new LockedApps("org.mozilla.firefox"),

            // Üretkenlik ve İş
            new LockedApps("com.linkedin.android"),
            new LockedApps("com.paypal.android.p2pmobile"),
            new LockedApps("com.google.android.apps.docs"),           // Google Drive
            new LockedApps("com.google.android.apps.docs.editors.docs"), // Google Docs
            new LockedApps("com.google.android.apps.nbu.files"),      // Files by Google
            new LockedApps("com.android.documentsui")
        );


        // An app can sit in both lists: com.paypal.android.p2pmobile is in systemAndSocialApps and
        // appears again here. Code that merges the two lists sees it twice unless it removes
        // duplicates.
        datingAndBankingApps = CollectionsKt.listOf(
            // Tanışma Uygulamaları
            new LockedApps("com.infostream.seekingarrangement"), // Arrangement
            new LockedApps("com.tinder"),
            new LockedApps("com.badoo.mobile"),
            new LockedApps("com.okcupid.okcupid"),
            new LockedApps("co.feeld"),                          // Feeld
            new LockedApps("com.ftw_and_co.happn"),              // Happn
            new LockedApps("com.bumble.app"),
            new LockedApps("co.hinge.app"),                      // Hinge
            new LockedApps("com.pof.android"),                   // Plenty of Fish
            new LockedApps("com.zoosk.android"),                 // Zoosk
            new LockedApps("com.grindrapp.android"),             // Grindr

            // Bankacılık ve Finans Uygulamaları
            new LockedApps("com.konylabs.capitalone"),           // Capital One
            new LockedApps("com.chase.sig.android"),             // Chase
            new LockedApps("com.wf.wellsfargomobile"),           // Wells Fargo
            new LockedApps("com.infonow.bofa"),                  // Bank of America
            new LockedApps("com.ally.MobileBanking"),            // Ally Bank
            new LockedApps("com.onedebit.chime"),                // Chime
            new LockedApps("com.varomoney.bank"),                // Varo
            new LockedApps("com.sofi.mobile"),                   // SoFi
            new LockedApps("com.revolut.revolut"),
            new LockedApps("co.uk.getmondo"),                    // Monzo
            new LockedApps("com.kraken.invest.app"),             // Kraken
            new LockedApps("com.robinhood.android"),             // Robinhood
            new LockedApps("com.acorns.android"),                // Acorns
            new LockedApps("com.etoro.openbook"),                // eToro
            new LockedApps("com.coinbase.android"),              // Coinbase
            new LockedApps("com.squareup.cash"),                 // Cash App
            new LockedApps("com.paypal.android.p2pmobile"),
            new LockedApps("com.venmo")                          // Venmo
        );

        // Entries take two forms: bare class names such as InMobiAdActivity, and dotted names such
        // as gms.ads.AdActivity or com.mbridge.msdk.out.LoadingActivity. Exact equality with a
        // fully qualified class name can match only an entry written out in full, while a suffix
        // check such as endsWith also matches the short forms. Under endsWith,
        // InterstitialActivity alone already covers MraidInterstitialActivity,
        // VastInterstitialActivity, TTInterstitialActivity and the other names ending in it. Under
        // exact equality, each of them has to be listed.
        interstitialActivities = CollectionsKt.listOf(
            // Google AdMob ve Google Mobile Ads SDK'ları için
            "gms.ads.AdActivity",           // Google Play Services içindeki

            // InMobi reklam ağı için
            "InMobiAdActivity",

            "InterstitialActivity",         // Normal interstitial

            // Vungle (Liftoff) reklam ağı için
            "VungleActivity",
            
            // MRAID standardını kullanan SDK'lar için
            // (Mobile Rich Media Ad Interface Definitions)
            "MraidInterstitialActivity",
            
            // VAST (Video Ad Serving Template) standardı için
            "VastInterstitialActivity",
            
            // Inneractive reklam ağı için
            "InneractiveFullscreenAdActivity",
            
            // Criteo reklam ağı için
            "CriteoInterstitialActivity",
            
            // TikTok Ads (Pangle) için
            "TTFullScreenVideoActivity",
            "TTFullScreenExpressVideoActivity",
            "TTInterstitialActivity",
            
            "MBInterstitialActivity",
            "CBImpressionActivity",
            
            "DTBInterstitialActivity",
            "AdUnitTransparentActivity",
            "AdUnitTransparentSoftwareActivity",

            "MBRewardVideoActivity",
            "DTBAdActivity",
            "AdUnitSoftwareActivity",
            "MBCommonActivity",
            "com.mbridge.msdk.out.LoadingActivity",
            "AdUnitActivity"
        );
    }
}
