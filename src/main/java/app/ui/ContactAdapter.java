/*
 * Shows the contacts found by a search as rows with a round thumbnail, name and number, capped at
 * 3 rows or, once expanded, 6. Each bind starts a Glide load into a custom target kept on the
 * holder, and clears the previous load first. If the load fails, the row shows the name's first
 * character instead. Taps on the row, call button or SMS button start a view, dial or SMS intent
 * when some activity can handle it. The listener is told of the selection either way.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.ralrefen.openlauncher.model.ContactItem;
import com.launcher.launcher2022.R;

import java.util.ArrayList;

import app.binding.SearchContactItemBinding;

public class ContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Selects the 3-row or 6-row cap in getItemCount.
     */
    public boolean showAll = false;
    private ArrayList<ContactItem> contacts = new ArrayList<>();
    private ContactListener listener;
    private Context context;

    public ContactAdapter(Context context) {
        this.context = context;
    }

    /**
     * Flips the cap, rebinds every row and returns the new state, where true means expanded.
     */
    public boolean toggleShowAll() {
        showAll = !showAll;
        notifyDataSetChanged();
        return showAll;
    }

    /**
     * Returns the list the adapter reads, so changes made through it show only after a notify
     * call.
     */
    public ArrayList<ContactItem> getContacts() {
        return contacts;
    }

    public void setListener(ContactListener listener) {
        this.listener = listener;
    }

    // Collapsed list shows up to 3 contacts, expanded up to 6
    @Override
    public int getItemCount() {
        if (showAll) {
            return Math.min(contacts.size(), 6);
        } else {
            return Math.min(contacts.size(), 3);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolderDefault, int position) {
        ContactHolder holder = (ContactHolder) viewHolderDefault;
        // getItemCount never exceeds contacts.size(), so this position is always in range.
        final ContactItem contact = contacts.get(position);

        // The row's earlier load is cleared first, so its late result cannot land on this contact.
        Glide.with(context).clear(holder.thumbnail);
        // The returned target is stored on the holder so the next bind can clear it. No disk or
        // memory cache is used, and the image is cropped to a circle.
        holder.thumbnail = Glide.with(context)
                .load(contact.getUriThumbnail())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .apply(new RequestOptions().circleCrop().placeholder(R.drawable.ic_person_white_48dp))
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource,
                                  @Nullable Transition<? super Drawable> transition) {
                        holder.binding.ivThumbnail.setImageDrawable(resource);
                        holder.binding.tvThumbnail.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        // Without an image, the row shows the first character of the name. A null
                        // or empty name throws, and the catch empties the label.
                        holder.binding.ivThumbnail.setImageDrawable(null);
                        holder.binding.tvThumbnail.setVisibility(View.VISIBLE);
                        try {
                            holder.binding.tvThumbnail.setText(contact.getName().substring(0, 1));
                        } catch (Exception e) {
                            holder.binding.tvThumbnail.setText("");
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
        holder.binding.tvName.setText(contact.getName());
        holder.binding.tvPhoneNumber.setText(contact.getPhoneNumber());

        // The separator is hidden on the last shown row, not the last contact. With 5 contacts
        // collapsed, row 2 hides it. After toggleShowAll, the rebind moves it to row 4.
        if (position == getItemCount() - 1) {
            holder.binding.line.setVisibility(View.GONE);
        } else {
            holder.binding.line.setVisibility(View.VISIBLE);
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ContactHolder(SearchContactItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    class ContactHolder extends RecyclerView.ViewHolder {
        private SearchContactItemBinding binding;
        /**
         * The target of this holder's latest thumbnail load.
         */
        private CustomTarget<Drawable> thumbnail;


        public ContactHolder(SearchContactItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A holder that is not bound reports a negative position. The bound check uses
                    // contacts.size() rather than the capped item count.
                    if (getBindingAdapterPosition() >= 0 && contacts.size() > getBindingAdapterPosition()) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, contacts.get(getBindingAdapterPosition()).getUriPerson());
                        // With no activity to handle the intent, nothing is started, which avoids
                        // the exception startActivity would throw.
                        if (intent.resolveActivity(context.getPackageManager()) != null) {
                            context.startActivity(intent);
                        }
                    }
                    // The listener is called even when no intent was started.
                    if (listener != null) listener.onContactSelected();
                }
            });

            binding.ivCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getBindingAdapterPosition() >= 0 && contacts.size() > getBindingAdapterPosition()) {
                        // ACTION_DIAL opens the dialer with the number filled in and does not
                        // place the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", contacts.get(getBindingAdapterPosition()).getPhoneNumber(), null));
                        if (intent.resolveActivity(context.getPackageManager()) != null) {
                            context.startActivity(intent);
                        }
                    }
                    if (listener != null) listener.onContactSelected();
                }
            });

            binding.ivSms.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getBindingAdapterPosition() >= 0 && contacts.size() > getBindingAdapterPosition()) {
                        // The sms scheme with ACTION_VIEW opens a messaging app addressed to the
                        // contact's number.
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.fromParts("sms", contacts.get(getBindingAdapterPosition()).getPhoneNumber(), null));
                        if (intent.resolveActivity(context.getPackageManager()) != null) {
                            context.startActivity(intent);
                        }
                    }
                    if (listener != null) listener.onContactSelected();
                }
            });
        }
    }
}
