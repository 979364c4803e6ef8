/*
 * Carries one voice message between Android components as a Parcelable: the sender, the duration
 * and the Uri of the recording, written and read back field by field in the same order.
 */
package com.lordalia.xiaoy.remote.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A voice message of the game chat room: the sender (MtUser, CangYiUser or User), its length in
 * seconds and the AMR file it plays from.
 */
public class Message implements Parcelable {

    private User user;
    private int duration;
    private Uri voiceUri;

    public Message() {
    }

    protected Message(Parcel in) {
        // Reads must mirror writeToParcel exactly (user, then duration, then Uri); any change in
        // order would misread the parcel.
        this.user = (User) in.readSerializable();
        this.duration = in.readInt();
        // The Uri class loader is passed so that the parcelled Uri can be rebuilt.
        this.voiceUri = in.readParcelable(Uri.class.getClassLoader());
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public Uri getVoiceUri() {
        return voiceUri;
    }

    public void setVoiceUri(Uri voiceUri) {
        this.voiceUri = voiceUri;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The user goes through Java serialization rather than Parcelable, so the objects it
        // refers to are written as well.
        dest.writeSerializable(this.user);
        dest.writeInt(this.duration);
        dest.writeParcelable(this.voiceUri, flags);
    }

    public static final Parcelable.Creator<Message> CREATOR = new Parcelable.Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel source) {
            return new Message(source);
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    };
}
