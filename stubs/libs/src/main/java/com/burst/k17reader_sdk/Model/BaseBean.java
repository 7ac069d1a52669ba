// Stand-in for the K17 reader SDK (com.burst.k17reader_sdk), written for this app from its
// callers: the answer envelope (content).
package com.burst.k17reader_sdk.Model;

/** An answer of the content source: its payload in {@link #content}. */
public class BaseBean<T> {
    public T content;
}
