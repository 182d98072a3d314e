/*
 * Shows the preview image and label of one app widget provider. The provider can be set before or
 * after the view exists: setProviderInfo binds at once when it can, and onCreateView binds after
 * the first inflation. The provider is held only in a field, so it is not restored if the system
 * recreates the fragment.
 */
package app.fragment;

import android.appwidget.AppWidgetProviderInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.binding.WidgetPreviewBinding;

public class WidgetPreviewFragment extends Fragment {
    private WidgetPreviewBinding binding;
    private AppWidgetProviderInfo providerInfo;
    private FrameLayout container;

    private void updatePreview() {
        // The guard lets setProviderInfo run before onCreateView or after detachment without
        // error; the later inflation binds the stored provider.
        if (providerInfo != null && binding != null && getContext() != null) {
            // The preview is loaded at xxhdpi density, and loadPreviewImage returns null when the
            // provider declares no preview image.
            binding.preview.setImageDrawable(providerInfo.loadPreviewImage(getContext(), DisplayMetrics.DENSITY_XXHIGH));
            binding.label.setText(providerInfo.loadLabel(getContext().getPackageManager()));
        }
    }

    private void refreshPreview() {
        updatePreview();
    }

    public void setProviderInfo(AppWidgetProviderInfo providerInfo) {
        this.providerInfo = providerInfo;
        updatePreview();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (this.container != null) {
            this.container.removeAllViews();
            this.container = null;
        }
        this.container = new FrameLayout(getActivity());
        if (binding == null) {
            binding = WidgetPreviewBinding.inflate(inflater, container, false);
            refreshPreview();
        }
        this.container.addView(binding.getRoot());
        return this.container;
    }
}
