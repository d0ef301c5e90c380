/*
 * Stand-in for Diooto's DiootoConfig (net.moyokoo.diooto.config): the kinds of media a preview
 * shows, PHOTO and VIDEO.
 */
package net.moyokoo.diooto.config;

public class DiootoConfig {

    public static final int PHOTO = 0;
    public static final int VIDEO = 1;
}
