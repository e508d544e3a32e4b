/*
 * Display data for one reward item. Only title and subtitle must be given. rawRes defaults to
 * R.raw.bell_circle unless null is passed explicitly.
 */
package rewards

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import com.jallania.applockpro.R

data class RewardItemUi(
    val title: String?,
    val subtitle: String?,
    val description: String? = null,
    @DrawableRes val iconRes: Int? = null,
    @RawRes val rawRes: Int? = R.raw.bell_circle
)
