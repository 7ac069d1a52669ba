// Stand-in for Luban (top.zibin.luban), written for this app from its callers: the filter(...)
// test.
package top.zibin.luban;

/** Whether the image at {@code path} is to be compressed; others are handed back unchanged. */
public interface CompressionPredicate {
    boolean apply(String path);
}
