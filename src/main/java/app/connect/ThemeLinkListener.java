/*
 * Callback that receives the theme id delivered when a theme app returns.
 */
package app.connect;

/**
 * Receives what a theme app answers: the id of the theme to show.
 */
public interface ThemeLinkListener {
    void onReceive(Object object);
}
