/*
 * Lists the widgets of one category in a vertical list. The category comes from the arguments in
 * onCreate. On the first inflation initView fills a new adapter from it, and later onCreateView
 * calls reuse the same binding inside a fresh FrameLayout wrapper. The listener must be set before
 * the view is created, because the adapter takes it then.
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralrefen.openlauncher.theme.WidgetCategory;

import app.util.Logger;

import app.binding.FragmentThemeBinding;

import app.ui.ThemeSelectListener;
import app.ui.WidgetCategoryAdapter;

public class WidgetCategoryFragment extends Fragment {
    private FragmentThemeBinding binding;
    private WidgetCategoryAdapter adapter;
    private WidgetCategory widgetCategory;
    private FrameLayout container;
    private ThemeSelectListener listener;

    public static WidgetCategoryFragment newInstance(WidgetCategory widgetCategory) {
        Bundle args = new Bundle();
        args.putSerializable("widgetCategory", widgetCategory);
        WidgetCategoryFragment fragment = new WidgetCategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void initView() {
        // Any exception is logged, leaving the list empty or only partly set up.
        try {
            adapter = new WidgetCategoryAdapter(getContext());
            // Passes the current listener reference; a later setListener updates only this
            // fragment's field.
            adapter.setListener(listener);
            adapter.items.clear();
            adapter.items.addAll(widgetCategory.getList_widgets());
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.recyclerView.setAdapter(adapter);
        } catch (Exception e) {
            Logger.error("initView", e);
        }
    }

    public void setListener(ThemeSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the arguments set by newInstance.
        widgetCategory = (WidgetCategory) getArguments().get("widgetCategory");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Detaches the kept binding root from the old wrapper so it can be added to the new one;
        // initView runs only on the first inflation.
        if (this.container != null) {
            this.container.removeAllViews();
            this.container = null;
        }
        this.container = new FrameLayout(getActivity());
        if (binding == null) {
            binding = FragmentThemeBinding.inflate(inflater, container, false);
            initView();
        }
        this.container.addView(binding.getRoot());
        return this.container;
    }
}
