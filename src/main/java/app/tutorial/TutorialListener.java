/*
 * A single callback with no arguments, run when a tutorial ends.
 */
package app.tutorial;

/**
 * Told when the user dismisses a tutorial.
 */
public interface TutorialListener {
    void onDismiss();
}
