/*
 * Pairs each kind of date range with an integer code that getType returns.
 */
package domain.pro;

public enum DateRangeType {
    URGENT(0),
    TODAY_RANGE(1),
    TOMORROW_RANGE(2),
    OTHER_DATE(3),
    /**
     * Shares code 3 with OTHER_DATE, so getType alone cannot tell these two apart.
     */
    OTHER_DATE_CHILD(3),
    RANGE(4),
    OTHER_DATE_RANGE(5);

    private final int type;

    DateRangeType(int type) {
        this.type = type;
    }

    public int getType() {
        return this.type;
    }
}
