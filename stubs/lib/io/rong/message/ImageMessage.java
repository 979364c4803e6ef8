// Stand-in for the Rong IM SDK's io.rong.message.ImageMessage (the chat service is not available
// here): a picture message; with no upload in process, the remote URI is the local one.
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.model.MessageContent;

public class ImageMessage extends MessageContent {
    private final Uri remoteUri;

    private ImageMessage(Uri remoteUri) {
        this.remoteUri = remoteUri;
    }

    public static ImageMessage obtain(Uri thumbUri, Uri localUri) {
        return new ImageMessage(localUri);
    }

    public Uri getRemoteUri() {
        return remoteUri;
    }

    @Override
    public String toString() {
        return "[图片]";
    }
}
