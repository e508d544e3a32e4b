/*
 * Builds the body of one onboarding page inside a column and picks the layout from the page index.
 * Index 0 is a welcome page with a logo circle. Index 1 is a setup step with a header block. Any
 * other index is a final step with an action card, contact text and an optional premium prompt. It
 * is an extension on ColumnScope so that its spacers can use weight, which pushes the closing note
 * or hint to the bottom of the page. Text colours come from colors.onPrimary at reduced alpha, and
 * each panel uses colors.onBackground at 14% alpha as a translucent backing.
 */
package app.onboarding2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import components.OnboardingTitle
import icons.SupportIcon
import tr.com.sytavex.common.compose.components.text.RichText
import tr.com.sytavex.common.compose.theme.CustomColors
import tr.com.sytavex.common.compose.theme.customTypography
import tr.com.sytavex.common.utils.SetClassPackage
import com.jallania.applockpro.R

/**
 * Emits its children straight into the caller's column, so the gaps between them come from the
 * fixed Spacers here and not from an arrangement; the caller must therefore run it in a
 * ColumnScope.
 */
@Composable
fun ColumnScope.OnboardingContent(
    colors: CustomColors,
    pageIndex: Int,
) {
    // Only 0 and 1 are matched exactly, so every other value, including negatives or 2 and above,
    // shows the final step; for example, pageIndex 7 renders the step-three page.
    when (pageIndex) {

        0 -> {
            Spacer(modifier = Modifier.height(24.dp))

            // The 140dp circle holds a 72dp icon centred, which leaves 34dp of tinted ring on each
            // side.
            Box(
                modifier = Modifier
                    .size(140.dp)
                    .clip(CircleShape)
                    .background(colors.onPrimary.copy(alpha = 0.18f)),
                contentAlignment = Alignment.Center,
            ) {
                // contentDescription is null, so accessibility services treat the logo as
                // decorative and skip it.
                Icon(
                    painter = painterResource(id = R.drawable.ic_permission_logo),
                    contentDescription = null,
                    modifier = Modifier.size(72.dp),
                    tint = colors.onPrimary,
                )
            }

            Spacer(modifier = Modifier.height(28.dp))
            Text(
                text = stringResource(R.string.onboarding_welcome_title),
                modifier = Modifier.fillMaxWidth(),
                color = colors.onPrimary,
                style = customTypography.title_XL.copy(textAlign = TextAlign.Center),
            )
            Spacer(modifier = Modifier.height(10.dp))
            // The subtitle resource is formatted with the app name as its argument, so the
            // resource must hold a matching format placeholder.
            Text(
                text = stringResource(
                    R.string.onboarding_welcome_subtitle,
                    stringResource(R.string.app_name),
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp),
                color = colors.onPrimary.copy(alpha = 0.85f),
                style = customTypography.body_L.copy(textAlign = TextAlign.Center),
            )
            // Takes all the height left after the fixed items, which pins the privacy box and
            // bottom spacer to the foot of the column; if the content already fills the page, this
            // spacer shrinks to zero.
            Spacer(modifier = Modifier.weight(1f))
            // Privacy note panel; the same box, padding and text are repeated on page 1, so a
            // change here should usually be mirrored there.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(14.dp))
                    .background(colors.onBackground.copy(alpha = 0.14f))
                    .padding(
                        horizontal = 16.dp,
                        vertical = 12.dp,
                    ),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = stringResource(
                        R.string.onboarding_privacy_short,
                    ),
                    color = colors.onPrimary.copy(alpha = 0.9f),
                    style = customTypography.label_S2.copy(textAlign = TextAlign.Center),
                )
            }
            Spacer(modifier = Modifier.height(14.dp))
        }

        1 -> {
            // The second argument is passed as null to OnboardingTitle.
            OnboardingTitle(stringResource(R.string.setup_step2_title), null)

            Spacer(modifier = Modifier.height(10.dp))
            Text(
                text = stringResource(R.string.setup_step2_desc),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp),
                color = colors.onPrimary.copy(alpha = 0.85f),
                style = customTypography.body_L.copy(textAlign = TextAlign.Center),
            )

            Spacer(modifier = Modifier.height(28.dp))

            HeaderBox(modifier = Modifier.fillMaxWidth())

            // Same role as on the welcome page: absorbs the leftover height so the privacy note
            // sits at the bottom.
            Spacer(modifier = Modifier.weight(1f))

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(14.dp))
                    .background(colors.onBackground.copy(alpha = 0.14f))
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = stringResource(
                        R.string.onboarding_privacy_short,
                    ),
                    color = colors.onPrimary.copy(alpha = 0.9f),
                    style = customTypography.label_S2.copy(textAlign = TextAlign.Center),
                )
            }

            Spacer(modifier = Modifier.height(14.dp))

        }

        else -> {
            OnboardingTitle(stringResource(R.string.setup_step3_title), null)

            Spacer(modifier = Modifier.height(10.dp))
            Text(
                text = stringResource(R.string.setup_step3_desc),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp),
                color = colors.onPrimary.copy(alpha = 0.85f),
                style = customTypography.body_L.copy(textAlign = TextAlign.Center),
            )

            Spacer(modifier = Modifier.height(28.dp))

            // Card for the final step; its 20dp corners and 20/24dp inner padding differ from the
            // 14dp privacy boxes on the earlier pages.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(20.dp))
                    .background(colors.onBackground.copy(alpha = 0.14f))
                    .padding(horizontal = 20.dp, vertical = 24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                ActionButton()
                Spacer(modifier = Modifier.height(22.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Divider line left of the label
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .height(1.dp)
                            .background(colors.onPrimary.copy(alpha = 0.3f))
                    )
                    // The tint is a fixed green and not a theme colour, so it stays the same in
                    // every colour scheme.
                    Icon(
                        imageVector = SupportIcon,
                        contentDescription = null,
                        modifier = Modifier
                            .padding(horizontal = 8.dp)
                            .size(14.dp),
                        tint = Color(0xFF34C759),
                    )
                    // Kotlin's uppercase() uses the invariant locale, so the label is capitalised
                    // the same way whatever the device language is.
                    Text(
                        text = stringResource(R.string.setup_have_questions).uppercase(),
                        color = colors.onPrimary.copy(alpha = 0.9f),
                        style = customTypography.label_S.copy(letterSpacing = 1.5.sp),
                    )
                    // Divider line right of the label
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .height(1.dp)
                            .padding(start = 8.dp)
                            .background(colors.onPrimary.copy(alpha = 0.3f))
                    )
                }

                Spacer(modifier = Modifier.height(12.dp))
                // The plain text and the HTML come from two separate resources; links are drawn in
                // full onPrimary and underlined, so they stand out against the 85% alpha body
                // text.
                RichText(
                    text = stringResource(R.string.setup_contact_text_1),
                    html = stringResource(R.string.setup_contact_text_2),
                    color = colors.onPrimary.copy(alpha = 0.85f),
                    linkColor = colors.onPrimary,
                    linkUnderline = true,
                    style = customTypography.label_S2.copy(textAlign = TextAlign.Center),
                    modifier = Modifier.fillMaxWidth(),
                )
            }

            Spacer(modifier = Modifier.height(16.dp))
            // The premium prompt is shown only when SetClassPackage.isApplockPro() returns true;
            // otherwise only the 16dp spacer above separates the card from the weighted spacer.
            if (SetClassPackage.isApplockPro())
                premiumPrompt(null)
            // Pushes the hint text to the bottom of the page, below the card and the optional
            // prompt.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = stringResource(R.string.onboarding_welcome_hint),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                color = colors.onPrimary.copy(alpha = 0.7f),
                style = customTypography.body_S.copy(textAlign = TextAlign.Center),
            )


        }


    }
}
