// Stand-in for the Rong IM SDK's io.rong.imlib.model.MessageContent (the chat service is not
// available here): the body of a message; each kind says in toString() how it reads in a list.
package io.rong.imlib.model;

public abstract class MessageContent {
}
