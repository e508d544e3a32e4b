/*
 * No-argument callback that sends one of three singleton actions to the survey view model's
 * handleAction and returns Unit. The action is chosen by the index fixed at construction.
 */
package app.welvevan;

import nps.InitialLoadJob;
import nps.NpsRatingStep;
import nps.ThemeSwitchEvent;
import nps2.NpsSurveyViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EventDispatcher implements Function0 {
   public final int index;
   public final NpsSurveyViewModel callback;

   public EventDispatcher(NpsSurveyViewModel callback, int index) {
      super();
      this.index = index;
      this.callback = callback;
   }

   @Override
   public final Object invoke() {

      // Index 0 sends NpsRatingStep and 1 sends ThemeSwitchEvent. Any other value, negative ones
      // included, sends InitialLoadJob; index 5, for example, dispatches InitialLoadJob.
      switch (this.index) {
      case 0:
         NpsRatingStep ratingStep = NpsRatingStep.INSTANCE;         this.callback.handleAction(ratingStep);         return Unit.INSTANCE;
      case 1 :
         ThemeSwitchEvent themeSwitch = ThemeSwitchEvent.INSTANCE;         this.callback.handleAction(themeSwitch);         return Unit.INSTANCE;
      default:
         InitialLoadJob initialLoad = InitialLoadJob.INSTANCE;         this.callback.handleAction(initialLoad);         return Unit.INSTANCE;      }

   }
}
