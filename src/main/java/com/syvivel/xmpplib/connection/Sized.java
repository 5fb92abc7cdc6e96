/*
 * A type that reports a count of its elements through size().
 */
package com.syvivel.xmpplib.connection;

public interface Sized {
    int size();
}
