package app.menu;

/** Stand-in for AppCompat's R8-renamed MenuBuilder, used here only as a token. */
public class MessageToken {
}
