package app.assets;

import models.Unit;

import app.concurrent.CoroutineScope;
import app.coroutine.SuspendLambda;
import app.functions.Function2;
import app.ui.util.Continuation2;
import app.util2.BaseEncoder;

import java.io.File;

public final class FilePathAction extends SuspendLambda implements Function2 {
   public final File file;

   public FilePathAction(File file, Continuation2 completion)  {
      super(2, completion);
      this.file = file;
   }

   @Override
   public final Continuation2 create(Object value, Continuation2 completion) {
      return new FilePathAction(this.file, completion);
   }

   @Override
   public final Object invokeSuspend(Object result)  {

      BaseEncoder.throwIfFailure(result);

      // getAbsolutePath does not check the disk, so a file that does not exist still yields a
      // path.
      return this.file.getAbsolutePath();
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // create ignores the scope argument; only the completion is carried into the new instance.
      return ((FilePathAction)this.create((CoroutineScope)scope, (Continuation2)completion)).invokeSuspend(Unit.INSTANCE);
   }
}
