/*
 * Coroutine body that loads an Android view animation by resource id with the stored context and
 * returns it, or null when loading throws. create copies the context and id into a new instance
 * for each continuation. invoke runs that copy immediately with Unit, so the Animation or null is
 * returned directly with no suspension.
 */
package app.assets;

import kotlin.Unit;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

public final class LoadAnimationAction extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Context context;
   public final int id;

   public LoadAnimationAction(Context context, int id, Continuation completion) {
      super(2, completion);
      this.context = context;
      this.id = id;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new LoadAnimationAction(this.context, this.id, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {

      // A failed resume rethrows here, so no resource lookup happens.
      ResultKt.throwOnFailure(result);

      Animation animation = null;
      try {
         animation = AnimationUtils.loadAnimation(this.context, this.id);
      } catch (Exception e) {
         // a resource that can't be loaded yields null
      }
      return animation;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((LoadAnimationAction)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }
}
