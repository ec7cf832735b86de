/*
 * Lists the criteria used to rank a pro. Each constant carries a string key that serves both as
 * its Gson JSON name and as the value getType returns. In every constant the @SerializedName value
 * and the constructor string are identical, so serialized JSON and getType produce the same text.
 */
package domain.pro;

import com.google.gson.annotations.SerializedName;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ProRankCriterion {
    @SerializedName(value = "availability")
    Availability("availability"),
    @SerializedName(value = "seniorityInPro")
    SeniorityInPro("seniorityInPro"),
    @SerializedName(value = "punctuality")
    Punctuality("punctuality"),
    @SerializedName(value = "professionalism")
    Professionalism("professionalism"),
    @SerializedName(value = "fairPrice")
    FairPrice("fairPrice"),
    @SerializedName(value = "reviewsNumber")
    ReviewsNumber("reviewsNumber"),
    @SerializedName(value = "weightedRank")
    WeightedRank("weightedRank");

    /**
     * Built once from values() at class initialization, so getEntries returns the same list on
     * each call instead of a new array.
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
