/*
 * Starts an app's launcher activity in a new or reset task, with an optional scale-up animation
 * from the tapped view. Also asks the input method service to show or hide the soft keyboard for a
 * view.
 */
package app.popup;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ralrefen.openlauncher.model.App;

/**
 * Starting apps, and the soft keyboard shown for and hidden from a text field.
 */
public class InputUtils {
    /** Starts the app's activity in its own task, growing out of the source view when there is one. */
    public static void launchApp(Context context, App app, View source) {
        // NEW_TASK lets a non-activity context start the app. RESET_TASK_IF_NEEDED lets the system
        // reset an existing task the way a launcher start does.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(new ComponentName(app.getPackageName(), app.getClassName()))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        // Without a source view no options are passed, and the default transition is used; with
        // one, the scale-up starts from the view's full bounds.
        context.startActivity(intent, source == null ? null
                : ActivityOptions.makeScaleUpAnimation(source, 0, 0, source.getWidth(), source.getHeight()).toBundle());
    }

    public static void showKeyboard(Activity activity, View view) {
        // The view is focused first, because showSoftInput works on the view that has focus.
        view.requestFocus();
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * The view only supplies its window's token; which field has focus does not matter here.
     */
    public static void hideKeyboard(Activity activity, View view) {
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
