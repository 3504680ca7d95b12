/*
 * Holds a list of Food records in two forms: one sorted for listing and searching, and one as a
 * map from id for direct lookup. Search runs FoodsKt.fold over both the query and each name so
 * that case and accents are ignored. Matches keep the sorted order of the full list.
 */
package app.obtetix.domain;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public final class FoodTable {
    public static final Companion Companion = new Companion(null);
    /**
     * Shared table with no foods; get returns null and search returns an empty list.
     */
    public static final FoodTable EMPTY = new FoodTable(CollectionsKt.emptyList());
    private final List<Food> all;
    private final Map<Long, Food> byId;

    public FoodTable(List<Food> items) {
        // sorted by category, then by name
        this.all = CollectionsKt.sortedWith(items, ComparisonsKt.compareBy(FoodTable::categorySortKey, FoodTable::nameSortKey));
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(items, 10));
        // Built from the input in its given order; with duplicate ids the later food replaces the
        // earlier one here, while both stay in all.
        Map<Long, Food> foodsById = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        Iterator<Food> iterator = items.iterator();
        while (iterator.hasNext()) {
            Food food = iterator.next();
            foodsById.put(food.getId(), food);
        }
        this.byId = foodsById;
    }

    /**
     * Returns the category as a sort key; nameSortKey does the same for the name.
     */
    public static Comparable categorySortKey(Food food) {
        return categoryOf(food);
    }

    private static final Comparable categoryOf(Food food) {
        return food.getCategory();
    }

    public static Comparable nameSortKey(Food food) {
        return nameOf(food);
    }

    private static final Comparable nameOf(Food food) {
        return food.getName();
    }

    /**
     * A null id gives null without a map lookup.
     */
    public final Food get(Long id) {
        if (id != null) {
            return this.byId.get(id.longValue());
        }
        return null;
    }

    public final List<Food> getAll() {
        return this.all;
    }

    public final List<Food> search(String query) {
        if (query == null || StringsKt.isBlank(query)) {
            // A blank or null query returns the sorted list itself, not a copy.
            return this.all;
        }
        String folded = FoodsKt.fold(query);
        ArrayList<Food> matches = new ArrayList<>();
        for (Food food : this.all) {
            // This is a substring match on folded text, so the query "feijao" matches "Feijão
            // Preto", which folds to "feijao preto".
            if (StringsKt.contains(FoodsKt.fold(food.getName()), folded, false)) {
                matches.add(food);
            }
        }
        return matches;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final FoodTable getEMPTY() {
            return FoodTable.EMPTY;
        }
    }
}
