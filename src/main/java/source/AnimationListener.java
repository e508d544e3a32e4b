/*
 * Callbacks for an animation's life: loading and load failure, play, pause, stop, frame and render
 * progress, loops, completion and destruction.
 */
package source;

public interface AnimationListener {
    void onComplete();

    void onDestroy();

    void onFrame(float frame);

    void onLoad();

    void onLoadError();

    void onLoadError(Throwable throwable);

    void onLoop(int loopCount);

    void onPause();

    void onPlay();

    void onRender(float progress);

    void onStop();
}
