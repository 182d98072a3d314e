/*
 * Shows the static WallpaperList.wallpapers array as half-screen-wide images and opens
 * WallpaperActivityPreview for the tapped one. The preview receives only the index, under the
 * extra key "position", so both screens must read the same array.
 */
package app.ui;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.activity.settings.WallpaperActivity;
import com.ralrefen.openlauncher.activity.settings.WallpaperActivityPreview;
import com.bumptech.glide.Glide;

import app.binding.ItemWallpaperBinding;
import app.popup.WallpaperList;

public class WallpaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private WallpaperActivity activity;

    public WallpaperAdapter(WallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public WallpaperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WallpaperViewHolder(ItemWallpaperBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    class WallpaperViewHolder extends RecyclerView.ViewHolder {
        private ItemWallpaperBinding binding;

        public WallpaperViewHolder(ItemWallpaperBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;

            itemView.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (WallpaperList.wallpapers.length > getBindingAdapterPosition()) {
                        Intent intent = new Intent(activity, WallpaperActivityPreview.class);
                        intent.putExtra("position", getBindingAdapterPosition());
                        activity.startActivity(intent);
                    }
                }
            });
            // half the screen width, with a 9:16 aspect ratio
            itemView.image.getLayoutParams().width = Application.getInstance().getScreenWidth() / 2;
            // Multiplying before dividing keeps precision. A 1080-pixel screen gives width 540,
            // and height 1080*16/9 = 1920, halved to 960.
            itemView.image.getLayoutParams().height = (Application.getInstance().getScreenWidth() * 16 / 9) / 2;
        }
    }

    @Override
    public int getItemCount() {
        return WallpaperList.wallpapers.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WallpaperViewHolder vh = (WallpaperViewHolder) holder;
        // Glide bound to the activity stops loads when the activity is destroyed, and into()
        // replaces the previous request on a recycled ImageView.
        Glide.with(activity).load(WallpaperList.wallpapers[position]).into(vh.binding.image);
    }
}
