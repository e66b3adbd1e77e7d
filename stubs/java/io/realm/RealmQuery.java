/*
 * Stand-in for Realm's Java API, written from this app's callers: the real store is native
 * Android code that cannot run on the JVM. Objects are kept in memory, per configuration.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Date;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

/**
 * A query on the objects of one class. Conditions name Java fields of the model; a dotted name
 * follows links ("recipe.id"), and through a list any element may match ("appliances.val").
 * Conditions are joined by AND unless or() stands between them; beginGroup()/endGroup() make
 * parentheses and not() negates the next condition or group.
 */
public class RealmQuery<E> {

    private final Realm realm;
    private final RealmStore store;
    private final Class<?> type;
    private final Supplier<List<Object>> source;
    private final Function<Object, E> view;
    private final Deque<Group> groups = new ArrayDeque<>();
    private boolean negateNext;
    private String[] sortFields;
    private Sort[] sortOrders;
    private String[] distinctFields;

    RealmQuery(Realm realm, RealmStore store, Class<E> type) {
        this(realm, store, type, () -> store.rows(type), identity());
    }

    /**
     * A query of a migration on the objects of a class known by name.
     */
    RealmQuery(DynamicRealm dynamicRealm, String className, Function<Object, E> view) {
        this(null, dynamicRealm.store, null, () -> dynamicRealm.store.rows(className), view);
    }

    private RealmQuery(Realm realm, RealmStore store, Class<?> type, Supplier<List<Object>> source, Function<Object, E> view) {
        this.realm = realm;
        this.store = store;
        this.type = type;
        this.source = source;
        this.view = view;
        groups.push(new Group(false));
    }

    @SuppressWarnings("unchecked")
    static <E> Function<Object, E> identity() {
        return row -> (E) row;
    }

