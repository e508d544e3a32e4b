package app.applock.overlay;

/**
 * Continuation for checkIntruderAndNotify. It carries the resumed result and the label between
 * suspensions.
 */
public final class BypassStartContinuation extends Vl.c_2 {
    public Object result;
    public int label;
    public final LockOverlayController owner;

    public BypassStartContinuation(LockOverlayController p1, Vl.c_2 p2) {
        super(p2);
        owner = p1;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag that the suspended state machine is being resumed
        this.label |= 0x80000000;
        return LockOverlayController.checkIntruderAndNotify(owner, this);
    }
}
