package ezy.boost.update;

/**
 * Stand-in for the update checker's UpdateInfo (ezy.boost.update; not served), as the app's
 * parser fills it.
 */
public class UpdateInfo {

    /** Whether a newer version is there; nothing is prompted or downloaded without it. */
    public boolean hasUpdate;
    /** Silent: download at once without prompting. */
    public boolean isSilent;
    /** Forced update (kept for the prompter; the app's prompter offers no skip either way). */
    public boolean isForce;
    /** Start the installer as soon as the download is done. */
    public boolean isAutoInstall;
    /** Whether the user may ignore this version (kept for the prompter). */
    public boolean isIgnorable;
    /** Version code. */
    public int versionCode;
    /** Version name. */
    public String versionName;
    /** What is new. */
    public String updateContent;
    /** Download address of the package. */
    public String url;
    /** MD5 of the package; checked after the download when it is a 32-digit hex string. */
    public String md5;
    /** Package size in bytes. */
    public long size;
}
