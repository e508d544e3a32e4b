/*
 * Composable lambda that calls ComposeScreens.surveyScreen again with arguments captured at
 * construction: a survey UI state, an int, a string, two Function1 callbacks, five Function0
 * callbacks and the caller's changed flags. invoke casts its first argument to the Composer and
 * ignores the second, using the stored flags instead. Every call redraws with the same captured
 * values, so changed inputs need a new instance.
 */
package app.welvevan;

import nps.NpsSurveyUiState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.moloco.sdk.internal.publisher.ComposeScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class AdCompositeContent implements Function2 {
   public final NpsSurveyUiState $forwardContent;
   public final int $forwardText;
   public final String $leadingContent;
   public final Function1 $trailingContent;
   public final Function1 $bottomContent;
   public final Function0 $topContent;
   public final Function0 $overlayContent;
   public final Function0 $progressTrack;
   public final Function0 $progressText;
   public final Function0 $progressIndicator;
   /**
    * The changed bitmask from the original call, reused unchanged on every invoke.
    */
   public final int changedFlags;

   public AdCompositeContent(NpsSurveyUiState forwardContent, int forwardText, String leadingContent, Function1 trailingContent, Function1 bottomContent, Function0 topContent, Function0 overlayContent, Function0 progressTrack, Function0 progressText, Function0 progressIndicator, int changedFlags) {
      this.$forwardContent = forwardContent;
      this.$forwardText = forwardText;
      this.$leadingContent = leadingContent;
      this.$trailingContent = trailingContent;
      this.$bottomContent = bottomContent;
      this.$topContent = topContent;
      this.$overlayContent = overlayContent;
      this.$progressTrack = progressTrack;
      this.$progressText = progressText;
      this.$progressIndicator = progressIndicator;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object o, Object changed) {
      Composer composer = (Composer)o;
      // Bit 0 is Compose's force flag, set before updateChangedFlags; stored flags of 6 become 7
      // and are then passed through updateChangedFlags.
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags| 1);
      ComposeScreens.surveyScreen(this.$forwardContent, this.$forwardText, this.$leadingContent, this.$trailingContent, this.$bottomContent, this.$topContent, this.$overlayContent, this.$progressTrack, this.$progressText, this.$progressIndicator, composer, updatedFlags);
      return Unit.INSTANCE;
   }
}
