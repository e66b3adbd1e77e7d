/*
 * Runs AbsGSQuery filters against a Realm holding four EventRealm rows, one per type A, B, C and
 * null, each with an id made of its type followed by 1. TypeFilter collects GSFilterItems on one
 * field, and EventQuery maps every field to the mEventType column. The ids helper runs the query
 * sorted by mEventId, so the expected lists have a fixed order. The tests pin down how values
 * inside one item are combined, how items are combined, what null values match and what LIKE
 * refuses.
 */
package com.zensavo.modcore;

import static org.junit.Assert.assertEquals;

import com.zensavo.modcore.filter.AbsGSFilter;
import com.zensavo.modcore.filter.GSFilterItem;
import com.zensavo.moddatatracking.data.local.beans.EventRealm;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Filters of AbsGSQuery run on stored EventRealm rows (filter field "type" = column mEventType). */
@RunWith(RobolectricTestRunner.class)
public class AbsGSQueryTest {

    /**
     * A minimal concrete filter: it starts the inherited filters list empty and appends one item
     * per add call. add returns the filter itself so calls can be chained.
     */
    static class TypeFilter extends AbsGSFilter<TypeFilter> {
        TypeFilter() {
            filters = new ArrayList<>();
        }

        TypeFilter add(AbsGSFilter.CLAUSE clause, Object[] values) {
            filters.add(new GSFilterItem("type", clause, values));
            return this;
        }
    }

    /**
     * A query over EventRealm that answers every field name with the same type and column, so any
     * filter field ends up on mEventType.
     */
    static class EventQuery extends AbsGSQuery<EventRealm, EventQuery> {
        EventQuery(Realm realm) {
            mQuery = realm.where(EventRealm.class);
        }

        @Override
        protected FIELD_TYPE getRealmType(String field) {
            return FIELD_TYPE.SINGLE_OBJECT;
        }

        @Override
        protected String getRealmColumn(String field) {
            return "mEventType";
        }
    }

    private Realm realm;

    @Before
    public void setUp() {
        Realm.init(RuntimeEnvironment.getApplication());
        // A named configuration gives these tests their own Realm file rather than the default
        // one.
        realm = Realm.getInstance(new RealmConfiguration.Builder().name("query.realm").build());
        realm.beginTransaction();
        // The null type is stored as a real null, but string concatenation turns its id into
        // "null1".
        for (String type : new String[]{"A", "B", "C", null}) {
            EventRealm event = new EventRealm(type + "1");
            event.setEventType(type);
            realm.copyToRealm(event);
        }
        realm.commitTransaction();
    }

    @After
    public void tearDown() {
        realm.close();
    }

    private List<String> ids(TypeFilter filter) {
        List<String> ids = new ArrayList<>();
        // Sorting ids ascending yields A1, B1, C1, null1, because uppercase letters sort before
        // lowercase, so plain list equality can be used.
        for (EventRealm event : new EventQuery(realm).withFilter(filter).getResult("mEventId", io.realm.Sort.ASCENDING)) {
            ids.add(event.getEventId());
        }
        return ids;
    }

    @Test
    public void severalValuesOfOneColumnAreOredInsideTheirOwnGroup() {
        // Two values in one EQUALS item match either value: A1 and B1.
        assertEquals(List.of("A1", "B1"), ids(new TypeFilter().add(AbsGSFilter.CLAUSE.EQUALS, new Object[]{"A", "B"})));
        // the next clause is ANDed with the whole group, not with its last value only
        assertEquals(List.of("B1"), ids(new TypeFilter()
                .add(AbsGSFilter.CLAUSE.EQUALS, new Object[]{"A", "B"})
                .add(AbsGSFilter.CLAUSE.NOT_EQUALS, new Object[]{"A"})));
        // NOT_EQUALS over a group excludes both values, and the row whose type is null is still
        // returned.
        assertEquals(List.of("C1", "null1"), ids(new TypeFilter().add(AbsGSFilter.CLAUSE.NOT_EQUALS, new Object[]{"A", "B"})));
    }

    @Test
    public void nullValuesAskForEmptyOrFilledContent() {
        // A null values array under EQUALS matches only the row with no type.
        assertEquals(List.of("null1"), ids(new TypeFilter().add(AbsGSFilter.CLAUSE.EQUALS, null)));
        // A single null value under NOT_EQUALS keeps every row that has a type set.
        assertEquals(List.of("A1", "B1", "C1"), ids(new TypeFilter().add(AbsGSFilter.CLAUSE.NOT_EQUALS, new Object[]{null})));
    }

    @Test(expected = GSQueryException.class)
    public void likeRefusesValuesThatAreNotStrings() {
        // The exception comes from withFilter itself, before any result is fetched.
        new EventQuery(realm).withFilter(new TypeFilter().add(AbsGSFilter.CLAUSE.LIKE, new Integer[]{1}));
    }
}
