package tr.com.sytavex.common;

/** The module's resource ids under the names its generated bindings use. */
public final class AppResources {

    private AppResources() {
    }

    public static final class layout {
        public static final int native_custom_ad_view_small = R.layout.native_custom_ad_view_small;
    }

    public static final class Ids {
        public static final int body_text_view = R.id.body_text_view;
        public static final int cta_button = R.id.cta_button;
        public static final int icon_image_view = R.id.icon_image_view;
        public static final int text_view = R.id.text_view;
        public static final int title_text_view = R.id.title_text_view;
    }
}
