/*
 * Coroutine body that returns the absolute path of its stored file. invoke uses create to build a
 * fresh copy tied to the given continuation, then runs that copy at once with Unit, so the path
 * comes back directly without suspending.
 */
package app.assets;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

import java.io.File;

public final class FilePathAction extends SuspendLambda implements Function2<Object, Object, Object> {
   public final File file;

   public FilePathAction(File file, Continuation completion)  {
      super(2, completion);
      this.file = file;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new FilePathAction(this.file, completion);
   }

   @Override
   public final Object invokeSuspend(Object result)  {

      // If the coroutine was resumed with a failure, this rethrows it before the path is read.
      ResultKt.throwOnFailure(result);

      // A relative file is resolved against the process working directory.
      return this.file.getAbsolutePath();
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((FilePathAction)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }
}
