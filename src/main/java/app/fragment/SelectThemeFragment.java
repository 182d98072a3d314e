/*
 * Shows one theme choice as a preview image, a label and a status icon, and swaps between the
 * normal and selected preview drawables of its item. The fullscreen flag picks the full-screen
 * variant of each drawable in all three binding methods. The binding is inflated once and kept for
 * the fragment's life, and each onCreateView wraps its root in a new FrameLayout, so bindItem runs
 * only on the first inflation. select and unselect work on that binding, so they only change the
 * screen after onCreateView has run.
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ralrefen.openlauncher.model.SelectThemeItem;
import com.launcher.launcher2022.R;

import app.util.Logger;

import app.binding.SelectThemeBinding;

import app.popup.SettingsManager;

public class SelectThemeFragment extends Fragment {
    private FrameLayout container;
    private SelectThemeBinding binding;
    private SelectThemeItem item;

    /**
     * Read once when the fragment is constructed. setFullscreen changes it later but does not
     * redraw the image already shown; the next bindItem, select or unselect call uses the new
     * value.
     */
    private boolean fullscreen = SettingsManager.getInstance().isDesktopFullscreen();

    /**
     * The item lives only in a field, not in the arguments, so a fragment the system recreates
     * through the no-argument constructor has a null item until setItem is called.
     */
    public SelectThemeFragment(SelectThemeItem item) {
        this.item = item;
    }

    public SelectThemeFragment() {
    }

    public SelectThemeItem getItem() {
        return item;
    }

    public void bindItem() {
        // Reset before the null check, so an empty slot still shows the unselected icon while its
        // preview and label keep their previous content.
        binding.statusIcon.setImageResource(R.drawable.select_theme_ic_unselect);
        if (item == null) return;
        if (fullscreen) {
            binding.previewImage.setImageDrawable(item.getPreviewFullScreen());
        } else {
            binding.previewImage.setImageDrawable(item.getPreview());
        }
        binding.label.setTypeface(item.getTypeface());
        binding.label.setText(item.getLabel());
    }

    public void select() {
        try {
            if (fullscreen) {
                binding.previewImage.setImageDrawable(item.getPreviewSelectedFullScreen());
            } else {
                binding.previewImage.setImageDrawable(item.getPreviewSelected());
            }
            binding.statusIcon.setImageResource(R.drawable.splash_v3_ic_check);
        } catch (Exception e) {
            // Any exception is logged and leaves the views as they were, including a call made
            // before the binding exists.
            Logger.error("select theme", e);
        }
    }

    public void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
        Logger.debug("setFullscreen " + this.fullscreen);
    }

    public void setItem(SelectThemeItem item) {
        this.item = item;
    }


    /**
     * Restores the same drawables bindItem shows, so select followed by unselect returns the slot
     * to its first look.
     */
    public void unselect() {
        try {
            if (fullscreen) {
                binding.previewImage.setImageDrawable(item.getPreviewFullScreen());
            } else {
                binding.previewImage.setImageDrawable(item.getPreview());
            }
            binding.statusIcon.setImageResource(R.drawable.select_theme_ic_unselect);
        } catch (Exception e) {
            Logger.error("unSelect theme", e);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The kept binding root must be detached from the previous wrapper before it is added to
        // the new one, because a view can have only one parent.
        if (this.container != null) {
            this.container.removeAllViews();
            this.container = null;
        }
        this.container = new FrameLayout(getActivity());
        if (binding == null) {
            // attachToParent is false because the root goes into the wrapper below, not into the
            // container passed in.
            binding = SelectThemeBinding.inflate(inflater, container, false);
            bindItem();
        }
        this.container.addView(binding.getRoot());
        return this.container;
    }
}
