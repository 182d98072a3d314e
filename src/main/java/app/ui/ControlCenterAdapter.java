/*
 * Lists control center entries with drag-to-reorder and an action button on each row. onItemMove
 * edits the list given to the constructor in place, so the caller's list already holds the new
 * order when onOrderChanged fires. Pressing a row's move handle asks the listener to start a drag,
 * and onItemMove is the step that reorders the list during that drag. editMode picks the action
 * icon and decides whether the handle shows. The action button passes the entry itself to the
 * listener's onItemClick.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ControlCenterItemBinding;
import app.popup.SettingsManager;
import app.util.Logger;
import com.ralrefen.openlauncher.model.ControlCenterItem;
import com.ralrefen.openlauncher.theme.IconPackManager;
import com.launcher.launcher2022.R;

import java.util.ArrayList;
import java.util.Random;

public class ControlCenterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ArrayList<ControlCenterItem> items = new ArrayList<>();
    private ControlCenterListener listener;
    /**
     * Fixed at construction and read only when each view holder is created, so changing it would
     * need new holders.
     */
    private boolean editMode;

    public ControlCenterAdapter(Context c, ArrayList<ControlCenterItem> entries, boolean editMode){
        context = c;
        items = entries;
        this.editMode = editMode;

    }

    /**
     * Called during a drag. Moves the entry in the list the way the row moves on screen, then
     * tells the listener the order changed.
     */
    public void onItemMove(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target){
        int from = source.getBindingAdapterPosition(), to = target.getBindingAdapterPosition();
        // Removing and then inserting matches what notifyItemMoved expects. For [A,B,C,D] with
        // from 1 and to 3, removing B gives [A,C,D], and inserting at 3 gives [A,C,D,B].
        items.add(to, items.remove(from));
        notifyItemMoved(from, to);
        if (listener != null){
            listener.onOrderChanged();
        }
    }

    public void setListener(ControlCenterListener l){
        listener = l;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ControlCenterViewHolder itemHolder = (ControlCenterViewHolder) holder;
        ControlCenterItem item = items.get(position);

        itemHolder.binding.nameText.setText(item.getName());
        // Each known entry id maps to a drawable that is passed through the icon pack's control
        // center theme, so a theme can swap it. An id not listed here falls back to the launcher's
        // app icon.
        switch (item.getId()){
            case 1:
                itemHolder.binding.iconImage.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_flash_off));
                break;
            case 2:
                itemHolder.binding.iconImage.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_location_on));
                break;
            case 3:
                itemHolder.binding.iconImage.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_brighness_auto_off));
                break;
            case 20:
                itemHolder.binding.iconImage.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.baseline_screen_rotation_24));
                break;
            case 19:
                itemHolder.binding.iconImage.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_dark));
                break;
            case 4:
                itemHolder.binding.iconImage.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_camera));
                break;
            case 6:
                itemHolder.binding.iconImage.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_calendar));
                break;
            case 5:
                itemHolder.binding.iconImage.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_alarm));
                break;
            case 8:
                itemHolder.binding.iconImage.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_recorder));
                break;
            case 7:
                itemHolder.binding.iconImage.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_battery));
                break;
            case 17:
                itemHolder.binding.iconImage.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_calculator));
                break;
            case 13:
                itemHolder.binding.iconImage.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_date));
                break;
            case 16:
                itemHolder.binding.iconImage.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_storage));
                break;
            case 11:
                itemHolder.binding.iconImage.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_search));
                break;
            case 10:
                itemHolder.binding.iconImage.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_phone_call));
                break;
            case 9:
                itemHolder.binding.iconImage.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_contact));
                break;
            case 12:
                itemHolder.binding.iconImage.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_email));
                break;
            case 14:
                itemHolder.binding.iconImage.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_locale));
                break;
            case 18:
                itemHolder.binding.iconImage.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_cast));
                break;
            case 15:
                itemHolder.binding.iconImage.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_security));
                break;
            default:
                itemHolder.binding.iconImage.setImageResource(R.mipmap.ic_app_launcher);
                break;
        }

        // Every bind picks a fresh random colour for the icon background, so a row's colour
        // changes whenever it is rebound. Each channel is drawn from 0 to 254.
        try {
            // The cast needs the icon's background to be a GradientDrawable. Any other background,
            // or none, throws; the exception is logged and the colour stays as it was.
            GradientDrawable bg = (GradientDrawable) itemHolder.binding.iconImage.getBackground();
            bg.setColor(Color.rgb(new Random().nextInt(255), new Random().nextInt(255), new Random().nextInt(255)));
        }catch (Exception ex){
            Logger.error("onBindViewHolder", ex);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ControlCenterViewHolder(ControlCenterItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    /**
     * Holds the binding for one row. Listeners and theme styling are set once in the constructor,
     * while onBindViewHolder fills in only the name, icon and background colour.
     */
    class ControlCenterViewHolder extends RecyclerView.ViewHolder {
        private ControlCenterItemBinding binding;

        public ControlCenterViewHolder(ControlCenterItemBinding binding){
            super(binding.getRoot());
            this.binding = binding;
            binding.moveIcon.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // The drag starts as soon as the finger touches the handle, with no long press
                    // needed.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        if (listener != null){
                            listener.onStartDrag(ControlCenterViewHolder.this);
                        }
                    }
                    // Returning false leaves the event unconsumed, so the view's other touch
                    // handling still runs.
                    return false;
                }
            });
            binding.actionIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ignores taps while the row has no valid position or its index is past the
                    // end of the list.
                    if(getBindingAdapterPosition() < 0 || items.size() <= getBindingAdapterPosition()) return;
                    if(listener != null){
                        listener.onItemClick(items.get(getBindingAdapterPosition()));
                    }
                }
            });
            // In edit mode the row shows a remove action and keeps its move handle. Otherwise it
            // shows an add action and the handle image is cleared.
            if (editMode){
                binding.actionIcon.setImageResource(R.drawable.slide_menu_settings_iv_remove);
            }else {
                binding.actionIcon.setImageResource(R.drawable.slide_menu_settings_iv_add);
                binding.moveIcon.setImageDrawable(null);
            }

            // Dark mode colours are applied once, when the holder is made, and not in
            // onBindViewHolder, so they stay fixed for the holder's whole life.
            if (SettingsManager.getInstance().isDarkMode()){
                binding.moveIcon.setColorFilter(ContextCompat.getColor(context, R.color.Dark_TextColorSec));
                binding.dividerLine.setBackgroundColor(ContextCompat.getColor(context, R.color.white10));
            }

            // With icon style 0, every icon is tinted with the theme's icon colour. Other styles
            // set no filter here.
            if (IconPackManager.get().themeConfig.cc.icon_style == 0){
                binding.iconImage.setColorFilter(IconPackManager.get().themeConfig.cc.getIcon_color());
            }
        }
    }
}
