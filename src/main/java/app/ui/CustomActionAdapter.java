/*
 * Lists the named custom actions for one slot and puts a check on the row whose position matches
 * the action stored for that slot in SettingsManager. Each row except the last has a divider,
 * which is tinted in dark mode. A tap passes the row position to the item click listener; what the
 * tap does, such as storing a new choice, is left to that listener. The check moves only when rows
 * are bound again.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.model.CustomActionItem;
import com.launcher.launcher2022.R;

import java.util.ArrayList;

import app.binding.ItemCustomActionBinding;
import app.popup.SettingsManager;

public class CustomActionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<CustomActionItem> items = new ArrayList<>();
    private Context context;
    private ItemClickListener itemClickListener;
    /**
     * Key for the stored choice. The same adapter class can serve several slots.
     */
    private int slot;


    public CustomActionAdapter(Context context,
                               ArrayList<CustomActionItem> items,
                               int slot) {
        super();
        this.context = context;
        this.items = items;
        this.slot = slot;
    }


    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // Has no extra rows: one row per item.
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolderDefault, int position) {
        CustomActionHolder viewHolder = (CustomActionHolder) viewHolderDefault;
        CustomActionItem item = items.get(position);
        viewHolder.binding.nameText.setText(item.getName());

        // slot is the one passed to getTouchCustomAction, not a row index. The stored
        // value is compared with each row position and is read on every bind.
        if (SettingsManager.getInstance().getTouchCustomAction(slot) == position) {
            viewHolder.binding.icon.setImageResource(R.drawable.touch_select_custom_ic_check);
        } else {
            viewHolder.binding.icon.setImageDrawable(null);
        }

        // The divider is hidden on the last row only.
        if (position == items.size() - 1) {
            viewHolder.binding.divider.setVisibility(View.GONE);
        } else {
            viewHolder.binding.divider.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CustomActionHolder(ItemCustomActionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    class CustomActionHolder extends RecyclerView.ViewHolder {
        private ItemCustomActionBinding binding;

        public CustomActionHolder(ItemCustomActionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A negative position means the holder is not bound, and the tap is dropped.
                    if (getBindingAdapterPosition() < 0) return;

                    // Only the position is passed on, so the listener looks up the item in its own
                    // list.
                    if (items.size() > getBindingAdapterPosition() && itemClickListener != null) {
                        itemClickListener.onItemClick(getBindingAdapterPosition());
                    }
                }
            });

            // The color is set once, when the holder is made. Outside dark mode the layout's own
            // divider color stays.
            if (SettingsManager.getInstance().isDarkMode()) {
                binding.divider.setBackgroundColor(ContextCompat.getColor(context, R.color.white10));
            }
        }

    }
}
