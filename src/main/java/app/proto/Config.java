/*
 * A settings message whose fields start at zero, false, "" or an empty list, with one shared
 * default registered when the class loads. The static setters are package-private and take the
 * message to change as an argument. A copy made by BaseMessage.copy therefore never sees later
 * list changes in its source, because every list setter assigns a new ArrayList. invokeMethod
 * answers is-initialized with 1 and returns a new Config, a new ConfigBuilder or the shared
 * default for 4, 5 and 6.
 */
package app.proto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A settings message; ConfigBuilder changes it through the static setters. Lists are replaced, never changed. */
public final class Config extends BaseMessage implements MessageOrBuilder {
    private static final Config DEFAULT_INSTANCE = new Config();
    /**
     * Both flag fields start at this value and are cleared back to it.
     */
    public static final int defaultFlags = 0;

    static {
        registerDefaultInstance(Config.class, DEFAULT_INSTANCE);
    }

    long elapsed, count, size, offset, limit, deadline, start, base, limit2, window, timestamp, duration;
    int priority, level, cap, mode, status, codeCount, flags = defaultFlags, flags2 = defaultFlags;
    boolean enabled, flag, primary, delete, first, enabled2;
    String name = "", label = "", title = "", path = "", tag = "", host = "", locale = "", author = "", key = "",
            source = "", mime = "", region = "", secret = "", title2 = "", version = "", url = "";
    Entry entryMessage;
    /**
     * Starts as an immutable empty list, so the first add has to go through with, which copies it
     * into an ArrayList.
     */
    List<Item> items = Collections.emptyList();
    List<Entry> entries = Collections.emptyList();
    List<Object> alpha = Collections.emptyList(), beta = Collections.emptyList(), delta = Collections.emptyList(),
            epsilon = Collections.emptyList(), groups = Collections.emptyList();
    List<Integer> gamma = Collections.emptyList();
    List<String> theta = Collections.emptyList();
    List<Long> stamps = Collections.emptyList();

    public static Config getDefaultInstance() { return DEFAULT_INSTANCE; }

    @Override public Object invokeMethod(int method, Object arg0, Object arg1) {
        switch (method) {
            // Always 1: a Config counts as initialized whatever its fields hold.
            case 1: return (byte) 1;
            case 4: return new Config();
            case 5: return new ConfigBuilder();
            case 6: return DEFAULT_INSTANCE;
            // Methods 2 and 3, and any other number, give null.
            default: return null;
        }
    }

    /**
     * Returns a new ArrayList holding list and then added, in that order, and leaves list
     * untouched; for example [a] with [b, c] gives [a, b, c].
     */
    private static <T> List<T> with(List<T> list, Iterable<? extends T> added) {
        List<T> copy = new ArrayList<>(list);
        for (T t : added) copy.add(t);
        return copy;
    }

    /**
     * Copies, then replaces. An index outside 0..size-1 throws IndexOutOfBoundsException from the
     * copy's set, before the caller assigns anything to the field.
     */
    private static <T> List<T> set(List<T> list, int index, T value) {
        List<T> copy = new ArrayList<>(list);
        copy.set(index, value);
        return copy;
    }

