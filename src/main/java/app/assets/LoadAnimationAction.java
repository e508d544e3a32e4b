package app.assets;

import models.Unit;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.concurrent.CoroutineScope;
import app.coroutine.SuspendLambda;
import app.functions.Function2;
import app.ui.util.Continuation2;
import app.util2.BaseEncoder;

public final class LoadAnimationAction extends SuspendLambda implements Function2 {
   public final Context context;
   public final int id;

   public LoadAnimationAction(Context context, int id, Continuation2 completion) {
      super(2, completion);
      this.context = context;
      this.id = id;
   }

   @Override
   public final Continuation2 create(Object value, Continuation2 completion) {
      return new LoadAnimationAction(this.context, this.id, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {

      // A failed resume value is rethrown here, before any loading is tried.
      BaseEncoder.throwIfFailure(result);

      Animation animation = null;
      try {
         animation = AnimationUtils.loadAnimation(this.context, this.id);
      } catch (Exception e) {
         // a resource that can't be loaded yields null
      }
      // Callers must handle null, which comes back for any load exception and not only for a
      // missing resource.
      return animation;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Each call builds a fresh instance for the completion and runs it at once with Unit; the
      // scope is only cast, never kept.
      return ((LoadAnimationAction)this.create((CoroutineScope)scope, (Continuation2)completion)).invokeSuspend(Unit.INSTANCE);
   }
}
