/*
 * Holds typed references to a detail layout: banner and icon images, name and description labels,
 * two download labels, back, download and icon containers, a native ad template, a progress bar
 * and a recycler view, all under a RelativeLayout root. inflate creates the layout and passes it
 * to bind. bind resolves twelve child ids in a fixed order and throws a NullPointerException
 * naming the first one absent. Nothing is cached, so each bind call performs fresh lookups on the
 * given root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.ads.nativetemplates.TemplateView;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

public final class ThemeDetailBinding {
    public final LinearLayout backLayout;
    public final ImageView bannerImage;
    public final TextViewExt descriptionText;
    public final TextViewExt downloadExtText;
    public final LinearLayout downloadLayout;
    public final TextViewExt downloadText;
    public final LinearLayout iconLayout;
    public final ImageView iconImage;
    /**
     * Bound from the id nativeTemplateView_small; the field name differs from the id, so search by
     * the id when tracing this view in layouts.
     */
    public final TemplateView nativeAdView;
    public final TextViewExt nameText;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    private final RelativeLayout root;

    /**
     * Parameters follow bind's lookup order, not the field order. Four are TextViewExt and three
     * are LinearLayout, so a reordered argument still compiles but wires the wrong view.
     */
    private ThemeDetailBinding(RelativeLayout rootView, ImageView ivBanner, ImageView ivIcon, LinearLayout llBack, LinearLayout llDownload, LinearLayout llIcon, TemplateView nativeTemplateView_small, ProgressBar pb, RecyclerView rcView, TextViewExt tvDes, TextViewExt tvDownload, TextViewExt tvDownloadExt, TextViewExt tvName) {
        this.root = rootView;
        this.bannerImage = ivBanner;
        this.iconImage = ivIcon;
        this.backLayout = llBack;
        this.downloadLayout = llDownload;
        this.iconLayout = llIcon;
        this.nativeAdView = nativeTemplateView_small;
        this.progressBar = pb;
        this.recyclerView = rcView;
        this.descriptionText = tvDes;
        this.downloadText = tvDownload;
        this.downloadExtText = tvDownloadExt;
        this.nameText = tvName;
    }

    public RelativeLayout getRoot() {
        return this.root;
    }

    /**
     * No parent is given, so the root gets no layout params from a parent and stays detached until
     * the caller adds it.
     */
    public static ThemeDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent is honored by an explicit addView after inflation rather than by the
     * inflater, and parent must be non-null when it is true.
     */
    public static ThemeDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_theme_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup sits in the success branch of the previous one. The first null records its id
     * and skips the rest, so with ivIcon and tvName both absent the message names ivIcon.
     */
    public static ThemeDetailBinding bind(View rootView) {
        int missingId;
        // findChildViewById searches the descendants of rootView and casts the result to the
        // declared type. A view of another class under the id throws ClassCastException instead of
        // taking the missing-view path.
        ImageView ivBanner = ViewBindings.findChildViewById(rootView, R.id.ivBanner);
        if (ivBanner == null) {
            missingId = R.id.ivBanner;
        } else {
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, R.id.ivIcon);
            if (ivIcon == null) {
                missingId = R.id.ivIcon;
            } else {
                LinearLayout llBack = ViewBindings.findChildViewById(rootView, R.id.llBack);
                if (llBack == null) {
                    missingId = R.id.llBack;
                } else {
                    LinearLayout llDownload = ViewBindings.findChildViewById(rootView, R.id.llDownload);
                    if (llDownload == null) {
                        missingId = R.id.llDownload;
                    } else {
                        LinearLayout llIcon = ViewBindings.findChildViewById(rootView, R.id.llIcon);
                        if (llIcon == null) {
                            missingId = R.id.llIcon;
                        } else {
                            TemplateView nativeTemplateView_small = ViewBindings.findChildViewById(rootView, R.id.nativeTemplateView_small);
                            if (nativeTemplateView_small == null) {
                                missingId = R.id.nativeTemplateView_small;
                            } else {
                                ProgressBar pb = ViewBindings.findChildViewById(rootView, R.id.pb);
                                if (pb == null) {
                                    missingId = R.id.pb;
                                } else {
                                    RecyclerView rcView = ViewBindings.findChildViewById(rootView, R.id.rcView);
                                    if (rcView == null) {
                                        missingId = R.id.rcView;
                                    } else {
                                        TextViewExt tvDes = ViewBindings.findChildViewById(rootView, R.id.tvDes);
                                        if (tvDes == null) {
                                            missingId = R.id.tvDes;
                                        } else {
                                            TextViewExt tvDownload = ViewBindings.findChildViewById(rootView, R.id.tvDownload);
                                            if (tvDownload == null) {
                                                missingId = R.id.tvDownload;
                                            } else {
                                                TextViewExt tvDownloadExt = ViewBindings.findChildViewById(rootView, R.id.tvDownloadExt);
                                                if (tvDownloadExt == null) {
                                                    missingId = R.id.tvDownloadExt;
                                                } else {
                                                    TextViewExt tvName = ViewBindings.findChildViewById(rootView, R.id.tvName);
                                                    if (tvName == null) {
                                                        missingId = R.id.tvName;
                                                    } else {
                                                        // Only the root is cast here, so a root that is not
                                                        // a RelativeLayout fails with ClassCastException
                                                        // even after all twelve lookups succeed.
                                                        return new ThemeDetailBinding((RelativeLayout) rootView, ivBanner, ivIcon, llBack, llDownload, llIcon, nativeTemplateView_small, pb, rcView, tvDes, tvDownload, tvDownloadExt, tvName);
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
        // getResourceName gives the package:type/name form of the id, so the message identifies
        // the missing layout entry.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
