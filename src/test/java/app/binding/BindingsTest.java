package app.binding;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralrefen.openlauncher.Host;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    private static final Class<?>[] BINDINGS = {
            ControlCenterItemBinding.class, ControlCenterSettingsBinding.class, FloatingViewDialogBinding.class,
            HomeBarBinding.class, HomeRotationBinding.class, IgItemBinding.class, SearchAppItemBinding.class,
            SearchContactItemBinding.class, SearchLocationItemBinding.class, SettingsAlBinding.class,
            SettingsAlChildBinding.class, SettingsLsLayoutBinding.class, SettingsLsWallpaperBinding.class,
            SplashItemBinding.class, ThemeBinding.class, ThemeDetailBinding.class, TouchPanelChildBinding.class,
            WeatherSettingsBinding.class, WidgetChooseItemBinding.class, WidgetHeaderBinding.class,
            WidgetPreviewBinding.class};

    @Test
    public void everyBindingInflatesItsLayoutAndFindsItsViews() throws Exception {
        Activity activity = Host.start().get();
        LayoutInflater inflater = activity.getLayoutInflater();
        for (Class<?> type : BINDINGS) {
            Method inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            Object binding = inflate.invoke(null, inflater, new FrameLayout(activity), false);
            assertNotNull(type.getSimpleName(), type.getMethod("getRoot").invoke(binding));
            for (Field field : type.getFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    assertNotNull(type.getSimpleName() + "." + field.getName(), field.get(binding));
                }
            }
        }
    }
}
