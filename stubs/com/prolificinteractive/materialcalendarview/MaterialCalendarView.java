// Stand-in for material-calendarview's MaterialCalendarView (not served by Maven Central): a month title between
// arrows, weekday names and a Sunday-first grid of day cells; tapping a day inside the min/max range selects it
// and tells the listener.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.threeten.bp.LocalDate;
import org.threeten.bp.YearMonth;

import java.text.DateFormatSymbols;
import java.util.Calendar;

public class MaterialCalendarView extends LinearLayout {

    public interface OnDateSelectedListener {
        void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected);
    }

    private final TextView[] cells = new TextView[42];
    private final TextView prev, title, next;
    private State state = new State(null, null);
    private YearMonth month;
    private LocalDate selected;
    private OnDateSelectedListener listener;

    /**
     * Only LinearLayout reads attrs here, so mcv_ attributes such as mcv_selectionColor have no
     * effect, unlike in the library, which styles the view from them.
     */
    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The library brings the time-zone rules that the app's date code (threetenbp ZoneId) reads.
        com.jakewharton.threetenabp.AndroidThreeTen.init(context);
        setOrientation(VERTICAL);
        Calendar now = Calendar.getInstance();
        month = YearMonth.of(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1);
        LinearLayout row = row();
        prev = cell(row, "<");
        title = cell(row, "");
        next = cell(row, ">");
        ((LayoutParams) title.getLayoutParams()).weight = 5;
        // These arrows are the only way to change month in this stub, while the library's view
        // also lets the user swipe between months.
        prev.setOnClickListener(v -> show(month.minusMonths(1)));
        next.setOnClickListener(v -> show(month.plusMonths(1)));
        row = row();
        String[] names = DateFormatSymbols.getInstance().getShortWeekdays();
        for (int i = Calendar.SUNDAY; i <= Calendar.SATURDAY; i++) cell(row, names[i]);
        for (int i = 0; i < cells.length; i++) {
            if (i % 7 == 0) row = row();
            cells[i] = cell(row, "");
        }
        show(month);
    }

    public State state() {
        return state;
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private TextView cell(LinearLayout row, String text) {
        TextView t = new TextView(getContext());
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        t.setPadding(0, pad, 0, pad);
        t.setGravity(Gravity.CENTER);
        t.setText(text);
        row.addView(t, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return t;
    }

    private boolean inRange(LocalDate d) {
        return (state.min == null || !d.isBefore(state.min)) && (state.max == null || !d.isAfter(state.max));
    }

    private void show(YearMonth m) {
        month = m;
        title.setText(DateFormatSymbols.getInstance().getMonths()[m.getMonthValue() - 1] + " " + m.getYear());
        prev.setEnabled(state.min == null || m.isAfter(YearMonth.from(state.min)));
        next.setEnabled(state.max == null || m.isBefore(YearMonth.from(state.max)));
        LocalDate first = m.atDay(1);
        int lead = first.getDayOfWeek().getValue() % 7;
        for (int i = 0; i < cells.length; i++) {
            LocalDate d = first.plusDays(i - lead);
            boolean inMonth = YearMonth.from(d).equals(m), pickable = inMonth && inRange(d), picked = d.equals(selected);
            TextView c = cells[i];
            c.setText(inMonth ? String.valueOf(d.getDayOfMonth()) : "");
            c.setEnabled(pickable);
            c.setTextColor(picked ? Color.WHITE : pickable ? Color.BLACK : Color.LTGRAY);
            c.setBackgroundColor(picked && inMonth ? Color.DKGRAY : Color.TRANSPARENT);
            c.setOnClickListener(pickable ? v -> select(d) : null);
        }
    }

    private void select(LocalDate d) {
        selected = d;
        show(month);
        if (listener != null) listener.onDateSelected(this, new CalendarDay(d), true);
    }

    public class State {
        final LocalDate min, max;

        State(LocalDate min, LocalDate max) {
            this.min = min;
            this.max = max;
        }

        public StateBuilder edit() {
            return new StateBuilder(min, max);
        }
    }

    public class StateBuilder {
        private LocalDate min, max;

        StateBuilder(LocalDate min, LocalDate max) {
            this.min = min;
            this.max = max;
        }

        public StateBuilder setMinimumDate(LocalDate date) {
            min = date;
            return this;
        }

        public StateBuilder setMaximumDate(LocalDate date) {
            max = date;
            return this;
        }

        /** Applies the range; a selection outside it is dropped and the shown month moves into it. */
        public void commit() {
            state = new State(min, max);
            if (selected != null && !inRange(selected)) selected = null;
            YearMonth m = month;
            if (min != null && m.isBefore(YearMonth.from(min))) m = YearMonth.from(min);
            if (max != null && m.isAfter(YearMonth.from(max))) m = YearMonth.from(max);
            show(m);
        }
    }
}
