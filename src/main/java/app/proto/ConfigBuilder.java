/*
 * Mutable builder for a Config message that starts from Config's default instance. Every setter,
 * clearer and adder hands the shared instance to a static Config method and returns this for
 * chaining. Before each change, if built is set, ensureMutable is called and built is reset to
 * false. So the first write after a build takes that path once, and later writes go straight
 * through. Read methods query the same instance directly without that check, and the list getters
 * wrap their results as unmodifiable views. Nested Item and Entry values can also be passed as
 * builders, which are built at the moment of the call.
 */
package app.proto;

import java.util.Collections;
import java.util.List;

public final class ConfigBuilder extends BaseBuilder implements MessageOrBuilder {

    /**
     * Starts from Config's default instance, so a builder that is never changed reports default
     * values from every getter.
     */
    public ConfigBuilder() {
        super(Config.getDefaultInstance());
    }

    public final ConfigBuilder setElapsed(long value) {
        // This guard is repeated in each mutator. While built is true, ensureMutable runs and the
        // flag is cleared. For setElapsed(5) then setCount(2) after a build, only the first call
        // takes this branch.
        if (built) {
            ensureMutable();
            built = false;
        }
        Config.setElapsed((Config) instance, value);
        return this;
    }

    /**
     * Clearers use the same guard as setters and hand the instance to a static Config clear
     * method, returning this so calls can chain.
     */
    public final ConfigBuilder clearPrimary() {
        if (built) {
            ensureMutable();
            built = false;
        }
        Config.clearPrimary((Config) instance);
        return this;
    }

    public final ConfigBuilder setCount(long value) {
        if (built) {
            ensureMutable();
            built = false;
        }
        Config.setCount((Config) instance, value);
        return this;
    }

    /**
     * setCount and clearCount act on the same count field; after a clear, the count holds whatever
     * Config.clearCount leaves there.
     */
    public final ConfigBuilder clearCount() {
        if (built) {
            ensureMutable();
            built = false;
        }
        Config.clearCount((Config) instance);
        return this;
    }

    public final ConfigBuilder setName(String value) {
        if (built) {
            ensureMutable();
            built = false;
        }
        Config.setName((Config) instance, value);
        return this;
    }

    public final ConfigBuilder setItem(int index, ItemBuilder itemBuilder) {
        if (built) {
            ensureMutable();
            built = false;
        }
        // The ItemBuilder is built at this call and its result is cast to Item; the index goes to
        // Config.setItem with no check here.
        Config.setItem((Config) instance, index, (Item) itemBuilder.build());
        return this;
    }

    public final ConfigBuilder setLabel(String value) {
        if (built) {
            ensureMutable();
            built = false;
        }
        Config.setLabel((Config) instance, value);
        return this;
    }

    public final ConfigBuilder setTitle(String value) {
        if (built) {
            ensureMutable();
            built = false;
        }
        Config.setTitle((Config) instance, value);
        return this;
    }

    public final ConfigBuilder setSize(long value) {
        if (built) {
            ensureMutable();
            built = false;
        }
        Config.setSize((Config) instance, value);
        return this;
    }

    public final ConfigBuilder setPath(String value) {
        if (built) {
            ensureMutable();
            built = false;
        }
        Config.setPath((Config) instance, value);
        return this;
    }

    public final ConfigBuilder setEnabled(boolean value) {
        if (built) {
            ensureMutable();
            built = false;
        }
        Config.setEnabled((Config) instance, value);
        return this;
    }

    public final ConfigBuilder setTag(String value) {
        if (built) {
            ensureMutable();
            built = false;
        }
        Config.setTag((Config) instance, value);
        return this;
    }

    /**
     * Reads straight from instance with no built check, so it reflects changes made since the last
     * build as well as before it.
     */
    public final int getStatus() {
        return ((Config)instance).getStatus();
    }

    /**
     * Clears the value that setEnabled writes; clearEnabled2 near the end calls a different Config
     * method.
     */
    public final ConfigBuilder clearEnabled() {
        if (built) {
            ensureMutable();
            built = false;
        }
        Config.clearEnabled((Config) instance);
        return this;
    }

