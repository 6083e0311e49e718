package ezy.boost.update;

/**
 * Stand-in for the update checker's failure listener (ezy.boost.update; not served), minified name
 * kept: {@code a} receives each failure of a check or download.
 */
public interface l {

    void a(o error);
}
