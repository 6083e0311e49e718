package ezy.boost.update;

/**
 * Stand-in for the update checker's UpdateInfo (ezy.boost.update; not served), minified field
 * names kept, as the app's parser fills them.
 */
public class p {

    /** Whether a newer version is there; nothing is prompted or downloaded without it. */
    public boolean a;
    /** Silent: download at once without prompting. */
    public boolean b;
    /** Forced update (kept for the prompter; the app's prompter offers no skip either way). */
    public boolean c;
    /** Start the installer as soon as the download is done. */
    public boolean d;
    /** Whether the user may ignore this version (kept for the prompter). */
    public boolean e;
    /** Version code. */
    public int g;
    /** Version name. */
    public String h;
    /** What is new. */
    public String i;
    /** Download address of the package. */
    public String j;
    /** MD5 of the package; checked after the download when it is a 32-digit hex string. */
    public String k;
    /** Package size in bytes. */
    public long l;
}
