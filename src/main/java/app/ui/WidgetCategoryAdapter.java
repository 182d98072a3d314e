/*
 * Lists widget category items as image cards and reports which theme a tapped card belongs to.
 * Each bind loads the item's background through Glide, with a placeholder drawable shown until it
 * arrives. A tap looks up the item at the holder's current adapter position and passes its theme
 * id to the listener set through setListener.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.theme.WidgetCategory;
import com.launcher.launcher2022.R;

import java.util.ArrayList;

import app.binding.CardItemBinding;

public class WidgetCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ThemeSelectListener listener;
    private Context context;
    /**
     * Read live on every bind and click, with no copy kept, so callers must notify the adapter
     * after changing it.
     */
    public ArrayList<WidgetCategory.WidgetItem> items = new ArrayList<>();

    public WidgetCategoryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(CardItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public void setListener(ThemeSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder vh = (CategoryViewHolder) holder;
        // The placeholder is also shown while a recycled card waits for its new image, so the old
        // item's image is not left visible.
        Glide.with(Application.getInstance()).load(items.get(position).getBg()).apply(new RequestOptions().placeholder(R.drawable.place_holder_more_app_thumbnail)).into(vh.binding.imageView);
    }

    class CategoryViewHolder extends RecyclerView.ViewHolder {
        private CardItemBinding binding;

        public CategoryViewHolder(CardItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // getBindingAdapterPosition returns -1 (NO_POSITION) while a row is being
                    // removed or is not yet laid out, so both bounds are checked before indexing
                    // items.
                    if (items.size() > getBindingAdapterPosition() && getBindingAdapterPosition() >= 0) {
                        // Taps made before setListener is called are ignored.
                        if (listener != null) {
                            listener.onThemeSelected(items.get(getBindingAdapterPosition()).getId_theme());
                        }
                    }
                }
            });
        }
    }
}
