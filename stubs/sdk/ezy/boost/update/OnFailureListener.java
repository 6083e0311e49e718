package ezy.boost.update;

/**
 * Stand-in for the update checker's failure listener (ezy.boost.update; not served):
 * {@code onFailure} receives each failure of a check or download.
 */
public interface OnFailureListener {

    void onFailure(UpdateError error);
}
