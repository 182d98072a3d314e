/*
 * Shows a list of apps with a lock toggle on each row and reports every toggle. The adapter reads
 * and changes the AppLockItem objects in the list given to its constructor. A tap flips the item's
 * status in place, rebinds that row, and then calls the listener, which can read the new states
 * from that same list. Rows are built through view binding and styled from the item's status and
 * the dark mode setting.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.AppLockItemBinding;
import app.popup.SettingsManager;
import com.ralrefen.openlauncher.model.AppLockItem;
import com.launcher.launcher2022.R;

import java.util.ArrayList;

public class AppLockAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ArrayList<AppLockItem> items = new ArrayList<>();
    private AppLockListener listener;

    public AppLockAdapter(Context c, ArrayList<AppLockItem> apps){
        context = c;
        // The list is kept by reference, not copied, so status flips made here show up in the
        // caller's list.
        items = apps;
    }

    public void setListener(AppLockListener l){
        listener = l;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AppLockViewHolder itemHolder = (AppLockViewHolder) holder;
        AppLockItem item = items.get(position);

        itemHolder.binding.labelText.setText(item.getApp().getLabel());
        // Each branch sets the icon, background and text colour, so a recycled row never keeps the
        // look of the item it showed before.
        if (item.isStatus()){
            itemHolder.binding.lockIcon.setImageResource(R.drawable.app_lock_ic_lock_enable);
            itemHolder.binding.itemLayout.setBackgroundColor(Color.parseColor("#D7FAFF"));
            itemHolder.binding.labelText.setTextColor(Color.BLACK);
        }else {
            itemHolder.binding.lockIcon.setImageResource(R.drawable.app_lock_ic_lock_disable);
            itemHolder.binding.itemLayout.setBackgroundColor(Color.TRANSPARENT);
            // Unlocked rows take their text colour from the dark mode setting, which is read again
            // at each bind.
            if (SettingsManager.getInstance().isDarkMode()){
                itemHolder.binding.labelText.setTextColor(ContextCompat.getColor(context, R.color.Dark_TextColor));
            }else {
                itemHolder.binding.labelText.setTextColor(ContextCompat.getColor(context, R.color.Light_TextColor));
            }
        }

        itemHolder.binding.messageText.setText(item.getMsg());
        itemHolder.binding.appIcon.setImageDrawable(item.getApp().getIcon());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AppLockViewHolder(AppLockItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    class AppLockViewHolder extends RecyclerView.ViewHolder {
        private AppLockItemBinding binding;

        public AppLockViewHolder(AppLockItemBinding binding){
            super(binding.getRoot());
            this.binding = binding;
            binding.lockButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getBindingAdapterPosition returns -1 while the row has no bound position, as
                    // during removal. The second test also rejects a stale index past the end of
                    // the list.
                    if(getBindingAdapterPosition() < 0 || items.size() <= getBindingAdapterPosition()) return;

                    AppLockItem item  = items.get(getBindingAdapterPosition());
                    item.setStatus(!item.isStatus());

                    // Only this row is rebound, so the new icon and colours appear. The listener
                    // is called after this, when the item already holds its new status.
                    getOuter().notifyItemChanged(getBindingAdapterPosition());
                    if (listener != null){
                        listener.onLockChanged();
                    }
                }
            });
        }

        /**
         * Gives the anonymous click listener a handle on the enclosing adapter.
         */
        final AppLockAdapter getOuter() {
            return AppLockAdapter.this;
        }
    }
}