    static void setElapsed(Config c, long v) { c.elapsed = v; }
    static void setCount(Config c, long v) { c.count = v; }
    /**
     * Each clear restores the field's starting value: 0, false, "" or defaultFlags.
     */
    static void clearCount(Config c) { c.count = 0L; }
    static void setSize(Config c, long v) { c.size = v; }
    static void clearSize(Config c) { c.size = 0L; }
    static void setOffset(Config c, long v) { c.offset = v; }
    static void setLimit(Config c, long v) { c.limit = v; }
    static void setDeadline(Config c, long v) { c.deadline = v; }
    static void setStart(Config c, long v) { c.start = v; }
    static void clearStart(Config c) { c.start = 0L; }
    static void setBase(Config c, long v) { c.base = v; }
    static void setLimit2(Config c, long v) { c.limit2 = v; }
    static void setWindow(Config c, long v) { c.window = v; }
    static void setPriority(Config c, int v) { c.priority = v; }
    static void setLevel(Config c, int v) { c.level = v; }
    static void clearLevel(Config c) { c.level = 0; }
    static void setCap(Config c, int v) { c.cap = v; }
    static void setMode(Config c, int v) { c.mode = v; }
    static void clearFlags(Config c) { c.flags = defaultFlags; }
    static void clearFlags2(Config c) { c.flags2 = defaultFlags; }
    static void setEnabled(Config c, boolean v) { c.enabled = v; }
    static void clearEnabled(Config c) { c.enabled = false; }
    static void clearEnabled2(Config c) { c.enabled2 = false; }
    static void setFlag(Config c, boolean v) { c.flag = v; }
    static void clearPrimary(Config c) { c.primary = false; }
    static void clearDelete(Config c) { c.delete = false; }
    static void clearFirst(Config c) { c.first = false; }
    static void setName(Config c, String v) { c.name = v; }
    static void setLabel(Config c, String v) { c.label = v; }
    static void setTitle(Config c, String v) { c.title = v; }
    static void setTitle2(Config c, String v) { c.title2 = v; }
    static void setPath(Config c, String v) { c.path = v; }
    static void setTag(Config c, String v) { c.tag = v; }
    static void setHost(Config c, String v) { c.host = v; }
    static void setLocale(Config c, String v) { c.locale = v; }
    static void clearLocale(Config c) { c.locale = ""; }
    static void setAuthor(Config c, String v) { c.author = v; }
    static void clearAuthor(Config c) { c.author = ""; }
    static void setKey(Config c, String v) { c.key = v; }
    static void setSource(Config c, String v) { c.source = v; }
    static void clearSource(Config c) { c.source = ""; }
    static void setMime(Config c, String v) { c.mime = v; }
    static void clearMime(Config c) { c.mime = ""; }
    static void setRegion(Config c, String v) { c.region = v; }
    static void setSecret(Config c, String v) { c.secret = v; }
    /**
     * entryMessage starts as null, and this stores whatever reference it is given.
     */
    static void setEntryMessage(Config c, Entry v) { c.entryMessage = v; }
    static void setItem(Config c, int index, Item v) { c.items = set(c.items, index, v); }
    static void addItem(Config c, Item v) { c.items = with(c.items, Collections.singletonList(v)); }
    static void clearItems(Config c) { c.items = Collections.emptyList(); }
    static void setEntry(Config c, int index, Entry v) { c.entries = set(c.entries, index, v); }
    /**
     * Appends the elements in iteration order; a null Iterable throws NullPointerException in
     * with's loop.
     */
    static void addAllAlpha(Config c, Iterable<?> v) { c.alpha = with(c.alpha, v); }
    static void addAllBeta(Config c, Iterable<?> v) { c.beta = with(c.beta, v); }
    static void addAllDelta(Config c, Iterable<?> v) { c.delta = with(c.delta, v); }
    static void addAllEpsilon(Config c, Iterable<?> v) { c.epsilon = with(c.epsilon, v); }
    /**
     * The int is boxed on the way in, and duplicates are kept.
     */
    static void addGamma(Config c, int v) { c.gamma = with(c.gamma, Collections.singletonList(v)); }
    /**
     * Removes the first element equal to v, not the element at index v: Integer.valueOf selects
     * remove(Object) over remove(int). For example, [3, 5, 3] without 3 gives [5, 3], and a
     * missing value leaves an equal copy.
     */
    static void removeGamma(Config c, int v) {
        List<Integer> copy = new ArrayList<>(c.gamma);
        copy.remove(Integer.valueOf(v));
        c.gamma = copy;
    }
    static void addTheta(Config c, String v) { c.theta = with(c.theta, Collections.singletonList(v)); }
    static void addStamp(Config c, long v) { c.stamps = with(c.stamps, Collections.singletonList(v)); }

    public int getStatus() { return status; }
    /**
     * Throws IndexOutOfBoundsException for an index outside entries; with the default empty list,
     * every index throws.
     */
    public Entry getEntry(int index) { return entries.get(index); }
    public String getVersion() { return version; }
    public String getUrl() { return url; }
    /**
     * Hands out the stored list itself, not a copy: the empty default cannot be changed, while a
     * list built by with or set is an ArrayList.
     */
    public List<Item> getItemsList() { return items; }
    public List<Object> getGroupsList() { return groups; }
    public int getCodeCount() { return codeCount; }
    public long getTimestamp() { return timestamp; }
    public long getDuration() { return duration; }
    public Item getItemAt(int index) { return items.get(index); }
}
