/*
 * Holds integer constants for RecyclerView attributes, dimensions and one id, grouped into nested
 * holder classes. The styleable array lists attribute ids in ascending order. Each RecyclerView_*
 * constant is an index into that array: RecyclerView_fastScrollEnabled is 3, and entry 3 equals
 * attr.fastScrollEnabled. Reordering the array therefore means renumbering the index constants.
 */
package androidx.recyclerview;

public final class RecyclerViewResources {

    /**
     * The private constructors here and in each nested class keep these holders from being
     * instantiated; only their static fields are meant for use.
     */
    private RecyclerViewResources() { }

    public static final class attr {

        private attr() { }

        public static final int fastScrollEnabled = 2130969323;

        public static final int fastScrollHorizontalThumbDrawable = 2130969324;

        public static final int fastScrollHorizontalTrackDrawable = 2130969325;

        public static final int fastScrollVerticalThumbDrawable = 2130969326;

        public static final int fastScrollVerticalTrackDrawable = 2130969327;

        public static final int layoutManager = 2130969528;

        /**
         * recyclerViewStyle has no slot in styleable.RecyclerView, so no index constant exists for
         * it.
         */
        public static final int recyclerViewStyle = 2130969941;

        public static final int reverseLayout = 2130969953;

        public static final int spanCount = 2130970087;

        public static final int stackFromEnd = 2130970108;
    }

    public static final class dimen {

        private dimen() { }

        public static final int fastscroll_default_thickness = 2131165453;

        public static final int fastscroll_margin = 2131165454;

        public static final int fastscroll_minimum_range = 2131165455;

        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165511;

        public static final int item_touch_helper_swipe_escape_max_velocity = 2131165512;

        public static final int item_touch_helper_swipe_escape_velocity = 2131165513;
    }

    public static final class Id {

        private Id() { }

        public static final int item_touch_helper_previous_elevation = 2131363122;
    }

    public static final class styleable {

        private styleable() { }

        /**
         * The three entries named by the android-prefixed constants come first. The other nine
         * equal the attr values from fastScrollEnabled through stackFromEnd, except
         * recyclerViewStyle.
         */
        public static final int[] RecyclerView = new int[] {
                16842948, 16842987, 16842993, 2130969323,
                2130969324, 2130969325, 2130969326, 2130969327,
                2130969528, 2130969953, 2130970087, 2130970108
        };

        /**
         * These three are declared by name rather than by index; orientation, declared last, is
         * index 0.
         */
        public static final int RecyclerView_android_clipToPadding = 1;

        public static final int RecyclerView_android_descendantFocusability = 2;

        public static final int RecyclerView_android_orientation = 0;

        public static final int RecyclerView_fastScrollEnabled = 3;

        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 4;

        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 5;

        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 6;

        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 7;

        /**
         * Entry 8 holds the same value as attr.layoutManager, and entries 9 to 11 likewise match
         * reverseLayout, spanCount and stackFromEnd.
         */
        public static final int RecyclerView_layoutManager = 8;

        public static final int RecyclerView_reverseLayout = 9;

        public static final int RecyclerView_spanCount = 10;

        public static final int RecyclerView_stackFromEnd = 11;
    }
}
