// Stand-in for ObjectBox's native-backed QueryBuilder: keeps entities in memory (ObjectBox's native library isn't served for every machine this app's tests run on).
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/**
 * Builds a {@link Query} over one {@link Box}. Chained conditions must all hold; each compares the
 * entity's field named by the property (read by reflection) with the given value.
 */
public class QueryBuilder<T> {

    /** How string conditions compare letter case. */
    public enum StringOrder {
        CASE_INSENSITIVE,
        CASE_SENSITIVE
    }

    /** The order flag that sorts from the highest value down. */
    private static final int FLAG_DESCENDING = 1;

    private final Box<T> box;
    private final EntityInfo<T> entityInfo;
    private final List<Predicate<T>> conditions = new ArrayList<>();
    private Comparator<T> comparator;
    private QueryFilter<T> filter;

    @Internal
    public QueryBuilder(Box<T> box, EntityInfo<T> entityInfo) {
        this.box = box;
        this.entityInfo = entityInfo;
    }

    /**
     * Matches entities whose number (or boolean as 1/0) property equals {@code value}. A null field
     * matches nothing.
     */
    public QueryBuilder<T> equal(Property<T> property, long value) {
        Field field = fieldOf(property);
        conditions.add(entity -> {
            Object v = read(field, entity);
            if (v instanceof Number) {
                return ((Number) v).longValue() == value;
            } else if (v instanceof Boolean) {
                return ((Boolean) v ? 1 : 0) == value;
            } else if (v instanceof Character) {
                return (Character) v == value;
            }
            return false;
        });
        return this;
    }

    /**
     * Matches entities whose string property equals {@code value}, with or without letter case as
     * {@code order} says. A null value matches the entities whose field is null.
     */
    public QueryBuilder<T> equal(Property<T> property, String value, StringOrder order) {
        Field field = fieldOf(property);
        boolean caseSensitive = order == StringOrder.CASE_SENSITIVE;
        conditions.add(entity -> {
            Object v = read(field, entity);
            if (v == null || value == null) {
                return v == value;
            }
            String s = v.toString();
            return caseSensitive ? s.equals(value) : s.equalsIgnoreCase(value);
        });
        return this;
    }

    /**
     * Sorts the results by {@code property}, ascending unless {@code flags} has the descending bit (1). Nulls
     * come first; strings compare without letter case. A later order call breaks ties of an
     * earlier one.
     */
    public QueryBuilder<T> order(Property<T> property, int flags) {
        Field field = fieldOf(property);
        Comparator<T> next = (a, b) -> compareValues(read(field, a), read(field, b));
        if ((flags & FLAG_DESCENDING) != 0) {
            next = next.reversed();
        }
        comparator = comparator == null ? next : comparator.thenComparing(next);
        return this;
    }

    /** Keeps only the entities {@code filter} accepts, on top of the conditions. */
    public QueryBuilder<T> filter(QueryFilter<T> filter) {
        if (this.filter != null) {
            throw new IllegalStateException("A filter was already set");
        }
        this.filter = filter;
        return this;
    }

    public Query<T> build() {
        List<Predicate<T>> all = new ArrayList<>(conditions);
        QueryFilter<T> f = filter;
        Predicate<T> matcher = entity -> {
            for (Predicate<T> condition : all) {
                if (!condition.test(entity)) {
                    return false;
                }
            }
            return f == null || f.keep(entity);
        };
        return new Query<>(box, matcher, comparator);
    }

    private Field fieldOf(Property<T> property) {
        for (Class<?> c = entityInfo.getEntityClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(property.name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException(
                "No field " + property.name + " in " + entityInfo.getEntityClass().getName());
    }

    private static Object read(Field field, Object entity) {
        try {
            return field.get(entity);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Cannot read " + field, e);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compareValues(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof String && b instanceof String) {
            return String.CASE_INSENSITIVE_ORDER.compare((String) a, (String) b);
        }
        if (a instanceof Comparable && a.getClass() == b.getClass()) {
            return ((Comparable) a).compareTo(b);
        }
        return 0;
    }
}