    public final ConfigBuilder setOffset(long value) {
        if (built) {
            ensureMutable();
            built = false;
        }
        Config.setOffset((Config) instance, value);
        return this;
    }

    public final ConfigBuilder setLimit(long value) {
        if (built) {
            ensureMutable();
            built = false;
        }
        Config.setLimit((Config) instance, value);
        return this;
    }

    public final ConfigBuilder clearFlags() {
        if (built) {
            ensureMutable();
            built = false;
        }
        Config.clearFlags((Config) instance);
        return this;
    }

    public final ConfigBuilder setHost(String value) {
        if (built) {
            ensureMutable();
            built = false;
        }
        Config.setHost((Config) instance, value);
        return this;
    }

    public final ConfigBuilder setPriority(int value) {
        if (built) {
            ensureMutable();
            built = false;
        }
        Config.setPriority((Config) instance, value);
        return this;
    }

    /**
     * setFlag and setEnabled both take a boolean but write through different Config methods.
     */
    public final ConfigBuilder setFlag(boolean value) {
        if (built) {
            ensureMutable();
            built = false;
        }
        Config.setFlag((Config) instance, value);
        return this;
    }

    public final ConfigBuilder setLocale(String value) {
        if (built) {
            ensureMutable();
            built = false;
        }
        Config.setLocale((Config) instance, value);
        return this;
    }

    public final ConfigBuilder setDeadline(long value) {
        if (built) {
            ensureMutable();
            built = false;
        }
        Config.setDeadline((Config) instance, value);
        return this;
    }

    public final ConfigBuilder setLevel(int value) {
        if (built) {
            ensureMutable();
            built = false;
        }
        Config.setLevel((Config) instance, value);
        return this;
    }

    public final ConfigBuilder setStart(long value) {
        if (built) {
            ensureMutable();
            built = false;
        }
        Config.setStart((Config) instance, value);
        return this;
    }

    public final ConfigBuilder clearStart() {
        if (built) {
            ensureMutable();
            built = false;
        }
        Config.clearStart((Config) instance);
        return this;
    }

    /**
     * Stores a finished Entry at a position; compare setEntryMessage, which takes a single Entry
     * with no index.
     */
    public final ConfigBuilder setEntry(int index, Entry entry) {
        if (built) {
            ensureMutable();
            built = false;
        }
        Config.setEntry((Config) instance, index, entry);
        return this;
    }

    public final ConfigBuilder setAuthor(String value) {
        if (built) {
            ensureMutable();
            built = false;
        }
        Config.setAuthor((Config) instance, value);
        return this;
    }

    /**
     * Positional read of the entry list; an out-of-range index is left to Config.getEntry, not
     * handled here.
     */
    public final Entry getEntry(int index) {
        return ((Config)instance).getEntry(index);
    }

    /**
     * Plain getters like this skip the built guard because they do not modify the instance.
     */
    public final String getVersion() {
        return ((Config)instance).getVersion();
    }

    public final String getUrl() {
        return ((Config)instance).getUrl();
    }

    /**
     * Collections.unmodifiableList gives a read-only view: add or remove on the result throws
     * UnsupportedOperationException, so item changes must go through addItem, setItem or
     * clearItems.
     */
    public final List getItemsList() {
        return Collections.unmodifiableList(((Config)instance).getItemsList());
    }

    /**
     * Same read-only wrapping as getItemsList, applied to the groups list.
     */
    public final List getGroupsList() {
        return Collections.unmodifiableList(((Config)instance).getGroupsList());
    }

    /**
     * The count comes from Config directly; this builder exposes no list for these codes.
     */
    public final int getCodeCount() {
        return ((Config)instance).getCodeCount();
    }

    public final long getTimestamp() {
        return ((Config)instance).getTimestamp();
    }

    public final long getDuration() {
        return ((Config)instance).getDuration();
    }

