/*
 * Five parts of the day in order, with a Kotlin EnumEntries list built once from values() and
 * returned by getEntries.
 */
package app.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DayPart {
    EarlyMorning,
    Morning,
    Noon,
    AfterNoon,
    Evening;

    private static final EnumEntries<DayPart> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<DayPart> getEntries() {
        return $ENTRIES;
    }
}
