/*
 * Coroutine body that writes a byte array to a file, then launches a child coroutine in the
 * caller's scope that computes the file's absolute path. create copies the scope argument into the
 * scope field, and invokeSuspend casts it back, so create must run first, as invoke ensures. On
 * success the launched Job is returned. On IOException the stack trace is printed and null is
 * returned.
 */
package app.assets;

import kotlin.Unit;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class WriteFileAction extends SuspendLambda implements Function2<Object, Object, Object> {

   /**
    * Set only by create, so it is null on an instance built straight from the constructor.
    */
   public Object scope;
   public final File file;
   public final byte[] bytes;

   public WriteFileAction(File file, byte[] bytes, Continuation completion) {
      super(2, completion);
      this.file = file;
      this.bytes = bytes;
   }

   @Override
   public final Continuation create(Object scope, Continuation completion) {
      WriteFileAction action = new WriteFileAction(this.file, bytes, completion);
      action.scope = scope;
      return action;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineScope coroutineScope = (CoroutineScope)this.scope;

      ResultKt.throwOnFailure(result);

      // EmptyCoroutineContext adds nothing, so the child runs in the scope's own context. launch
      // returns its Job without waiting, and the path the child computes is not collected here.
      try (FileOutputStream stream = new FileOutputStream(this.file)) {         stream.write(bytes);        stream.flush();            stream.close();         return BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FilePathAction(this.file, null));      } catch (IOException e) {             e.printStackTrace();          return null;        }
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((WriteFileAction)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }
}
