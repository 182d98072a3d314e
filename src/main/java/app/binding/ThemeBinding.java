/*
 * Gives typed access to a layout with an action bar (title, search field and icon, gift frame and
 * counter), a tab bar with theme and widget tabs, a view pager, a progress bar, an error label
 * with a retry button, a tutorial view and an ad loading panel. inflate creates the layout and
 * bind resolves every child by id, so a holder exists only when all twenty views are present. The
 * root RelativeLayout is exposed both through getRoot and through contentLayout, which point at
 * the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ralrefen.openlauncher.widget.TutorialView;
import com.google.android.material.tabs.TabLayout;
import com.huyanh.base.view.EditTextExt;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

/**
 * Instances come only from bind, because the constructor is private. Every field is final and set
 * once there, so a holder's references never change after creation.
 */
public final class ThemeBinding {
    public final RelativeLayout adsLoadingSplashOpenapp;
    public final LinearLayout bottomLayout;
    public final RelativeLayout contentLayout;
    public final TextViewExt errorText;
    public final EditTextExt searchEdit;
    public final FrameLayout giftFrame;
    public final TextViewExt giftNumberText;
    public final ImageView searchIcon;
    public final RelativeLayout actionBarLayout;
    public final LinearLayout themeLayout;
    public final LinearLayout widgetLayout;
    private final RelativeLayout root;
    public final Button tryAgainButton;
    public final TabLayout tabLayout;
    /**
     * The tab icons and labels are looked up across the whole root subtree, not inside tabLayout,
     * so they need only exist somewhere under the root.
     */
    public final ImageView themeTabIcon;
    public final TextViewExt themeTabText;
    public final ImageView widgetTabIcon;
    public final TextViewExt widgetTabText;
    public final TextViewExt titleText;
    public final TutorialView tutorialView;
    public final ProgressBar progressBar;
    public final ViewPager viewPager;

    /**
     * Arguments arrive in bind's lookup order, which differs from the field declaration order.
     * Several share a type (five TextViewExt, three ImageView, three LinearLayout, four
     * RelativeLayout), so swapping two of them still compiles but wires the wrong view to a field.
     */
    private ThemeBinding(RelativeLayout rootView, RelativeLayout adsLoadingSplashOpenapp, Button btTryAgain, EditTextExt etSearch, FrameLayout flGift, TextViewExt giftTvNumber, ImageView ivSearch, LinearLayout llBottom, LinearLayout llTheme, LinearLayout llWidget, ProgressBar pb, RelativeLayout rlActionbar, RelativeLayout contentLayout, ImageView tabIvTheme, ImageView tabIvWidget, TabLayout tabLayout, TextViewExt tabTvTheme, TextViewExt tabTvWidget, TutorialView tutorialView, TextViewExt tvError, TextViewExt tvTitle, ViewPager viewPager) {
        this.root = rootView;
        this.adsLoadingSplashOpenapp = adsLoadingSplashOpenapp;
        this.tryAgainButton = btTryAgain;
        this.searchEdit = etSearch;
        this.giftFrame = flGift;
        this.giftNumberText = giftTvNumber;
        this.searchIcon = ivSearch;
        this.bottomLayout = llBottom;
        this.themeLayout = llTheme;
        this.widgetLayout = llWidget;
        this.progressBar = pb;
        this.actionBarLayout = rlActionbar;
        this.contentLayout = contentLayout;
        this.themeTabIcon = tabIvTheme;
        this.widgetTabIcon = tabIvWidget;
        this.tabLayout = tabLayout;
        this.themeTabText = tabTvTheme;
        this.widgetTabText = tabTvWidget;
        this.tutorialView = tutorialView;
        this.errorText = tvError;
        this.titleText = tvTitle;
        this.viewPager = viewPager;
    }

    public RelativeLayout getRoot() {
        return this.root;
    }

