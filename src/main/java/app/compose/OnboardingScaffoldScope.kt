package app.compose

import androidx.compose.foundation.layout.ColumnScope

/** The column an onboarding page draws in (scaffold.OnboardingScaffold's content and bottom bar). */
typealias OnboardingScaffoldScope = ColumnScope
