/*
 * Builds two fixed palettes of background choices and turns a stored id back into an Android
 * drawable. One palette holds solid colors and the other holds two-color gradients, and each entry
 * carries a numeric id. The two create methods are the only source of data. The drawable getters
 * call them again on every lookup, search the new list for the id, and wrap the match in a new
 * ColorDrawable or a top-to-bottom GradientDrawable. Nothing is cached or shared between calls, so
 * an id only resolves to the same color while these tables keep that entry unchanged.
 */
package app.background

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import com.jallania.applockpro.features.themes.data.model.CustomBackgroundColorModel

/**
 * Stateless singleton. Every method returns newly built objects, so callers may change the lists
 * or drawables they get back without affecting later calls.
 */
object BackgroundDrawables {

    /**
     * Returns 52 solid colors with ids 0 through 51, assigned in list order so each id equals its
     * index; for example, id 5 is the entry built from "#F2336C". Color.parseColor turns each
     * "#RRGGBB" string into an opaque ARGB int and throws IllegalArgumentException on a malformed
     * string, which would fail every call to this method. The id is set through apply after
     * construction, so a new entry needs the next free id written by hand; a repeated id would
     * make getSolidColorDrawable return only the first match.
     */
    fun createSolidColors(): ArrayList<CustomBackgroundColorModel.SolidColor> {
        // A new ArrayList and new model objects are created on each call, so the returned list is
        // separate from the one getSolidColorDrawable builds for its own lookup.
        return arrayListOf(
            CustomBackgroundColorModel.SolidColor(Color.parseColor("#5421DE")).apply { id = 0 },
            CustomBackgroundColorModel.SolidColor(Color.parseColor("#4C0AF5")).apply { id = 1 },
            CustomBackgroundColorModel.SolidColor(Color.parseColor("#19BCF7")).apply { id = 2 },
            CustomBackgroundColorModel.SolidColor(Color.parseColor("#ECE6F5")).apply { id = 3 },
            CustomBackgroundColorModel.SolidColor(Color.parseColor("#E84855")).apply { id = 4 },
            CustomBackgroundColorModel.SolidColor(Color.parseColor("#F2336C")).apply { id = 5 },
            CustomBackgroundColorModel.SolidColor(Color.parseColor("#100B00")).apply { id = 6 },
            CustomBackgroundColorModel.SolidColor(Color.parseColor("#85CB33")).apply { id = 7 },
            CustomBackgroundColorModel.SolidColor(Color.parseColor("#5F00BA")).apply { id = 8 },
            CustomBackgroundColorModel.SolidColor(Color.parseColor("#6A7FDB")).apply { id = 9 },
            CustomBackgroundColorModel.SolidColor(Color.parseColor("#AF7A6D")).apply { id = 10 },
            CustomBackgroundColorModel.SolidColor(Color.parseColor("#653239")).apply { id = 11 },
            CustomBackgroundColorModel.SolidColor(Color.parseColor("#44CFCB")).apply { id = 12 },
            CustomBackgroundColorModel.SolidColor(Color.parseColor("#FF8600")).apply { id = 13 },
            CustomBackgroundColorModel.SolidColor(Color.parseColor("#F1F2F6")).apply { id = 14 },
            CustomBackgroundColorModel.SolidColor(Color.parseColor("#F64740")).apply { id = 15 },
            CustomBackgroundColorModel.SolidColor(Color.parseColor("#291F1E")).apply { id = 16 },
            CustomBackgroundColorModel.SolidColor(Color.parseColor("#A3333D")).apply { id = 17 },
            CustomBackgroundColorModel.SolidColor(Color.parseColor("#020122")).apply { id = 18 },
            CustomBackgroundColorModel.SolidColor(Color.parseColor("#DB2955")).apply { id = 19 },
            CustomBackgroundColorModel.SolidColor(Color.parseColor("#E4FF1A")).apply { id = 20 },
            CustomBackgroundColorModel.SolidColor(Color.parseColor("#6EEB83")).apply { id = 21 },
            CustomBackgroundColorModel.SolidColor(Color.parseColor("#5C415D")).apply { id = 22 },
            CustomBackgroundColorModel.SolidColor(Color.parseColor("#F6F7EB")).apply { id = 23 },
            CustomBackgroundColorModel.SolidColor(Color.parseColor("#3E92CC")).apply { id = 24 },
            CustomBackgroundColorModel.SolidColor(Color.parseColor("#FE4A49")).apply { id = 25 },
            CustomBackgroundColorModel.SolidColor(Color.parseColor("#2AB7CA")).apply { id = 26 },
            CustomBackgroundColorModel.SolidColor(Color.parseColor("#320D6D")).apply { id = 27 },
            CustomBackgroundColorModel.SolidColor(Color.parseColor("#4C1C00")).apply { id = 28 },
            CustomBackgroundColorModel.SolidColor(Color.parseColor("#BF1363")).apply { id = 29 },
            CustomBackgroundColorModel.SolidColor(Color.parseColor("#DBFCFF")).apply { id = 30 },
            CustomBackgroundColorModel.SolidColor(Color.parseColor("#FCBFB7")).apply { id = 31 },
            CustomBackgroundColorModel.SolidColor(Color.parseColor("#E15A97")).apply { id = 32 },
            CustomBackgroundColorModel.SolidColor(Color.parseColor("#072AC8")).apply { id = 33 },
            CustomBackgroundColorModel.SolidColor(Color.parseColor("#FFC600")).apply { id = 34 },
            CustomBackgroundColorModel.SolidColor(Color.parseColor("#1E96FC")).apply { id = 35 },
            CustomBackgroundColorModel.SolidColor(Color.parseColor("#FCF300")).apply { id = 36 },
            CustomBackgroundColorModel.SolidColor(Color.parseColor("#FFFAFF")).apply { id = 37 },
            CustomBackgroundColorModel.SolidColor(Color.parseColor("#32936F")).apply { id = 38 },
            CustomBackgroundColorModel.SolidColor(Color.parseColor("#49306B")).apply { id = 39 },
            CustomBackgroundColorModel.SolidColor(Color.parseColor("#48E5C2")).apply { id = 40 },
            CustomBackgroundColorModel.SolidColor(Color.parseColor("#F3D3BD")).apply { id = 41 },
            CustomBackgroundColorModel.SolidColor(Color.parseColor("#9C0D38")).apply { id = 42 },
            CustomBackgroundColorModel.SolidColor(Color.parseColor("#404E7C")).apply { id = 43 },
            CustomBackgroundColorModel.SolidColor(Color.parseColor("#07BEB8")).apply { id = 44 },
            CustomBackgroundColorModel.SolidColor(Color.parseColor("#679436")).apply { id = 45 },
            CustomBackgroundColorModel.SolidColor(Color.parseColor("#A5BE00")).apply { id = 46 },
            CustomBackgroundColorModel.SolidColor(Color.parseColor("#FFC857")).apply { id = 47 },
            CustomBackgroundColorModel.SolidColor(Color.parseColor("#F68E5F")).apply { id = 48 },
            CustomBackgroundColorModel.SolidColor(Color.parseColor("#F76C5E")).apply { id = 49 },
            CustomBackgroundColorModel.SolidColor(Color.parseColor("#324376")).apply { id = 50 },
            CustomBackgroundColorModel.SolidColor(Color.parseColor("#586BA4")).apply { id = 51 },
        )

    }

