/*
 * Coroutine body that sends the ClickSkip action to a survey view model's handleAction and
 * completes with Unit. create binds the same view model to each new continuation. invoke runs that
 * copy straight away with Unit, so the action is dispatched synchronously on the thread that runs
 * the coroutine.
 */
package app.welvevan;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

import nps.ClickSkip;
import nps2.NpsSurveyViewModel;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CallbackInvoker extends SuspendLambda implements Function2<Object, Object, Object> {
   public final NpsSurveyViewModel callback;

   public CallbackInvoker(NpsSurveyViewModel callback, Continuation completion) {
      super(2, completion);
      this.callback = callback;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new CallbackInvoker(this.callback, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {

      // A failed resume rethrows here, so handleAction is never reached in that case.
      ResultKt.throwOnFailure(result);

      ClickSkip clickSkip = ClickSkip.INSTANCE;
      this.callback.handleAction(clickSkip);
      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((CallbackInvoker)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }
}
