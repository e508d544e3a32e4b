package activitycompose;

import composeruntime.ComposerSentinel;
import composeruntime.ProvidableLocal;

/**
 * Created once at class load from ComposerSentinel.DEFAULT and LOCALS_B_DEFAULT, then shared.
 */
public abstract class DefaultLocalsB {
    public static final ProvidableLocal locals;

    static {
        AlertInIncorrectViewModel alertInIncorrectViewModel = AlertInIncorrectViewModel.LOCALS_B_DEFAULT;
        ComposerSentinel composerSentinel = ComposerSentinel.DEFAULT;
        locals = new ProvidableLocal(composerSentinel, alertInIncorrectViewModel);
    }
}