    /**
     * Returns 32 gradient presets with ids 0 through 31, each equal to its list index. Every entry
     * is built from a start color and an end color, with the start passed first. Some reuse solid
     * palette values; for example, id 29 starts with the same value as solid id 0. The two id
     * ranges are still separate, and ids are only compared within their own list.
     */
    fun createGradientColors(): ArrayList<CustomBackgroundColorModel.GradientColor> {
        // None of these apply blocks set midColor, so whether a gradient gets a middle stop
        // depends only on the value GradientColor holds when constructed with two colors.
        return arrayListOf(
            CustomBackgroundColorModel.GradientColor(
                Color.parseColor("#00FF87"), Color.parseColor("#0085FF")
            ).apply { id = 0 },
            CustomBackgroundColorModel.GradientColor(
                Color.parseColor("#FF1B6B"), Color.parseColor("#0094FF")
            ).apply { id = 1 },
            CustomBackgroundColorModel.GradientColor(
                Color.parseColor("#696FFF"), Color.parseColor("#00A3FF")
            ).apply { id = 2 },
            CustomBackgroundColorModel.GradientColor(
                Color.parseColor("#696EFF"), Color.parseColor("#F8ACFF")
            ).apply { id = 3 },
            CustomBackgroundColorModel.GradientColor(
                Color.parseColor("#8364E8"), Color.parseColor("#D397FA")
            ).apply { id = 4 },
            CustomBackgroundColorModel.GradientColor(
                Color.parseColor("#F5C900"), Color.parseColor("#AB2AED")
            ).apply { id = 5 },
            CustomBackgroundColorModel.GradientColor(
                Color.parseColor("#F3696E"), Color.parseColor("#F8B465")
            ).apply { id = 6 },
            CustomBackgroundColorModel.GradientColor(
                Color.parseColor("#F3F520"), Color.parseColor("#0094FF")
            ).apply { id = 7 },
            CustomBackgroundColorModel.GradientColor(
                Color.parseColor("#211F2F"), Color.parseColor("#918CA9")
            ).apply { id = 8 },
            CustomBackgroundColorModel.GradientColor(
                Color.parseColor("#6FF7E8"), Color.parseColor("#1F7EA1")
            ).apply { id = 9 },
            CustomBackgroundColorModel.GradientColor(
                Color.parseColor("#1B4D3E"), Color.parseColor("#7FFF00")
            ).apply { id = 10 },
            CustomBackgroundColorModel.GradientColor(
                Color.parseColor("#F36364"), Color.parseColor("#F292ED")
            ).apply { id = 11 },
            CustomBackgroundColorModel.GradientColor(
                Color.parseColor("#32DE84"), Color.parseColor("#03C03C")
            ).apply { id = 12 },
            CustomBackgroundColorModel.GradientColor(
                Color.parseColor("#D8A0F5"), Color.parseColor("#0057FF")
            ).apply { id = 13 },
            CustomBackgroundColorModel.GradientColor(
                Color.parseColor("#C11E38"), Color.parseColor("#220B34")
            ).apply { id = 14 },
            CustomBackgroundColorModel.GradientColor(
                Color.parseColor("#606A6B"), Color.parseColor("#859096")
            ).apply { id = 15 },
            CustomBackgroundColorModel.GradientColor(
                Color.parseColor("#F20094"), Color.parseColor("#3952F5")
            ).apply { id = 16 },
            CustomBackgroundColorModel.GradientColor(
                Color.parseColor("#5C03BC"), Color.parseColor("#E536AB")
            ).apply { id = 17 },
            CustomBackgroundColorModel.GradientColor(
                Color.parseColor("#0A1647"), Color.parseColor("#0968E5")
            ).apply { id = 18 },
            CustomBackgroundColorModel.GradientColor(
                Color.parseColor("#64B916"), Color.parseColor("#9BD46A")
            ).apply { id = 19 },
            CustomBackgroundColorModel.GradientColor(
                Color.parseColor("#B89C93"), Color.parseColor("#8E6865")
            ).apply { id = 20 },
            CustomBackgroundColorModel.GradientColor(
                Color.parseColor("#F6D251"), Color.parseColor("#CF203E")
            ).apply { id = 21 },
            CustomBackgroundColorModel.GradientColor(
                Color.parseColor("#F5D52C"), Color.parseColor("#5216FC")
            ).apply { id = 22 },
            CustomBackgroundColorModel.GradientColor(
                Color.parseColor("#FEBE10"), Color.parseColor("#F9629F")
            ).apply { id = 23 },
            CustomBackgroundColorModel.GradientColor(
                Color.parseColor("#832388"), Color.parseColor("#A67BE0")
            ).apply { id = 24 },
            CustomBackgroundColorModel.GradientColor(
                Color.parseColor("#FF033E"), Color.parseColor("#3352F9")
            ).apply { id = 25 },
            CustomBackgroundColorModel.GradientColor(
                Color.parseColor("#B57BEE"), Color.parseColor("#0094FF")
            ).apply { id = 26 },
            CustomBackgroundColorModel.GradientColor(
                Color.parseColor("#4CBB17"), Color.parseColor("#18453B")
            ).apply { id = 27 },
            CustomBackgroundColorModel.GradientColor(
                Color.parseColor("#FF8600"), Color.parseColor("#F76C5E")
            ).apply { id = 28 },
            CustomBackgroundColorModel.GradientColor(
                Color.parseColor("#5421DE"), Color.parseColor("#072AC8")
            ).apply { id = 29 },
            CustomBackgroundColorModel.GradientColor(
                Color.parseColor("#07BEB8"), Color.parseColor("#1D1160")
            ).apply { id = 30 },
            CustomBackgroundColorModel.GradientColor(
                Color.parseColor("#AF7A6D"), Color.parseColor("#653239")
            ).apply { id = 31 },
        )
    }

