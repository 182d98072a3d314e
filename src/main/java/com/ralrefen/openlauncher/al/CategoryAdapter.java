/*
 * Binds each CategoryItem in the live list from getItems to a row with a title and a
 * CategoryFolder preview. The folder listener and label color are handed to each holder when it is
 * created. Dark mode is checked again on every bind.
 */
package com.ralrefen.openlauncher.al;

import items.CategoryItem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import databinding.CategoryItemBinding;
import app.popup.SettingsManager;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ArrayList<CategoryItem> items = new ArrayList<>();
    private CategoryFolder.CategoryFolderListener folderListener;

    public CategoryAdapter(Context context) {
        this.context = context;
    }

    public ArrayList<CategoryItem> getItems() {
        return items;
    }

    /**
     * Holders copy this listener only in their constructor, so set it before the list creates its
     * first rows. A later change reaches only holders created after it.
     */
    public void setFolderListener(CategoryFolder.CategoryFolderListener folderListener) {
        this.folderListener = folderListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
        final CategoryItem categoryItem = items.get(position);

        viewHolder.binding.title.setText(categoryItem.getName());
        viewHolder.binding.categoryFolder.setCategoryItem(categoryItem);

        // The folder is redrawn only when its dark-mode flag differs from the setting, so ordinary
        // rebinds skip the extra invalidate.
        if (viewHolder.binding.categoryFolder.isDark != SettingsManager.getInstance().isDarkMode()) {
            viewHolder.binding.categoryFolder.isDark = SettingsManager.getInstance().isDarkMode();
            viewHolder.binding.categoryFolder.invalidate();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(CategoryItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    class CategoryViewHolder extends RecyclerView.ViewHolder {
        private CategoryItemBinding binding;

        /**
         * The listener and title color are read here once, for the whole life of this holder.
         */
        public CategoryViewHolder(CategoryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            binding.categoryFolder.setCategoryFolderListener(folderListener);
            binding.title.setTextColor(SettingsManager.getInstance().getLabelColor());
        }
    }
}
