/*
 * Composable lambda that serves three screens, with switchIndex fixed by the constructor used: 0
 * hosts the survey steps from an NpsSurveyUiState, 1 draws a linear ad screen, and 2 renders
 * through a ConversationMapper. The fields are loosely typed and hold different things in each
 * mode, so each branch of invoke casts them back to what its constructor stored. Mode 0 respects
 * the incoming changed flags and can skip. Modes 1 and 2 ignore the second argument and always
 * call through with the stored flags.
 */
package app.welvevan;

import app.core.IllegalBranchException;
import app.widgets.ConversationMapper;
import androidx.compose.runtime.RecomposeScopeImplKt;

import models.ThemeConfig;
import nps.NpsSurveyUiState;

import com.moloco.sdk.internal.publisher.ComposeScreens;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdRendererOptions;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.LinearAdViewModel;


import app.functions.PinLockState;
import app.functions.ThemeState;
import app.functions.ThemeSwitchHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ComposableSwitchLambda implements Function2 {
   /**
    * Any value other than 0 or 1 takes the ConversationMapper branch.
    */
   public final int switchIndex;
   public final Object options;
   /**
    * In mode 0 this is passed as scoreStep's first int argument, not used as a flag mask.
    */
   public final int changedFlags;
   /**
    * Holds a Function1 in modes 0 and 2.
    */
   public final Object function2;
   public final Function0 $onSkip;
   public final Function0 $onClose;
   public final Object $centerText;
   public final Object $onSubmit;
   public final Object $centerContent;
   public final Object $closeContent;
   public final Object $skipContent;

   /**
    * Mode 0: function2, onSkip and onClose feed scoreStep; centerText, onSubmit and centerContent
    * feed textInputStep; closeContent and skipContent feed actionsStep.
    */
   public ComposableSwitchLambda(NpsSurveyUiState options, int changedFlags, Function1 function2, Function0 onSkip, Function0 onClose, String centerText, Function1 onSubmit, Function0 centerContent, Function0 closeContent, Function0 skipContent) {
      this.switchIndex = 0;
      this.options = options;
      this.changedFlags = changedFlags;
      this.function2 = function2;
      this.$onSkip = onSkip;
      this.$onClose = onClose;
      this.$centerText = centerText;
      this.$onSubmit = onSubmit;
      this.$centerContent = centerContent;
      this.$closeContent = closeContent;
      this.$skipContent = skipContent;
   }

   @Override
   public final Object invoke(Object o,  final Object  o1) {
      switch (switchIndex){
         case 0 :
            final Composer composer = (Composer) o;
            int flags = (Integer) o1;
            // Low bits equal to 2 mean no reported change. Flags 2 give changed false and force 0,
            // so shouldExecute may skip; flags 3 give changed true and force 1.
            boolean changed = (flags & 3) != 2;
            int forceFlag = flags & 1;
            Composer composerImpl = (Composer ) composer;
            if (composerImpl.shouldExecute(changed, forceFlag)) {
               // one screen per survey step
               int ordinal = ((NpsSurveyUiState) this.options).step.ordinal();
               // Each step gets its own replace group with a distinct key, so moving to another
               // step replaces the earlier step's slots instead of reusing them.
               switch(ordinal) {
                  case 0 :
                     composerImpl.startReplaceGroup(2001971462);
                     ComposeScreens.scoreStep(this.changedFlags, (Function1) this.function2, this.$onSkip, this.$onClose, composerImpl, 0);
                     composerImpl.endReplaceGroup();
                     break;
                  case 1 :
                     composerImpl.startReplaceGroup(2001979025);
                     Function0 centerContent = (Function0) this.$centerContent;
                     ComposeScreens.textInputStep((String)this.$centerText, (Function1)this.$onSubmit, centerContent, centerContent, composerImpl, 0);
                     composerImpl.endReplaceGroup();
                     break;
                  case 2 :
                     composerImpl.startReplaceGroup(2001986775);
                     ComposeScreens.loadingStep(composerImpl, 0);
                     composerImpl.endReplaceGroup();
                     break;
                  case 3 :
                     composerImpl.startReplaceGroup(2001989101);
                     ComposeScreens.actionsStep((Function0)this.$closeContent, (Function0)this.$skipContent, composerImpl, 0);
                     composerImpl.endReplaceGroup();
                     break;
                  default:
                     // The group is opened and closed before the throw so the composer's group
                     // nesting stays balanced.
                     composerImpl.startReplaceGroup(2001970201);
                     composerImpl.endReplaceGroup();
                     throw new IllegalBranchException(0);
               }
            } else {
               // With no change and no force, the composer keeps the output it already has for
               // this group.
               composerImpl.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         case 1 :
            Composer linearComposer = (Composer) o;
            // Unlike mode 2, the stored flags skip updateChangedFlags here, and only bit 0 is set.
            int linearFlags = this.changedFlags | 1;
            ComposeScreens.linearAdScreen((LinearAdViewModel)this.options, this.$onSkip, (Modifier) this.function2, (PinLockState)this.$onSubmit, (ThemeState) this.$centerContent, (ThemeSwitchHandler) this.$closeContent, (PinLockState)this.$skipContent, (AdRendererOptions)this.$centerText, this.$onClose, linearComposer, linearFlags);
            return Unit.INSTANCE;
         default:
             Composer contentComposer = (Composer) o;
             // Here updateChangedFlags runs first and bit 0 is set on its result.
             int contentFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags) | 1;
             ((ConversationMapper) this.options).render((Boolean) this.$onSubmit, (Boolean) this.$centerContent, this.$onSkip, (Function1)this.function2, (Boolean) this.$closeContent, this.$skipContent, (ThemeConfig) this.$centerText, this.$onClose, contentComposer, contentFlags);
             return Unit.INSTANCE;
      }
   }     public ComposableSwitchLambda(ConversationMapper owner, Boolean onSubmit, Boolean centerContent, Function0 onSkip, Function1 function2, Boolean closeContent, Object skipContent, ThemeConfig centerText, Function0 onClose, int changedFlags) {
// Mode 2: the three Boolean arguments go to $onSubmit, $centerContent and $closeContent, and the
// ThemeConfig to $centerText, matching the casts in the default branch of invoke.
this.switchIndex = 2;
           this.options = owner;
               this.$onSubmit = onSubmit;
              this.$centerContent = centerContent;
              this.$onSkip = onSkip;
              this.function2 = function2;
              this.$closeContent = closeContent;
              this.$skipContent = skipContent;
              this.$centerText = centerText;
              this.$onClose = onClose;
              this.changedFlags = changedFlags;
   }
    /**
     * Mode 1 also stores two PinLockState values in $onSubmit and $skipContent, with the
     * ThemeState in $centerContent and the ThemeSwitchHandler in $closeContent.
     */
    public ComposableSwitchLambda(LinearAdViewModel owner, Function0 onSkip, Modifier modifier, PinLockState onSubmit, ThemeState centerContent, ThemeSwitchHandler closeContent, PinLockState skipContent, AdRendererOptions centerText, Function0 onClose, int changedFlags) {
// Here function2 holds a Modifier and $centerText the AdRendererOptions; branch 1 of invoke casts
// each one back.
this.switchIndex = 1;
            this.options = owner;
               this.$onSkip = onSkip;
               this.function2 = modifier;
               this.$onSubmit = onSubmit;
               this.$centerContent = centerContent;
               this.$closeContent = closeContent;
               this.$skipContent = skipContent;
               this.$centerText = centerText;
               this.$onClose = onClose;
               this.changedFlags = changedFlags;
   }
}
