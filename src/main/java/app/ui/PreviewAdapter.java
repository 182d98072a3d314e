/*
 * Shows a list of image URLs as cards in a RecyclerView. Each row inflates a card layout, and
 * Glide loads the URL at that row's position into the card's image view.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralrefen.openlauncher.Application;

import java.util.ArrayList;

import app.binding.CardItemBinding;

public class PreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Filled by callers and read directly by getItemCount and onBindViewHolder, so its order
     * decides the row order.
     */
    public ArrayList<String> imageUrls = new ArrayList<>();

    @Override
    public PreviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PreviewViewHolder(CardItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public int getItemCount() {
        return imageUrls.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PreviewViewHolder vh = (PreviewViewHolder) holder;
        // Glide is bound to the application instance rather than the view or screen, so a load is
        // not tied to a screen's lifecycle.
        Glide.with(Application.getInstance()).load(imageUrls.get(position)).into(vh.binding.imageView);
    }

    class PreviewViewHolder extends RecyclerView.ViewHolder {
        private CardItemBinding binding;

        public PreviewViewHolder(CardItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    if (imageUrls.size() > getBindingAdapterPosition()) {
                        int position = getBindingAdapterPosition();
                    }
                }
            });
        }


    }
}