    // Throws if no solid color has the given id.
    fun getSolidColorDrawable(id: Int): ColorDrawable {
        // The whole palette is rebuilt and every color string parsed again, then find searches it
        // linearly and returns the first entry whose id matches. An id outside 0..51 leaves find
        // with null, which !! turns into a NullPointerException. The matched int is passed
        // straight into a new ColorDrawable.
        return ColorDrawable(createSolidColors().find { it.id == id }!!.color)
    }

    // Throws if no gradient has the given id; the middle color is used only when set.
    fun getGradientDrawable(id: Int): GradientDrawable {
        // Same rebuild-and-search as the solid case but over the gradient list, so only ids 0..31
        // resolve. The found model supplies the start and end colors and the optional middle color
        // read below.
        val color = createGradientColors().find { it.id == id }!!
        // let runs only when midColor is non-null, and its result, the three-stop drawable,
        // becomes the return value. The elvis then skips the run block. The GradientDrawable
        // constructor never yields null, so the run branch is reached only when midColor is null.
        return color.midColor?.let {
            // TOP_BOTTOM puts the first array entry at the top edge and the last at the bottom.
            // The colors are spread evenly, so with three colors the middle one sits at half the
            // height. For example, on a 200-pixel-tall view the start is at 0, midColor at 100 and
            // the end color at 200.
            GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(
                    color.startColor, it, color.endColor
                )
            )
        } ?: run {
            // Two-stop case: the start color blends straight into the end color over the full
            // height. For example, id 0 fades from "#00FF87" at the top to "#0085FF" at the
            // bottom.
            GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(
                    color.startColor, color.endColor
                )
            )
        }
    }

}
