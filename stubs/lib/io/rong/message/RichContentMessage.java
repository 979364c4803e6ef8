// Stand-in for the Rong IM SDK's io.rong.message.RichContentMessage (the chat service is not
// available here): a title, text and picture link shown as one card.
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public class RichContentMessage extends MessageContent {
    private final String title;
    private final String content;
    private final String imgUrl;

    private RichContentMessage(String title, String content, String imgUrl) {
        this.title = title;
        this.content = content;
        this.imgUrl = imgUrl;
    }

    public static RichContentMessage obtain(String title, String content, String imgUrl) {
        return new RichContentMessage(title, content, imgUrl);
    }

    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        return title + ": " + content;
    }
}
