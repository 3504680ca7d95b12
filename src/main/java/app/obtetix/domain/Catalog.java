/*
 * Indexes a list of catalogue sectors for lookup. The constructor walks the list three times to
 * build maps from sector name, from sector id, and from each entry's id to a Pair of that entry
 * and the sector that holds it. The maps are built once and never changed afterwards, so lookups
 * always reflect the list as it was at construction. Lookups by name fall back to the sector named
 * OTHER, while lookups by id return null when nothing matches. KIND_SECTOR maps an item kind key
 * to the name of the sector used for it.
 */
package app.obtetix.domain;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Catalog {
    public static final Companion Companion = new Companion(null);
    /**
     * Shared instance with no sectors; every lookup on it misses, so sector(name) builds a new
     * fallback sector each time.
     */
    public static final Catalog EMPTY = new Catalog(CollectionsKt.emptyList());
    /**
     * Two kinds, equipamento and seguranca, map to the same sector name, so this map cannot be
     * inverted into one kind per sector.
     */
    public static final Map<String, String> KIND_SECTOR = MapsKt.mapOf(new Pair("alimento", "Mercearia — grãos, massas e farinhas"), new Pair("hidratacao", "Bebidas"), new Pair("higiene", "Higiene pessoal"), new Pair("limpeza", "Limpeza"), new Pair("medicamento", "Farmácia e primeiros socorros"), new Pair("equipamento", "Utilidades e descartáveis"), new Pair("seguranca", "Utilidades e descartáveis"));
    public static final String OTHER = "Outros";
    private final Map<Long, CatalogSector> byId;
    private final Map<String, CatalogSector> byName;
    // entry id -> (entry, sector that holds it)
    private final Map<Long, Pair<CatalogEntry, CatalogSector>> items;
    private final List<CatalogSector> sectors;

    public Catalog(List<CatalogSector> sectors) {
        this.sectors = sectors;
        int nameCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(sectors, 10));
        Map<String, CatalogSector> sectorsByName = new LinkedHashMap<>(nameCapacity < 16 ? 16 : nameCapacity);
        Iterator<CatalogSector> iterator = sectors.iterator();
        while (iterator.hasNext()) {
            CatalogSector sector = iterator.next();
            // With two sectors of the same name, the later one replaces the earlier in this map,
            // though both stay in the sectors list; the id map below behaves the same way.
            sectorsByName.put(sector.getName(), sector);
        }
        this.byName = sectorsByName;
        int idCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(this.sectors, 10));
        Map<Long, CatalogSector> sectorsById = new LinkedHashMap<>(idCapacity < 16 ? 16 : idCapacity);
        for (CatalogSector sector : this.sectors) {
            sectorsById.put(sector.getId(), sector);
        }
        this.byId = sectorsById;
        ArrayList<Pair<CatalogEntry, CatalogSector>> pairs = new ArrayList<>();
        // Flattens every sector's entries into one list of (entry, sector) pairs, in sector order
        // and then entry order.
        for (CatalogSector sector : this.sectors) {
            Iterable<CatalogEntry> entries = sector.getItems();
            ArrayList<Pair<CatalogEntry, CatalogSector>> sectorPairs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entries, 10));
            for (CatalogEntry entry : entries) {
                sectorPairs.add(new Pair<>(entry, sector));
            }
            CollectionsKt.addAll(pairs, sectorPairs);
        }
        int itemCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(pairs, 10));
        Map<Long, Pair<CatalogEntry, CatalogSector>> itemsById = new LinkedHashMap<>(itemCapacity < 16 ? 16 : itemCapacity);
        int size = pairs.size();
        for (int i = 0; i < size; i++) {
            Pair<CatalogEntry, CatalogSector> pair = pairs.get(i);
            // If one entry id appears in two sectors, the pair from the later sector wins, so
            // item(id) reports only that sector.
            itemsById.put(pair.getFirst().getId(), pair);
        }
        this.items = itemsById;
    }

    public final List<CatalogSector> getSectors() {
        return this.sectors;
    }

    /**
     * Returns the (entry, sector) pair for an entry id, or null when no sector holds that id.
     */
    public final Pair<CatalogEntry, CatalogSector> item(long id) {
        return this.items.get(Long.valueOf(id));
    }

    public final CatalogSector sector(String name) {
        CatalogSector sector = this.byName.get(name);
        // Unknown names fall back to the sector named OTHER; if the list has none, a placeholder
        // sector is built on every call, so repeated calls do not return the same instance.
        if (sector == null) {
            CatalogSector otherSector = this.byName.get(OTHER);
            return otherSector == null ? new CatalogSector(0L, OTHER, "📦", 99, CollectionsKt.emptyList()) : otherSector;
        }
        return sector;
    }

    /**
     * Unlike sector(name), an unknown id gives null with no fallback.
     */
    public final CatalogSector sector(long id) {
        return this.byId.get(Long.valueOf(id));
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Catalog getEMPTY() {
            return Catalog.EMPTY;
        }

        public final Map<String, String> getKIND_SECTOR() {
            return Catalog.KIND_SECTOR;
        }
    }
}