    /**
     * No parent is given, so the root gets no layout params from a parent and stays detached until
     * the caller adds it.
     */
    public static ThemeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent is honored by an explicit addView after inflating with false, rather than by
     * the inflater itself. parent is still passed so layout params match it, and it must be
     * non-null when the flag is true.
     */
    public static ThemeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_theme, parent, false);
        if (attachToParent) {
            // Attaching after inflation means the returned binding's root is the same view that
            // was added to parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Views are resolved one by one, each lookup nested inside the previous success. The first
     * null sets missingId and skips the rest, so a layout missing several views reports only the
     * earliest in this order. For example, if both flGift and tvTitle were absent, the message
     * would name flGift.
     */
    public static ThemeBinding bind(View rootView) {
        int missingId;
        // findChildViewById searches the descendants of rootView, so deeply nested views are
        // found. Its generic result is cast to the declared type, so a view of another class under
        // an id throws ClassCastException instead of taking the missing-view path.
        RelativeLayout adsLoadingSplashOpenapp = ViewBindings.findChildViewById(rootView, R.id.ads_loading_splash_openapp);
        if (adsLoadingSplashOpenapp == null) {
            missingId = R.id.ads_loading_splash_openapp;
        } else {
            Button btTryAgain = ViewBindings.findChildViewById(rootView, R.id.btTryAgain);
            if (btTryAgain == null) {
                missingId = R.id.btTryAgain;
            } else {
                EditTextExt etSearch = ViewBindings.findChildViewById(rootView, R.id.etSearch);
                if (etSearch == null) {
                    missingId = R.id.etSearch;
                } else {
                    FrameLayout flGift = ViewBindings.findChildViewById(rootView, R.id.flGift);
                    if (flGift == null) {
                        missingId = R.id.flGift;
                    } else {
                        TextViewExt giftTvNumber = ViewBindings.findChildViewById(rootView, R.id.giftTvNumber);
                        if (giftTvNumber == null) {
                            missingId = R.id.giftTvNumber;
                        } else {
                            ImageView ivSearch = ViewBindings.findChildViewById(rootView, R.id.ivSearch);
                            if (ivSearch == null) {
                                missingId = R.id.ivSearch;
                            } else {
                                LinearLayout llBottom = ViewBindings.findChildViewById(rootView, R.id.llBottom);
                                if (llBottom == null) {
                                    missingId = R.id.llBottom;
                                } else {
                                    LinearLayout llTheme = ViewBindings.findChildViewById(rootView, R.id.llTheme);
                                    if (llTheme == null) {
                                        missingId = R.id.llTheme;
                                    } else {
                                        LinearLayout llWidget = ViewBindings.findChildViewById(rootView, R.id.llWidget);
                                        if (llWidget == null) {
                                            missingId = R.id.llWidget;
                                        } else {
                                            ProgressBar pb = ViewBindings.findChildViewById(rootView, R.id.pb);
                                            if (pb == null) {
                                                missingId = R.id.pb;
                                            } else {
                                                RelativeLayout rlActionbar = ViewBindings.findChildViewById(rootView, R.id.rlActionbar);
                                                if (rlActionbar == null) {
                                                    missingId = R.id.rlActionbar;
                                                } else {
                                                    // The root is taken as contentLayout without any id
                                                    // lookup. The cast throws ClassCastException if the
                                                    // inflated root is not a RelativeLayout, even when
                                                    // all earlier lookups succeeded.
                                                    RelativeLayout contentLayout = (RelativeLayout) rootView;
                                                    ImageView tabIvTheme = ViewBindings.findChildViewById(rootView, R.id.tabIvTheme);
                                                    if (tabIvTheme == null) {
                                                        missingId = R.id.tabIvTheme;
                                                    } else {
                                                        ImageView tabIvWidget = ViewBindings.findChildViewById(rootView, R.id.tabIvWidget);
                                                        if (tabIvWidget == null) {
                                                            missingId = R.id.tabIvWidget;
                                                        } else {
                                                            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tabLayout);
                                                            if (tabLayout == null) {
                                                                missingId = R.id.tabLayout;
                                                            } else {
                                                                TextViewExt tabTvTheme = ViewBindings.findChildViewById(rootView, R.id.tabTvTheme);
                                                                if (tabTvTheme == null) {
                                                                    missingId = R.id.tabTvTheme;
                                                                } else {
                                                                    TextViewExt tabTvWidget = ViewBindings.findChildViewById(rootView, R.id.tabTvWidget);
                                                                    if (tabTvWidget == null) {
                                                                        missingId = R.id.tabTvWidget;
                                                                    } else {
                                                                        TutorialView tutorialView = ViewBindings.findChildViewById(rootView, R.id.tutorialView);
                                                                        if (tutorialView == null) {
                                                                            missingId = R.id.tutorialView;
                                                                        } else {
                                                                            TextViewExt tvError = ViewBindings.findChildViewById(rootView, R.id.tvError);
                                                                            if (tvError == null) {
                                                                                missingId = R.id.tvError;
                                                                            } else {
                                                                                TextViewExt tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
                                                                                if (tvTitle == null) {
                                                                                    missingId = R.id.tvTitle;
                                                                                } else {
                                                                                    ViewPager viewPager = ViewBindings.findChildViewById(rootView, R.id.viewPager);
                                                                                    if (viewPager == null) {
                                                                                        missingId = R.id.viewPager;
                                                                                    } else {
                                                                                        // contentLayout is passed twice, as rootView and as
                                                                                        // contentLayout, so getRoot() and the contentLayout
                                                                                        // field return the same object.
                                                                                        return new ThemeBinding(contentLayout, adsLoadingSplashOpenapp, btTryAgain, etSearch, flGift, giftTvNumber, ivSearch, llBottom, llTheme, llWidget, pb, rlActionbar, contentLayout, tabIvTheme, tabIvWidget, tabLayout, tabTvTheme, tabTvWidget, tutorialView, tvError, tvTitle, viewPager);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every one of the twenty lookups falls through to here on failure. getResourceName turns
        // the numeric id into its package:type/name text for the exception message.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
