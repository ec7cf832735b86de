package content;

/**
 * Something that can be sent as a message; its text is toString().
 */
public abstract class Content {
}
