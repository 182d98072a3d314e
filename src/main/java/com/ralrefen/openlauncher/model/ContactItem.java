/*
 * Carries one phone number of a contact for display and lookup. Several items can share a
 * contactId when a contact has more than one number, and getUriPerson rebuilds the contact's URI
 * from that id alone.
 */
package com.ralrefen.openlauncher.model;

import android.content.ContentUris;
import android.net.Uri;
import android.provider.ContactsContract;

/**
 * One phone number of a contact, as ContactsContract's phone rows give it.
 */
public class ContactItem {
    private final long contactId;
    private final String name;
    private final String phoneNumber;
    /**
     * The thumbnail URI kept in the string form the query returned.
     */
    private final String uriThumbnail;

    public ContactItem(long contactId, String name, String phoneNumber, String uriThumbnail) {
        this.contactId = contactId;
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.uriThumbnail = uriThumbnail;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    /** The photo's thumbnail, or null when the contact has none. */
    public String getUriThumbnail() {
        return uriThumbnail;
    }

    /** The contact itself, for the contacts app to show. */
    public Uri getUriPerson() {
        // Appends the id to ContactsContract.Contacts.CONTENT_URI, which points at the whole
        // contact rather than at this one phone row.
        return ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId);
    }
}
