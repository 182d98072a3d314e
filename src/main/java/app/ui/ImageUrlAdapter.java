/*
 * Loads each string in the public urls list into an image cell with Picasso. Callers fill urls
 * directly and must notify the adapter afterwards, since nothing in this class does so.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import app.binding.ItemImageBinding;

public class ImageUrlAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Public and mutable. getItemCount and onBindViewHolder read it directly, so any change must
     * be followed by a notify call before the next layout.
     */
    public ArrayList<String> urls = new ArrayList<>();
    private Context context;

    public ImageUrlAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageViewHolder(ItemImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {
        private ItemImageBinding binding;

        public ImageViewHolder(ItemImageBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;

            itemView.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return urls.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder vh = (ImageViewHolder) holder;
        try {
            // Picasso loads asynchronously and cancels any pending request for the same ImageView.
            // A recycled cell therefore does not end up showing the previous URL's image.
            Picasso.get().load(urls.get(position)).into(vh.binding.image);
        } catch (Exception e) {
            // image load failures are ignored
        }
    }
}
