/*
 * Composable lambda with two modes, fixed by the constructor and stored in switchIndex. Mode 0
 * holds a size, a Function1 and two Function0 callbacks and passes them to
 * ComposeScreens.scoreStep, ignoring invoke's second argument and using its own flags with bit 0
 * set. Mode 1 holds a ThemeType, IconResolvers and a content Function2, forwards them with the
 * Composer and the incoming changed int to ThemeKt.themeSlot, and returns whatever that returns.
 */
package app.welvevan;

import kotlin.Function;
import com.moloco.sdk.internal.publisher.ComposeScreens;
import androidx.compose.runtime.RecomposeScopeImplKt;


import tr.com.sytavex.common.compose.theme.ThemeKt;
import tr.com.sytavex.common.compose.theme.ThemeType;
import tr.com.sytavex.common.compose.utils.IconResolvers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ThemeIconContent implements Function2 {
   /**
    * Typed as Object because mode 0 stores a Function1 here and mode 1 a ThemeType; invoke casts
    * it according to the mode.
    */
   public final Object themeType;
   public final Object iconResolvers;
   public final Function contentLambda;
   /**
    * Mode 0 passes this as scoreStep's first int; mode 1 passes it as the int just before flags.
    */
   public final int sizeValue;
   public final int flags;
   public final int switchIndex;

   public ThemeIconContent(int sizeValue, Function1 themeType, Function0 iconResolvers, Function0 contentLambda, int flags) {
      this.switchIndex = 0;
      this.sizeValue = sizeValue;
      this.themeType = themeType;
      this.iconResolvers = iconResolvers;
      this.contentLambda = contentLambda;
      this.flags = flags;
   }

   public ThemeIconContent(ThemeType  themeType, IconResolvers iconResolvers, Function2 function2, int sizeValue, int flags) {
      this.switchIndex = 1;
      this.themeType = themeType;
      this.iconResolvers = iconResolvers;
      this.contentLambda = function2;
      this.sizeValue = sizeValue;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object o, Object changed) {
      switch (switchIndex){
         case 0:
            final Composer composer = (Composer) o;
            int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
            ComposeScreens.scoreStep(this.sizeValue, (Function1) this.themeType, (Function0) this.iconResolvers, (Function0) this.contentLambda, composer, updatedFlags);
          return Unit.INSTANCE;
          default:
            // In this mode flags goes through untouched, and changed must be a non-null Integer
            // for the unboxing to succeed.
            return ThemeKt.themeSlot((ThemeType) this.themeType, (IconResolvers) this.iconResolvers, (Function2) this.contentLambda, this.sizeValue, this.flags, (Composer) o, ((Integer) changed).intValue());
      }
   }
}
