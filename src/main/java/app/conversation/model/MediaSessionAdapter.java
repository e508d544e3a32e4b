/*
 * Abstract subclass of android.support.v4.media.session.b_2 that adds no members.
 */
package app.conversation.model;

public abstract class MediaSessionAdapter extends android.support.v4.media.session.b_2 {}
