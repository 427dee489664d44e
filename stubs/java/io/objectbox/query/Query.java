// Stand-in for ObjectBox's native-backed Query: keeps entities in memory (ObjectBox's native library isn't served for every machine this app's tests run on).
package io.objectbox.query;

import io.objectbox.Box;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/**
 * A built query over one {@link Box}. Each call runs it again over the box's current contents,
 * in id order unless the builder set an order.
 */
public class Query<T> {

    private final Box<T> box;
    private final Predicate<T> matcher;
    private final Comparator<T> comparator;

    Query(Box<T> box, Predicate<T> matcher, Comparator<T> comparator) {
        this.box = box;
        this.matcher = matcher;
        this.comparator = comparator;
    }

    /** Every matching entity, sorted. */
    public List<T> find() {
        List<T> result = new ArrayList<>();
        for (T entity : box.getAll()) {
            if (matcher.test(entity)) {
                result.add(entity);
            }
        }
        if (comparator != null) {
            result.sort(comparator);
        }
        return result;
    }

    /** The first matching entity in the query's order, or null. */
    public T findFirst() {
        List<T> result = find();
        return result.isEmpty() ? null : result.get(0);
    }

    public long count() {
        return find().size();
    }

    /** Removes every matching entity from the box; returns how many were removed. */
    public long remove() {
        List<T> matches = find();
        box.remove(matches);
        return matches.size();
    }
}
