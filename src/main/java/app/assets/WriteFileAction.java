package app.assets;

import models.Unit;

import app.concurrent.BuildersKt;
import app.concurrent.CoroutineScope;
import app.coroutine.SuspendLambda;
import app.functions.Function2;
import app.ui.util.Continuation2;
import app.util2.BaseEncoder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class WriteFileAction extends SuspendLambda implements Function2 {

   public Object scope;
   public final File file;
   public final byte[] bytes;

   public WriteFileAction(File file, byte[] bytes, Continuation2 completion) {
      super(2, completion);
      this.file = file;
      this.bytes = bytes;
   }

   @Override
   public final Continuation2 create(Object scope, Continuation2 completion) {
      WriteFileAction action = new WriteFileAction(this.file, bytes, completion);
      // The scope is kept because invokeSuspend launches the path lookup in it after writing.
      action.scope = scope;
      return action;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineScope coroutineScope = (CoroutineScope)this.scope;

      BaseEncoder.throwIfFailure(result);

      // This overwrites the file with the bytes, then launches a path lookup and returns that job
      // rather than the path; an IOException is printed and gives null.
      try { FileOutputStream stream = new FileOutputStream(this.file);         stream.write(bytes);        stream.flush();            stream.close();         return BuildersKt.launch(coroutineScope, null, null, new FilePathAction(this.file, null), 3);      } catch (IOException e) {             e.printStackTrace();          return null;        }
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((WriteFileAction)this.create((CoroutineScope)scope, (Continuation2)completion)).invokeSuspend(Unit.INSTANCE);
   }
}