    /**
     * Reads a single item by index, delegated to Config.getItemAt with no range check here.
     */
    public final Item getItemAt(int index) {
        return ((Config)instance).getItemAt(index);
    }

    /**
     * Bulk adders take a raw Iterable and pass it whole to Config; nothing here checks element
     * types or nulls, so those rules belong to Config.addAllAlpha.
     */
    public final ConfigBuilder addAllAlpha(Iterable iterable) {
        if (built) {
            ensureMutable();
            built = false;
        }
        Config.addAllAlpha((Config) instance, iterable);
        return this;
    }

    public final ConfigBuilder addAllBeta(Iterable iterable) {
        if (built) {
            ensureMutable();
            built = false;
        }
        Config.addAllBeta((Config) instance, iterable);
        return this;
    }

    /**
     * Adds one int; removeGamma below takes the same int type, and both go through the mutation
     * guard before touching the instance.
     */
    public final ConfigBuilder addGamma(int value) {
        if (built) {
            ensureMutable();
            built = false;
        }
        Config.addGamma((Config) instance, value);
        return this;
    }

    public final ConfigBuilder addAllDelta(Iterable iterable) {
        if (built) {
            ensureMutable();
            built = false;
        }
        Config.addAllDelta((Config) instance, iterable);
        return this;
    }

    /**
     * Removal by value is delegated whole; what happens when the value is absent or appears more
     * than once is decided by Config.removeGamma.
     */
    public final ConfigBuilder removeGamma(int value) {
        if (built) {
            ensureMutable();
            built = false;
        }
        Config.removeGamma((Config) instance, value);
        return this;
    }

    public final ConfigBuilder addAllEpsilon(Iterable iterable) {
        if (built) {
            ensureMutable();
            built = false;
        }
        Config.addAllEpsilon((Config) instance, iterable);
        return this;
    }

    public final ConfigBuilder addTheta(String value) {
        if (built) {
            ensureMutable();
            built = false;
        }
        Config.addTheta((Config) instance, value);
        return this;
    }

    /**
     * Builds the ItemBuilder at call time and appends the resulting Item, mirroring setItem but
     * without an index.
     */
    public final ConfigBuilder addItem(ItemBuilder itemBuilder) {
        if (built) {
            ensureMutable();
            built = false;
        }
        Config.addItem((Config) instance, (Item) itemBuilder.build());
        return this;
    }

    /**
     * Appends one long; unlike addItem it takes a plain value, so no build step runs.
     */
    public final ConfigBuilder addStamp(long value) {
        if (built) {
            ensureMutable();
            built = false;
        }
        Config.addStamp((Config) instance, value);
        return this;
    }

    /**
     * Builds the EntryBuilder and routes the result to the same Config.setEntryMessage that
     * setEntryMessage uses. The two methods differ only in whether the caller passes a builder or
     * a finished Entry.
     */
    public final ConfigBuilder setEntryBuilder(EntryBuilder entryBuilder) {
        if (built) {
            ensureMutable();
            built = false;
        }
        Config.setEntryMessage((Config) instance, (Entry) entryBuilder.build());
        return this;
    }

    public final ConfigBuilder setKey(String value) {
        if (built) {
            ensureMutable();
            built = false;
        }
        Config.setKey((Config) instance, value);
        return this;
    }

    /**
     * The Entry is passed through as given; setEntryBuilder above is the builder form.
     */
    public final ConfigBuilder setEntryMessage(Entry entry) {
        if (built) {
            ensureMutable();
            built = false;
        }
        Config.setEntryMessage((Config) instance, entry);
        return this;
    }

    public final ConfigBuilder setSource(String value) {
        if (built) {
            ensureMutable();
            built = false;
        }
        Config.setSource((Config) instance, value);
        return this;
    }

    public final ConfigBuilder clearSource() {
        if (built) {
            ensureMutable();
            built = false;
        }
        Config.clearSource((Config) instance);
        return this;
    }

    public final ConfigBuilder setMime(String value) {
        if (built) {
            ensureMutable();
            built = false;
        }
        Config.setMime((Config) instance, value);
        return this;
    }