    // Conditions -----------------------------------------------------------------------------

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equalTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, String value, Case casing) {
        boolean insensitive = casing == Case.INSENSITIVE;
        return matchAny(fieldName, v -> sameValue(v, value, insensitive));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return matchAny(fieldName, v -> sameValue(v, value, false));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return matchAny(fieldName, v -> sameValue(v, value, false));
    }

    public RealmQuery<E> equalTo(String fieldName, Short value) {
        return matchAny(fieldName, v -> sameValue(v, value, false));
    }

    public RealmQuery<E> equalTo(String fieldName, Double value) {
        return matchAny(fieldName, v -> sameValue(v, value, false));
    }

    public RealmQuery<E> equalTo(String fieldName, Float value) {
        return matchAny(fieldName, v -> sameValue(v, value, false));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return matchAny(fieldName, v -> sameValue(v, value, false));
    }

    public RealmQuery<E> equalTo(String fieldName, Date value) {
        return matchAny(fieldName, v -> sameValue(v, value, false));
    }

    /**
     * Matches a field equal to one of the values.
     */
    public RealmQuery<E> in(String fieldName, String[] values) {
        if (values == null || values.length == 0) {
            throw new IllegalArgumentException("Non-empty 'values' must be provided.");
        }
        String[] copy = values.clone();
        return matchAny(fieldName, v -> {
            for (String value : copy) {
                if (sameValue(v, value, false)) {
                    return true;
                }
            }
            return false;
        });
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        if (value == null) {
            throw new IllegalArgumentException("Non-null 'value' required.");
        }
        boolean insensitive = casing == Case.INSENSITIVE;
        String wanted = insensitive ? value.toLowerCase() : value;
        return matchAny(fieldName, v -> v instanceof String
                && (insensitive ? ((String) v).toLowerCase() : (String) v).contains(wanted));
    }

    public RealmQuery<E> greaterThan(String fieldName, int value) {
        return compareTo(fieldName, value, c -> c > 0);
    }

    public RealmQuery<E> greaterThan(String fieldName, long value) {
        return compareTo(fieldName, value, c -> c > 0);
    }

    public RealmQuery<E> greaterThan(String fieldName, double value) {
        return compareTo(fieldName, value, c -> c > 0);
    }

    public RealmQuery<E> greaterThan(String fieldName, float value) {
        return compareTo(fieldName, value, c -> c > 0);
    }

    public RealmQuery<E> greaterThan(String fieldName, Date value) {
        return compareTo(fieldName, value, c -> c > 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, int value) {
        return compareTo(fieldName, value, c -> c >= 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, long value) {
        return compareTo(fieldName, value, c -> c >= 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, double value) {
        return compareTo(fieldName, value, c -> c >= 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, float value) {
        return compareTo(fieldName, value, c -> c >= 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, Date value) {
        return compareTo(fieldName, value, c -> c >= 0);
    }

    public RealmQuery<E> lessThan(String fieldName, int value) {
        return compareTo(fieldName, value, c -> c < 0);
    }

    public RealmQuery<E> lessThan(String fieldName, long value) {
        return compareTo(fieldName, value, c -> c < 0);
    }

    public RealmQuery<E> lessThan(String fieldName, double value) {
        return compareTo(fieldName, value, c -> c < 0);
    }

    public RealmQuery<E> lessThan(String fieldName, float value) {
        return compareTo(fieldName, value, c -> c < 0);
    }

    public RealmQuery<E> lessThan(String fieldName, Date value) {
        return compareTo(fieldName, value, c -> c < 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, int value) {
        return compareTo(fieldName, value, c -> c <= 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, long value) {
        return compareTo(fieldName, value, c -> c <= 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, double value) {
        return compareTo(fieldName, value, c -> c <= 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, float value) {
        return compareTo(fieldName, value, c -> c <= 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, Date value) {
        return compareTo(fieldName, value, c -> c <= 0);
    }

    public RealmQuery<E> isNull(String fieldName) {
        return matchField(fieldName, false, v -> v == null);
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return matchField(fieldName, false, v -> v != null);
    }

    /**
     * Matches an empty list or string; a list that was never set counts as empty.
     */
    public RealmQuery<E> isEmpty(String fieldName) {
        boolean listField = isListField(path(fieldName));
        return matchField(fieldName, false, v -> v == null ? listField
                : v instanceof List ? ((List<?>) v).isEmpty()
                : v instanceof String ? ((String) v).isEmpty()
                : v instanceof byte[] && ((byte[]) v).length == 0);
    }

    // Grouping -------------------------------------------------------------------------------

    public RealmQuery<E> beginGroup() {
        groups.push(new Group(takeNegation()));
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() < 2) {
            throw new IllegalStateException("endGroup() without a matching beginGroup()");
        }
        Group group = groups.pop();
        groups.peek().add(group.freeze());
        return this;
    }

    /**
     * Joins the conditions before and after it by OR. An or() with no condition before it in its
     * group is ignored, so a loop may start each value with or().
     */
    public RealmQuery<E> or() {
        groups.peek().or();
        return this;
    }

    public RealmQuery<E> and() {
        return this;
    }

    public RealmQuery<E> not() {
        negateNext = !negateNext;
        return this;
    }

    // Order ----------------------------------------------------------------------------------

    public RealmQuery<E> sort(String fieldName) {
        return sort(new String[]{fieldName}, new Sort[]{Sort.ASCENDING});
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        return sort(new String[]{fieldName}, new Sort[]{sortOrder});
    }

    public RealmQuery<E> sort(String[] fieldNames, Sort[] sortOrders) {
        checkSort(fieldNames, sortOrders);
        for (String fieldName : fieldNames) {
            path(fieldName);
        }
        sortFields = fieldNames.clone();
        this.sortOrders = sortOrders.clone();
        return this;
    }

    /**
     * Keeps the first object of each value of the field.
     */
    public RealmQuery<E> distinct(String fieldName) {
        path(fieldName);
        distinctFields = new String[]{fieldName};
        return this;
    }

    // Running --------------------------------------------------------------------------------

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, store, frozen(), view, false);
    }

    /**
     * Runs the query now; listeners added to the result hear of it once, later on this thread's
     * looper (at once when added, on a thread without looper).
     */
    public RealmResults<E> findAllAsync() {
        // Realm throws IllegalStateException for an async query on a thread without a Looper and
        // runs the query on a worker thread; this stub accepts such threads.
        return new RealmResults<>(realm, store, frozen(), view, true);
    }

    public E findFirst() {
        List<Object> rows = frozen().get();
        return rows.isEmpty() ? null : view.apply(rows.get(0));
    }

    /**
     * Runs the query now. Listeners added to the returned object hear of it once, later on this
     * thread's looper; when nothing matched, the object is not valid.
     */
    @SuppressWarnings("unchecked")
    public E findFirstAsync() {
        // Like findAllAsync, this skips the Looper check that makes Realm throw
        // IllegalStateException on a thread without one.
        E found = findFirst();
        if (found == null) {
            found = (E) store.placeholder(type);
        }
        store.deliverFirst((RealmModel) found);
        return found;
    }

    public long count() {
        return frozen().get().size();
    }

    /**
     * The query as it stands now, unaffected by later calls on this builder.
     */
    private Supplier<List<Object>> frozen() {
        if (realm != null) {
            realm.checkOpen();
        }
        if (groups.size() > 1) {
            throw new IllegalStateException("beginGroup() without a matching endGroup()");
        }
        Predicate<Object> condition = groups.peek().freeze();
        String[] sortBy = sortFields;
        Sort[] orders = sortOrders;
        String[] distinct = distinctFields;
        return () -> {
            List<Object> rows = new ArrayList<>();
            for (Object row : source.get()) {
                if (condition.test(row)) {
                    rows.add(row);
                }
            }
            if (sortBy != null) {
                rows = sorted(rows, sortBy, orders);
            }
            if (distinct != null) {
                rows = distinct(rows, distinct);
            }
            return rows;
        };
    }

    // Evaluation -----------------------------------------------------------------------------

    private RealmQuery<E> matchAny(String fieldName, Predicate<Object> test) {
        return matchField(fieldName, true, test);
    }

    private RealmQuery<E> compareTo(String fieldName, Object value, Predicate<Integer> accept) {
        return matchAny(fieldName, v -> v != null && accept.test(compareValues(v, value)));
    }

    /**
     * Adds the condition "some value at the end of the path passes the test". With expandLast,
     * a list at the end of the path gives its elements, else the list itself.
     */
    private RealmQuery<E> matchField(String fieldName, boolean expandLast, Predicate<Object> test) {
        String[] path = path(fieldName);
        Predicate<Object> condition = row -> {
            for (Object value : values(row, path, expandLast)) {
                if (test.test(value)) {
                    return true;
                }
            }
            return false;
        };
        groups.peek().add(takeNegation() ? condition.negate() : condition);
        return this;
    }

    private boolean takeNegation() {
        boolean negate = negateNext;
        negateNext = false;
        return negate;
    }

    /**
     * The values at the end of the path, following links and lists; a missing link gives null.
     */
    private static List<Object> values(Object row, String[] path, boolean expandLast) {
        List<Object> current = new ArrayList<>();
        current.add(row);
        for (int i = 0; i < path.length; i++) {
            boolean last = i == path.length - 1;
            List<Object> next = new ArrayList<>();
            for (Object object : current) {
                Object value = object == null ? null : RealmFields.valueOf(object, path[i]);
                if (value instanceof List && (!last || expandLast)) {
                    next.addAll((List<?>) value);
                } else {
                    next.add(value);
                }
            }
            current = next;
        }
        return current;
    }

    /**
     * The field name split at its dots, checked against the model classes: each step must name a
     * stored field, and each step before the last a link or a list of links.
     */
    private String[] path(String fieldName) {
        if (fieldName == null || fieldName.isEmpty()) {
            throw new IllegalArgumentException("Non-empty 'fieldName' required.");
        }
        String[] path = fieldName.split("\\.");
        Class<?> current = type;
        // With no class, as in a migration's query by class name, no step of the path is checked
        // here, whereas Realm checks field names against the schema and throws for an unknown
        // field.
        for (int i = 0; current != null && i < path.length; i++) {
            Field field = RealmFields.field(current, path[i]);
            if (field == null) {
                throw new IllegalArgumentException("Invalid query: field '" + path[i] + "' not found in class '"
                        + current.getSimpleName() + "'.");
            }
            if (i < path.length - 1) {
                current = RealmFields.target(field);
                if (!RealmModel.class.isAssignableFrom(current)) {
                    throw new IllegalArgumentException("Invalid query: '" + path[i] + "' in '" + fieldName
                            + "' is not a link to another model class.");
                }
            }
        }
        return path;
    }

    private boolean isListField(String[] path) {
        if (type == null) {
            return true;
        }
        Class<?> current = type;
        Field field = null;
        for (String step : path) {
            field = RealmFields.field(current, step);
            current = RealmFields.target(field);
        }
        return RealmFields.isList(field);
    }

    static void checkSort(String[] fieldNames, Sort[] sortOrders) {
        if (fieldNames == null || fieldNames.length == 0) {
            throw new IllegalArgumentException("You must provide at least one field name.");
        } else if (sortOrders == null || sortOrders.length != fieldNames.length) {
            throw new IllegalArgumentException("Number of fields and sort orders do not match.");
        }
    }

    /**
     * The rows in a stable sort on the fields; null sorts first in ascending order.
     */
    static List<Object> sorted(List<Object> rows, String[] fieldNames, Sort[] sortOrders) {
        String[][] paths = new String[fieldNames.length][];
        for (int i = 0; i < fieldNames.length; i++) {
            paths[i] = fieldNames[i].split("\\.");
        }
        List<Object> sorted = new ArrayList<>(rows);
        sorted.sort((a, b) -> {
            for (int i = 0; i < paths.length; i++) {
                int c = compareValues(firstValue(a, paths[i]), firstValue(b, paths[i]));
                if (c != 0) {
                    return sortOrders[i] == Sort.DESCENDING ? -c : c;
                }
            }
            return 0;
        });
        return sorted;
    }

    private static List<Object> distinct(List<Object> rows, String[] fieldNames) {
        Set<List<Object>> seen = new HashSet<>();
        List<Object> kept = new ArrayList<>();
        for (Object row : rows) {
            List<Object> key = new ArrayList<>();
            for (String fieldName : fieldNames) {
                key.add(keyValue(firstValue(row, fieldName.split("\\."))));
            }
            if (seen.add(key)) {
                kept.add(row);
            }
        }
        return kept;
    }

    private static Object firstValue(Object row, String[] path) {
        List<Object> values = values(row, path, true);
        return values.isEmpty() ? null : values.get(0);
    }

    private static Object keyValue(Object value) {
        if (value instanceof Double || value instanceof Float) {
            return ((Number) value).doubleValue();
        } else if (value instanceof Number) {
            return ((Number) value).longValue();
        } else if (value instanceof RealmModel) {
            return System.identityHashCode(value);
        }
        return value;
    }

    /**
     * Values whose type differs from the field's are not rejected here: they compare unequal (or,
     * for ordering, by their string form in compareValues), whereas Realm throws
     * IllegalArgumentException for a type mismatch when the condition is added.
     */
    private static boolean sameValue(Object stored, Object wanted, boolean insensitive) {
        if (stored == null || wanted == null) {
            return stored == wanted;
        } else if (stored instanceof Number && wanted instanceof Number) {
            return compareValues(stored, wanted) == 0;
        } else if (insensitive && stored instanceof String && wanted instanceof String) {
            return ((String) stored).equalsIgnoreCase((String) wanted);
        }
        return Objects.equals(stored, wanted);
    }

    private static boolean integral(Object value) {
        return value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compareValues(Object a, Object b) {
        if (a == b) {
            return 0;
        } else if (a == null) {
            return -1;
        } else if (b == null) {
            return 1;
        } else if (a instanceof Number && b instanceof Number) {
            return integral(a) && integral(b)
                    ? Long.compare(((Number) a).longValue(), ((Number) b).longValue())
                    : Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        } else if (a instanceof Comparable && a.getClass() == b.getClass()) {
            return ((Comparable) a).compareTo(b);
        }
        return String.valueOf(a).compareTo(String.valueOf(b));
    }

    /**
     * Conditions between parentheses: alternatives joined by OR, each a list of conditions
     * joined by AND.
     */
    private static final class Group {
        private final boolean negated;
        private final List<List<Predicate<Object>>> alternatives = new ArrayList<>();

        Group(boolean negated) {
            this.negated = negated;
            alternatives.add(new ArrayList<>());
        }

        void add(Predicate<Object> condition) {
            alternatives.get(alternatives.size() - 1).add(condition);
        }

        void or() {
            if (!alternatives.get(alternatives.size() - 1).isEmpty()) {
                alternatives.add(new ArrayList<>());
            }
        }

        Predicate<Object> freeze() {
            List<List<Predicate<Object>>> copy = new ArrayList<>();
            for (List<Predicate<Object>> alternative : alternatives) {
                if (!alternative.isEmpty()) {
                    copy.add(new ArrayList<>(alternative));
                }
            }
            boolean negate = negated;
            return row -> {
                boolean match = copy.isEmpty();
                for (List<Predicate<Object>> alternative : copy) {
                    boolean all = true;
                    for (Predicate<Object> condition : alternative) {
                        if (!condition.test(row)) {
                            all = false;
                            break;
                        }
                    }
                    if (all) {
                        match = true;
                        break;
                    }
                }
                return negate != match;
            };
        }
    }
}
