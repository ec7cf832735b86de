package domain.pro;

import g3.c_2;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Each constant holds the same string in its annotation and in type; change both together.
 */
public enum ProRankCriterion {
    @c_2(value = "availability")
    Availability("availability"),
    @c_2(value = "seniorityInPro")
    SeniorityInPro("seniorityInPro"),
    @c_2(value = "punctuality")
    Punctuality("punctuality"),
    @c_2(value = "professionalism")
    Professionalism("professionalism"),
    @c_2(value = "fairPrice")
    FairPrice("fairPrice"),
    @c_2(value = "reviewsNumber")
    ReviewsNumber("reviewsNumber"),
    @c_2(value = "weightedRank")
    WeightedRank("weightedRank");

    /**
     * Built once from values() and returned as the same list by every getEntries call.
     */
    private static final EnumEntries<ProRankCriterion> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String type;

    ProRankCriterion(String type) {
        this.type = type;
    }

    public static EnumEntries<ProRankCriterion> getEntries() {
        return $ENTRIES;
    }

    public final String getType() {
        return this.type;
    }
}
