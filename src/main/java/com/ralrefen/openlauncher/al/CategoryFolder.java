/*
 * Draws a blurred tile that previews a category as a 2x2 grid of app icons. initView builds the
 * four ImageViews and wires their handlers, setCategoryItem fills them from the category's apps,
 * and onMeasure and onLayout size and place them from SettingsManager values, with separate rules
 * for tablets. Slots one to three launch their app on a tap and open a popup on a long press. With
 * exactly four apps the fourth slot behaves the same way; with more, it shows the category's more
 * icon and, like a tap on the tile itself, reports onMoreClick to the listener.
 */
package com.ralrefen.openlauncher.al;

import items.CategoryItem;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.popup.AppItemPopup;
import app.popup.InputUtils;
import app.popup.SettingsManager;
import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.model.Item;
import com.ralrefen.openlauncher.widget.BlurViewColor;
import com.launcher.launcher2022.R;

import app.util.DisplayUtils;

public class CategoryFolder extends BlurViewColor {
    /**
     * These hold the pixel size of each icon and the gap around and between icons. Both are fixed
     * once in initView.
     */
    private int iconSize, padding;
    private ImageView firstIcon, secondIcon, thirdIcon, fourthIcon;
    private CategoryFolderListener listener;
    private CategoryItem categoryItem;

