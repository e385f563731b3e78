package lifecycle;

/**
 * Told by the hosting screen each time a tab fragment is shown or hidden.
 */
public interface FragmentLifecycle {
    /**
     * True when the fragment has just been shown, false when it has been hidden.
     */
    void onVisibilityChanged(boolean visible);
}
