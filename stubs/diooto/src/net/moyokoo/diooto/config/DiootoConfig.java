/*
 * Stand-in for Diooto's DiootoConfig (net.moyokoo.diooto.config): the kinds of media a preview
 * shows, a = PHOTO, b = VIDEO.
 */
package net.moyokoo.diooto.config;

public class DiootoConfig {

    public static final int a = 0;
    public static final int b = 1;
}
