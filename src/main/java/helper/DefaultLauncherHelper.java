package helper;

import android.app.Activity;
import android.app.Fragment;
import android.app.role.RoleManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import com.launcher.launcher2022.R;

import app.popup.SettingsManager;

/**
 * Asks the system to make the launcher the home app: the home role's request from Android 10 on,
 * the system's home-app chooser before. The answer is 1 when the launcher is the default
 * afterwards and 2 when not.
 */
public class DefaultLauncherHelper {
    public interface Callback {
        void onResult(int resultCode);
    }

    public static void requestDefaultLauncher(Activity activity, Callback callback) {
        Request request = new Request();
        request.callback = callback;
        activity.getFragmentManager().beginTransaction().add(request, "default_launcher").commit();
    }

    public static void setDefaultLauncher(Context context, boolean isDefault) {
        SettingsManager.getInstance().putBoolean(R.string.pref_key__default_launcher, isDefault);
    }

    private static boolean isDefaultLauncher(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return context.getSystemService(RoleManager.class).isRoleHeld(RoleManager.ROLE_HOME);
        }
        ResolveInfo home = context.getPackageManager().resolveActivity(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), PackageManager.MATCH_DEFAULT_ONLY);
        return home != null && context.getPackageName().equals(home.activityInfo.packageName);
    }

    /** Starts the system's request from the activity and takes its answer, which a plain Activity would not see. */
    public static class Request extends Fragment {
        private Callback callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState != null) return;
            startActivityForResult(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                    ? getActivity().getSystemService(RoleManager.class).createRequestRoleIntent(RoleManager.ROLE_HOME)
                    : new Intent(Settings.ACTION_HOME_SETTINGS), 1);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (callback != null) callback.onResult(isDefaultLauncher(getActivity()) ? 1 : 2);
        }
    }
}