    public CategoryFolder(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each slot handler checks that a category is set and has enough apps, so taps on empty slots
     * do nothing. The slot at index i needs more than i apps.
     */
    private void onFirstIconClick(View v) {
        if (categoryItem != null) {
            if (categoryItem.getApps().size() > 0) {
                InputUtils.launchApp(getContext(), categoryItem.getApps().get(0), firstIcon);
            }
        }
    }

    /**
     * Consumed, so releasing the press does not also launch the app.
     */
    private boolean onFirstIconLongClick(View v) {
        if (categoryItem != null) {
            if (categoryItem.getApps().size() > 0) {
                final Item item = Item.newAppItem(categoryItem.getApps().get(0));
                if (Home.instance != null) {
                    // The popup is anchored at the tapped icon and reports to a callback that
                    // holds this folder.
                    AppItemPopup.show(Home.instance, firstIcon, item, new FirstIconMenuCallback(this), true, false);
                }
            }
        }
        // Returns true even when no popup appears, for example when Home.instance is null.
        return true;
    }

    private void onSecondIconClick(View v) {
        if (categoryItem != null) {
            if (categoryItem.getApps().size() > 1) {
                InputUtils.launchApp(getContext(), categoryItem.getApps().get(1), secondIcon);
            }
        }
    }

    private boolean onSecondIconLongClick(View v) {
        if (categoryItem != null) {
            if (categoryItem.getApps().size() > 1) {
                final Item item = Item.newAppItem(categoryItem.getApps().get(1));
                if (Home.instance != null) {
                    AppItemPopup.show(Home.instance, secondIcon, item, new SecondIconMenuCallback(this), true, false);
                }
            }
        }
        return true;
    }

    private void onThirdIconClick(View v) {
        if (categoryItem != null) {
            if (categoryItem.getApps().size() > 2) {
                InputUtils.launchApp(getContext(), categoryItem.getApps().get(2), thirdIcon);
            }
        }
    }

    private boolean onThirdIconLongClick(View v) {
        if (categoryItem != null) {
            if (categoryItem.getApps().size() > 2) {
                final Item item = Item.newAppItem(categoryItem.getApps().get(2));
                if (Home.instance != null) {
                    AppItemPopup.show(Home.instance, thirdIcon, item, new ThirdIconMenuCallback(this), true, false);
                }
            }
        }
        return true;
    }

    private void onFourthIconClick(View v) {
        if (categoryItem != null) {
            if (categoryItem.getApps().size() > 3) {
                // Exactly four apps means the fourth slot is a real app. Five or more turn it into
                // the button that opens the full category.
                if (categoryItem.getApps().size() == 4) {
                    InputUtils.launchApp(getContext(), categoryItem.getApps().get(3), fourthIcon);
                } else {
                    // more than four apps: the fourth slot opens the full category
                    if (listener != null) {
                        listener.onMoreClick(this, categoryItem);
                    }
                }
            }
        }
    }

    private boolean onFourthIconLongClick(View v) {
        if (categoryItem != null) {
            if (categoryItem.getApps().size() == 4) {
                final Item item = Item.newAppItem(categoryItem.getApps().get(3));
                if (Home.instance != null) {
                    AppItemPopup.show(Home.instance, fourthIcon, item, new FourthIconMenuCallback(this), true, false);
                }
            }
        }
        // The long press is consumed only with exactly four apps. With five or more it returns
        // false, so on release the view still performs its click and onFourthIconClick opens the
        // full category.
        return categoryItem != null && categoryItem.getApps().size() == 4;
    }

    /**
     * A tap on the tile outside the icons opens the full category only when there are more than
     * four apps; with four or fewer it does nothing. setCategoryItem must have run first, because
     * categoryItem is read here without a null check.
     */
    private void onFolderClick(View v) {
        if (categoryItem.getApps().size() > 4) {
            if (listener != null) {
                listener.onMoreClick(this, categoryItem);
            }
        }
    }

    @Override
    public void initView() {
        super.initView();

        // Phones use the normal icon size and the small default margin.
        iconSize = SettingsManager.getInstance().getIconSize();
        padding = SettingsManager.getInstance().getSmallDefaultIconMargin();
        // Tablets size icons from the icon box instead. In portrait they use 80% of the box with a
        // 12dp gap, so a 150px box gives 120px icons; in landscape they use the full box with a
        // 20dp gap.
        if (getResources().getBoolean(R.bool.isTablet)) {
            iconSize = SettingsManager.getInstance().getIconBoxSize();
            if (SettingsManager.getInstance().isPortraitOrientation()) {
                iconSize = (int) (iconSize * 0.8f);
                padding = DisplayUtils.dpToPx(getContext(), 12);
            } else {
                padding = DisplayUtils.dpToPx(getContext(), 20);
            }
        }

        // Each icon gets a square iconSize layout, and onLayout sets its position. These views
        // must exist before onLayout or setCategoryItem runs.
        addView(firstIcon = new ImageView(getContext()), new FrameLayout.LayoutParams(iconSize, iconSize));
        addView(secondIcon = new ImageView(getContext()), new FrameLayout.LayoutParams(iconSize, iconSize));
        addView(thirdIcon = new ImageView(getContext()), new FrameLayout.LayoutParams(iconSize, iconSize));
        addView(fourthIcon = new ImageView(getContext()), new FrameLayout.LayoutParams(iconSize, iconSize));

        firstIcon.setOnClickListener(this::onFirstIconClick);
        firstIcon.setOnLongClickListener(this::onFirstIconLongClick);

        secondIcon.setOnClickListener(this::onSecondIconClick);
        secondIcon.setOnLongClickListener(this::onSecondIconLongClick);

        thirdIcon.setOnClickListener(this::onThirdIconClick);
        thirdIcon.setOnLongClickListener(this::onThirdIconLongClick);

        fourthIcon.setOnClickListener(this::onFourthIconClick);
        fourthIcon.setOnLongClickListener(this::onFourthIconLongClick);

        // The tile's own click catches taps that land between or around the icons.
        setOnClickListener(this::onFolderClick);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // the four icons form a 2x2 grid
        firstIcon.layout(padding, padding, padding + iconSize, padding + iconSize);
        // Column two starts after one gap, one icon and another gap, and row two is offset the
        // same way vertically. With padding 20 and iconSize 100, the slots span 20 to 120 and 140
        // to 240 on each axis.
        secondIcon.layout(padding + iconSize + padding, padding, padding + iconSize + padding + iconSize, padding + iconSize);
        thirdIcon.layout(padding, padding + iconSize + padding, padding + iconSize, padding + iconSize + padding + iconSize);
        fourthIcon.layout(padding + iconSize + padding, padding + iconSize + padding, padding + iconSize + padding + iconSize, padding + iconSize + padding + iconSize);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // On tablets the tile fits the grid exactly: three gaps plus two icons. For example, 3*20
        // + 2*100 = 260, which is the 240 right edge plus one trailing gap.
        if (getResources().getBoolean(R.bool.isTablet)) {
            int d = padding * 3 + iconSize * 2;
            setMeasuredDimension(d, d);
        } else {
            // On phones the tile is a square of half the screen width minus three small margins,
            // for example 1080/2 - 3*16 = 492 px. Icon size and gap do not follow this width.
            int width = Application.getInstance().getScreenWidth() / 2 - SettingsManager.getInstance().getSmallDefaultIconMargin() * 3;
            setMeasuredDimension(width, width);
        }
    }

    public void setCategoryFolderListener(CategoryFolderListener listener) {
        this.listener = listener;
    }

    /**
     * Must run after initView, because it writes into the four icon views.
     */
    public void setCategoryItem(CategoryItem categoryItem) {
        this.categoryItem = categoryItem;

        // All four slots are written on each call, and a slot is cleared when it has no app. A
        // folder rebound to a smaller category therefore shows no leftover icons.
        if (categoryItem.getApps().size() > 0) {
            final Drawable drawable = categoryItem.getApps().get(0).getIcon();
            if (drawable != null) {
                // The bounds use the settings icon size, not the field iconSize, which differs on
                // tablets.
                drawable.setBounds(0, 0, SettingsManager.getInstance().getIconSize(), SettingsManager.getInstance().getIconSize());
            }
            firstIcon.setImageDrawable(drawable);
        } else {
            firstIcon.setImageDrawable(null);
        }

        if (categoryItem.getApps().size() > 1) {
            final Drawable drawable = categoryItem.getApps().get(1).getIcon();
            if (drawable != null) {
                drawable.setBounds(0, 0, SettingsManager.getInstance().getIconSize(), SettingsManager.getInstance().getIconSize());
            }
            secondIcon.setImageDrawable(drawable);
        } else {
            secondIcon.setImageDrawable(null);
        }

        if (categoryItem.getApps().size() > 2) {
            final Drawable drawable = categoryItem.getApps().get(2).getIcon();
            if (drawable != null) {
                drawable.setBounds(0, 0, SettingsManager.getInstance().getIconSize(), SettingsManager.getInstance().getIconSize());
            }
            thirdIcon.setImageDrawable(drawable);
        } else {
            thirdIcon.setImageDrawable(null);
        }

        // The fourth slot shows an app icon only with exactly four apps, the category's more icon
        // with five or more, and nothing with three or fewer.
        if (categoryItem.getApps().size() > 3) {
            if (categoryItem.getApps().size() == 4) {
                final Drawable drawable = categoryItem.getApps().get(3).getIcon();
                if (drawable != null) {
                    drawable.setBounds(0, 0, SettingsManager.getInstance().getIconSize(), SettingsManager.getInstance().getIconSize());
                }
                fourthIcon.setImageDrawable(drawable);
            } else {
                fourthIcon.setImageDrawable(categoryItem.getMoreIcon());
            }
        } else {
            fourthIcon.setImageDrawable(null);
        }
    }

    /**
     * Called when the user asks for every app in a category, either from the fourth slot or from
     * the tile itself, with this folder passed as the view.
     */
    public interface CategoryFolderListener {
        void onMoreClick(View v, CategoryItem categoryItem);
    }
}
