/*
 * Shows a list of apps followed by one extra row for adding an app. Each holder is built from an
 * inflated item binding, and its icon is resized to the icon box size from SettingsManager. App
 * rows get their icon and label from the App. The add row uses an icon chosen by dark mode. Only a
 * tap on that last row reaches the listener.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.model.App;
import com.launcher.launcher2022.R;

import java.util.ArrayList;

import app.binding.ItemAppPickerBinding;
import app.popup.SettingsManager;
import app.util.Logger;

public class AppPickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list the adapter reads. Its size also sets where the add row sits.
     */
    private ArrayList<App> apps;
    private Context context;
    /**
     * May be null, and then a tap on the add row does nothing.
     */
    private AppPickerListener listener;

    public AppPickerAdapter(Context context, ArrayList<App> apps, AppPickerListener l) {
        this.apps = apps;
        this.context = context;
        this.listener = l;
    }

    @NonNull
    @Override
    public AppPickerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AppPickerHolder(ItemAppPickerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    // The extra last row is the "add app" entry
    @Override
    public int getItemCount() {
        return apps.size() + 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolderDefault, int position) {
        AppPickerHolder holder = (AppPickerHolder) viewHolderDefault;
        // Rows below apps.size() are apps. With 3 apps, rows 0 to 2 show apps and row 3 is the add
        // entry.
        if (position < apps.size()) {
            App app = apps.get(position);
            app.loadIconApp(holder.binding.icon);
            holder.binding.label.setText(app.getLabel());
        } else {
            // The dark-mode setting is read on each bind, so a rebind picks up a change of theme.
            if (SettingsManager.getInstance().isDarkMode()) {
                holder.binding.icon.setImageResource(R.drawable.ic_outline_add_box_white_24);
            } else {
                holder.binding.icon.setImageResource(R.drawable.ic_add_box_black_48dp);
            }
            holder.binding.label.setText(context.getString(R.string.settings_hide_apps_add));

        }
    }


    class AppPickerHolder extends RecyclerView.ViewHolder {
        private ItemAppPickerBinding binding;

        public AppPickerHolder(ItemAppPickerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap counts only on the row whose position equals apps.size(), which is the
                    // add row. Taps on app rows are ignored here.
                    if (getBindingAdapterPosition() == apps.size() && listener != null) {
                        listener.onAddAppClicked();
                    }
                }
            });

            // The icon's params are cast to RelativeLayout params. If the cast fails, the error is
            // logged and the layout's own size is kept.
            try {
                RelativeLayout.LayoutParams icLp = (RelativeLayout.LayoutParams) binding.icon.getLayoutParams();
                icLp.width = SettingsManager.getInstance().getIconBoxSize();
                icLp.height = SettingsManager.getInstance().getIconBoxSize();
                binding.icon.setLayoutParams(icLp);
            } catch (Exception e) {
                Logger.error("AppSearchViewHolder", e);
            }
        }
    }
}