    /**
     * Several fields come as set and clear pairs, such as mime, source and locale, and each clears
     * through its own Config method.
     */
    public final ConfigBuilder clearMime() {
        if (built) {
            ensureMutable();
            built = false;
        }
        Config.clearMime((Config) instance);
        return this;
    }

    public final ConfigBuilder setRegion(String value) {
        if (built) {
            ensureMutable();
            built = false;
        }
        Config.setRegion((Config) instance, value);
        return this;
    }

    public final ConfigBuilder clearFlags2() {
        if (built) {
            ensureMutable();
            built = false;
        }
        Config.clearFlags2((Config) instance);
        return this;
    }

    public final ConfigBuilder setCap(int value) {
        if (built) {
            ensureMutable();
            built = false;
        }
        Config.setCap((Config) instance, value);
        return this;
    }

    /**
     * Clears the list that addItem and setItem fill; views returned earlier by getItemsList are
     * wrappers around what Config returned, not copies.
     */
    public final ConfigBuilder clearItems() {
        if (built) {
            ensureMutable();
            built = false;
        }
        Config.clearItems((Config) instance);
        return this;
    }

    public final ConfigBuilder setMode(int value) {
        if (built) {
            ensureMutable();
            built = false;
        }
        Config.setMode((Config) instance, value);
        return this;
    }

    public final ConfigBuilder clearLocale() {
        if (built) {
            ensureMutable();
            built = false;
        }
        Config.clearLocale((Config) instance);
        return this;
    }

    public final ConfigBuilder setBase(long value) {
        if (built) {
            ensureMutable();
            built = false;
        }
        Config.setBase((Config) instance, value);
        return this;
    }

    public final ConfigBuilder clearDelete() {
        if (built) {
            ensureMutable();
            built = false;
        }
        Config.clearDelete((Config) instance);
        return this;
    }

    /**
     * Writes through Config.setLimit2, which is a separate static entry point from the one
     * setLimit above uses.
     */
    public final ConfigBuilder setLimit2(long value) {
        if (built) {
            ensureMutable();
            built = false;
        }
        Config.setLimit2((Config) instance, value);
        return this;
    }

    public final ConfigBuilder clearFirst() {
        if (built) {
            ensureMutable();
            built = false;
        }
        Config.clearFirst((Config) instance);
        return this;
    }

    public final ConfigBuilder setSecret(String value) {
        if (built) {
            ensureMutable();
            built = false;
        }
        Config.setSecret((Config) instance, value);
        return this;
    }

    public final ConfigBuilder clearSize() {
        if (built) {
            ensureMutable();
            built = false;
        }
        Config.clearSize((Config) instance);
        return this;
    }

    public final ConfigBuilder setWindow(long value) {
        if (built) {
            ensureMutable();
            built = false;
        }
        Config.setWindow((Config) instance, value);
        return this;
    }

    public final ConfigBuilder clearAuthor() {
        if (built) {
            ensureMutable();
            built = false;
        }
        Config.clearAuthor((Config) instance);
        return this;
    }

    public final ConfigBuilder setTitle2(String value) {
        if (built) {
            ensureMutable();
            built = false;
        }
        Config.setTitle2((Config) instance, value);
        return this;
    }

    public final ConfigBuilder clearLevel() {
        if (built) {
            ensureMutable();
            built = false;
        }
        Config.clearLevel((Config) instance);
        return this;
    }

    public final ConfigBuilder clearRequired() {
        // The mutation guard runs first, so a built builder has built reset to false before the
        // exception leaves this method.
        if (built) {
            ensureMutable();
            built = false;
        }
        // Always ends with a NullPointerException.
        throw null;
    }

    /**
     * Same guard-and-delegate pattern as clearEnabled, but it calls the separate
     * Config.clearEnabled2.
     */
    public final ConfigBuilder clearEnabled2() {
        if (built) {
            ensureMutable();
            built = false;
        }
        Config.clearEnabled2((Config) instance);
        return this;
    }
}
