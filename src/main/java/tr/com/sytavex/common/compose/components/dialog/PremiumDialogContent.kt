/*
 * Draws the body of a premium-feature dialog: a centered row with a lock icon and label, then a
 * ticked list of feature lines. The feature lines are read from a string-array resource chosen by
 * PremiumFeatureType. Three extension properties map each PremiumFeatureType to its string array,
 * icon drawable and title string. Only featureArrayRes is read in this file.
 */
package tr.com.sytavex.common.compose.components.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tr.com.sytavex.common.R
import tr.com.sytavex.common.compose.components.text.AppText
import tr.com.sytavex.common.compose.components.text.AppTextType
import tr.com.sytavex.common.compose.theme.customColors

/**
 * Emits its children straight into the caller's layout with no wrapping container. The header row,
 * gap and feature column stack vertically only when the caller places this inside a Column or a
 * similar vertical layout.
 */
@Composable
fun PremiumDialogContent(type: PremiumFeatureType) {
    val colors = MaterialTheme.customColors

    val featuresRes = type.featureArrayRes
    // Reads the array through the current Resources on each composition, keeping the strings in
    // the order the array resource lists them. An empty array leaves the feature column empty, but
    // the header and 16dp gap are still drawn.
    val features = LocalResources.current.getStringArray(featuresRes).toMutableList()

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_lock_blue),
            contentDescription = null,
            tint = colors.primary
        )

        Spacer(modifier = Modifier.width(4.dp))

        AppText(
            text = stringResource(id = R.string.premium_feature),
            type = AppTextType.LABEL_S2,
            color = colors.primary
        )
    }

    Spacer(modifier = Modifier.height(16.dp))

    // The 32dp side padding makes the feature list narrower than the header row, which spans the
    // full width.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Draws one row per string, with 6dp above and below each row, so neighbouring feature
        // rows sit 12dp apart. For example, three strings give three tick rows.
        features.forEach { feature ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 6.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The tick has no content description, so it is decorative and screen readers
                // announce only the feature text.
                Icon(
                    painter = painterResource(id = R.drawable.ic_tick),
                    contentDescription = null,
                    tint = colors.primary
                )
                // Start alignment keeps a long feature that wraps onto several lines aligned
                // beside its tick instead of centered.
                AppText(
                    text = feature,
                    type = AppTextType.BODY_M,
                    color = colors.onPrimaryContainer,
                    textAlign = TextAlign.Start,
                )
            }
        }
    }
}

/**
 * This is an exhaustive when with no else branch. Adding a PremiumFeatureType constant therefore
 * fails to compile until the constant is mapped here and in the two properties below.
 */
val PremiumFeatureType.featureArrayRes: Int
    get() = when (this) {
        PremiumFeatureType.ADVANCED_ANALYTICS -> R.array.pf_advanced_analytics
        PremiumFeatureType.MOST_SECURE_APPLOCK -> R.array.pf_most_secure_applock
        PremiumFeatureType.SECURITY_AUTOMATED -> R.array.pf_security_automated
        PremiumFeatureType.PREMIUM_STEALTH_FEATURE -> R.array.pf_premium_stealth_feature
        PremiumFeatureType.MAKE_APPLOCK_YOURS -> R.array.pf_make_applock_yours
    }

/**
 * Gives each feature type its own drawable, using the same one-to-one mapping as featureArrayRes.
 */
val PremiumFeatureType.iconRes: Int
    get() = when (this) {
        PremiumFeatureType.ADVANCED_ANALYTICS -> R.drawable.ic_advanced_analytics
        PremiumFeatureType.MOST_SECURE_APPLOCK -> R.drawable.ic_most_secure
        PremiumFeatureType.SECURITY_AUTOMATED -> R.drawable.ic_security_automated
        PremiumFeatureType.PREMIUM_STEALTH_FEATURE -> R.drawable.ic_premium_stealth
        PremiumFeatureType.MAKE_APPLOCK_YOURS -> R.drawable.ic_make_applock_yours
    }

/**
 * Gives each feature type its title string resource, one per constant.
 */
val PremiumFeatureType.titleRes: Int
    get() = when (this) {
        PremiumFeatureType.ADVANCED_ANALYTICS -> R.string.advanced_analytics_title
        PremiumFeatureType.MOST_SECURE_APPLOCK -> R.string.most_secure_applock_title
        PremiumFeatureType.SECURITY_AUTOMATED -> R.string.security_automated_title
        PremiumFeatureType.PREMIUM_STEALTH_FEATURE -> R.string.premium_stealth_feature_title
        PremiumFeatureType.MAKE_APPLOCK_YOURS -> R.string.make_applock_yours_title
    }
