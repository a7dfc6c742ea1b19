/*
 * Holds one global constant, enabled, which is always true.
 */
package chat.gonzalez.michael.alan.com.chatinsite;

public final class AppFlags {
    public static final Boolean enabled = true;
}
