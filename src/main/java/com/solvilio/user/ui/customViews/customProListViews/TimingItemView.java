/*
 * Card row for one DateTimeItem day option with a drop-down of five time-of-day checkboxes.
 * setItem fills the checkbox labels from the item's WorkingHourRanges and sets the arrow.
 * Depending on the DateRangeType it then hides past slots, collapses a previously expanded
 * drop-down, schedules an expansion or shows an urgent badge. Row taps expand or collapse the
 * drop-down for items with sub-items, or otherwise report selection or acceptance through the
 * ItemActionListener. The confirm button packs the checked slots into an OptionalMeetingTime and
 * reports onItemCompleted, the other button reports onItemRejected, and expansion finishes in
 * DropDownShownListener through the package-level static accessors.
 */
package com.solvilio.user.ui.customViews.customProListViews;

import resources.DrawableRes;
import resources.FontIds;
import resources.IdRes;
import resources.ResourceIdsSecondary;

import app.util.ViewAnimations;

import format.TimeRangeFormatter;

import model.WorkingHourRanges;

import analytics.SessionState;

import app.ui.binding.FrameCardLineItemsBinding;

import app.model.DateTimeItem;
import app.model.DisplayItem;
import app.model.OptionalMeetingTime;

import domain.pro.DateRangeType;

import app.popup.BaseFrameView;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.card.MaterialCardView;
import com.solvilio.user.ui.customViews.lines.LineImageAndCheckbox;
import com.solvilio.user.utils.listeners.ItemActionListener;

import java.util.Calendar;

public class TimingItemView extends BaseFrameView {
    private static final String TAG = ProblemItemView.class.getSimpleName();

    private FrameCardLineItemsBinding binding;

    private FrameLayout rootLayout;
    private ImageView urgentIcon;
    private ImageView selectionView;
    private ImageView dropArrow;

    private MaterialCardView cardView;
    private TextView titleView;
    private TextView subtitleView;
    private LinearLayout extraLayout, dropDownContainer, checkboxContainer;

    private ItemActionListener itemListener;
    private DisplayItem item;
    /**
     * Same object as item, kept as a DateTimeItem after the cast in setItem; onItemClick passes it
     * to onItemCancelled.
     */
    DateTimeItem timingItem;

    /**
     * Elapsed-realtime milliseconds of the last tap that onItemClick accepted, used for its
     * one-second debounce; 0 means no tap yet.
     */
    private long lastClickTime = 0;

    public TimingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context, attrs, 0);
    }

    // Accessors used by DropDownShownListener
    static DisplayItem itemOf(TimingItemView view) {
        return view.item;
    }

    static ImageView dropArrowOf(TimingItemView view) {
        return view.dropArrow;
    }

    static ItemActionListener listenerOf(TimingItemView view) {
        return view.itemListener;
    }

    private void initView(Context context, AttributeSet attrs, int defStyle) {
        binding = FrameCardLineItemsBinding.inflate(LayoutInflater.from(context), this, true);

        rootLayout = binding.contentFrame;
        cardView = binding.cardView;
        titleView = binding.primaryText;
        subtitleView = binding.secondaryText;
        dropArrow = binding.badgeView;
        selectionView = binding.iconView;
        urgentIcon = binding.thumbnailView;
        extraLayout = binding.detailsContainer;
        dropDownContainer = binding.leftColumn;
        checkboxContainer = binding.rightColumn;

        rootLayout.setOnClickListener(v -> onRootClick(v));
        // The root, the secondary button and the primary button map to onItemClick,
        // submitSelection and onRowClick respectively.
        binding.secondaryButton.setOnClickListener(v -> onConfirmClick(v));
        binding.primaryButton.setOnClickListener(v -> onDropDownClick(v));
    }

    private void onRootClick(View v) {
        onItemClick();
    }

    private void onConfirmClick(View v) {
        submitSelection();
    }

    private void onDropDownClick(View v) {
        onRowClick();
    }

    private void hidePastSlots() {
        // calendar keeps the current time, while cal is reset for each slot to today at that
        // slot's start hour and minute 0, then moved back 120 minutes; its seconds and
        // milliseconds stay as they were at creation.
        Calendar calendar = Calendar.getInstance();
        DateTimeItem timeItem = (DateTimeItem) item;

        Calendar cal = Calendar.getInstance();

        // Slot start hours come from the shared SessionState time slots, not from this item's own
        // ranges.
        WorkingHourRanges worker = SessionState.getInstance().getTimeSlots();

        // Hide Early morning if current time is greater than Early morning start time - 2 hour

        // Early morning
        cal.set(Calendar.HOUR_OF_DAY, worker.getEarlyMorning().getStartTime());
        cal.set(Calendar.MINUTE, 00);
        cal.add(Calendar.MINUTE, -120);
        // Worked example: a start hour of 9 gives a threshold of about 07:00, so at 07:30 the row
        // is hidden, while at 06:45 it stays.
        if (calendar.getTimeInMillis() > cal.getTimeInMillis())
            ((LineImageAndCheckbox)checkboxContainer.getChildAt(0)).setVisibility(View.GONE);

        // Morning
        cal.set(Calendar.HOUR_OF_DAY, worker.getMorning().getStartTime());
        cal.set(Calendar.MINUTE, 00);
        cal.add(Calendar.MINUTE, -120);
        // Each block hides a fixed child position from 0 to 4, so checkboxContainer needs at least
        // five LineImageAndCheckbox children in slot order.
        if (calendar.getTimeInMillis() > cal.getTimeInMillis())
            ((LineImageAndCheckbox)checkboxContainer.getChildAt(1)).setVisibility(View.GONE);

        // Noon
        cal.set(Calendar.HOUR_OF_DAY, worker.getNoon().getStartTime());
        cal.set(Calendar.MINUTE, 00);
        cal.add(Calendar.MINUTE, -120);
        if (calendar.getTimeInMillis() > cal.getTimeInMillis())
            ((LineImageAndCheckbox)checkboxContainer.getChildAt(2)).setVisibility(View.GONE);

        // Afternoon
        cal.set(Calendar.HOUR_OF_DAY, worker.getAfternoon().getStartTime());
        cal.set(Calendar.MINUTE, 00);
        cal.add(Calendar.MINUTE, -120);
        if (calendar.getTimeInMillis() > cal.getTimeInMillis())
            ((LineImageAndCheckbox)checkboxContainer.getChildAt(3)).setVisibility(View.GONE);

        // Evening
        cal.set(Calendar.HOUR_OF_DAY, worker.getEvening().getStartTime());
        cal.set(Calendar.MINUTE, 00);
        cal.add(Calendar.MINUTE, -120);
        if (calendar.getTimeInMillis() > cal.getTimeInMillis())
            ((LineImageAndCheckbox)checkboxContainer.getChildAt(4)).setVisibility(View.GONE);

    }
    private void animateDropDown() {
        // Collapsing switches the title to the collapsed font right away, before the animation
        // runs.
        titleView.setTypeface(ResourcesCompat.getFont(getContext(), FontIds.collapsedTitleFont));

        ViewAnimations.animateHeight(dropDownContainer, 500, 0, new ViewAnimations.AnimationCallback() {
            @Override
            public void onStart() {}

            @Override
            public void onEnd() {
                // When the animation ends the container is hidden and both expansion flags are
                // cleared, so a later setItem no longer takes the isWasExpanded branch.
                dropDownContainer.setVisibility(GONE);
                item.setExpanded(false);
                item.setWasExpanded(false);
            }
        });
    }

    // -------- listener and logic --------
    private void hideSelection() {
        selectionView.setVisibility(GONE);
        itemListener.onItemSelected(item);
    }
    private void showDropDown() {

        dropDownContainer.setVisibility(VISIBLE);
        // Setting the expansion state and calling the listener are left to DropDownShownListener's
        // onEnd.
        ViewAnimations.expandHeight(dropDownContainer, 200, new DropDownShownListener(this));
    }
    private void setDropDown(boolean defaultValue) {
        // defaultValue is true for OTHER_DATE items, which get the arrow even without sub-items;
        // when neither holds, the arrow keeps whatever visibility it already had.
        if (item.hasSubItems() || defaultValue)
        {
            dropArrow.setVisibility(VISIBLE);
            // The collapsed image set here is replaced straight away by the branch below, which
            // follows isExpanded.
            dropArrow.setImageResource(DrawableRes.timingArrowCollapsed);
            if(item.isExpanded())
                dropArrow.setImageResource(DrawableRes.timingArrowExpanded);
            else
                dropArrow.setImageResource(DrawableRes.timingArrowCollapsed);
        }
    }
    private void setDropDownItems(DateTimeItem item)
    {
        // Rows are matched by view id, so their order does not matter here and rows with other ids
        // are skipped.
        for(int i=0;i<checkboxContainer.getChildCount();i++)
        {
            LineImageAndCheckbox lineImageAndCheckbox = (LineImageAndCheckbox) checkboxContainer.getChildAt(i);

            WorkingHourRanges workingHourRanges = item.getWorkingHourRanges();

            // A null ranges object leaves every label unchanged; a null single range leaves just
            // that row unchanged.
            if(workingHourRanges != null) {
                int id = lineImageAndCheckbox.getId();

                // early morning
                if (id == IdRes.earlyMorningCheckbox) {
                    // Only early morning and evening pass a note string, and only early morning
                    // passes true as the last TimeRangeFormatter argument.
                    if(workingHourRanges.getEarlyMorning() != null)
                        lineImageAndCheckbox.setCheckboxText(TimeRangeFormatter.format(
                            workingHourRanges.getEarlyMorning(),
                            this.getContext().getString(ResourceIdsSecondary.earlyMorningTitle),
                            this.getContext().getString(ResourceIdsSecondary.earlyMorningNote),
                            true
                        ));
                }
                // morning
                else if (id == IdRes.morningCheckbox) {
                    if(workingHourRanges.getMorning() != null)
                        lineImageAndCheckbox.setCheckboxText(TimeRangeFormatter.format(
                            workingHourRanges.getMorning(),
                            this.getContext().getString(ResourceIdsSecondary.morningTitle),
                            null,
                            false
                        ));
                }
                // Noon
                else if (id == IdRes.noonCheckbox) {
                    if(workingHourRanges.getNoon() != null)
                        lineImageAndCheckbox.setCheckboxText(TimeRangeFormatter.format(
                            workingHourRanges.getNoon(),
                            this.getContext().getString(ResourceIdsSecondary.noonTitle),
                            null,
                            false
                        ));
                }
                // Afternoon
                else if (id == IdRes.afternoonCheckbox) {
                    if(workingHourRanges.getAfternoon() != null)
                        lineImageAndCheckbox.setCheckboxText(TimeRangeFormatter.format(
                            workingHourRanges.getAfternoon(),
                            this.getContext().getString(ResourceIdsSecondary.afternoonTitle),
                            null,
                            false
                        ));
                }
                // Evening
                else if (id == IdRes.eveningCheckbox) {
                    if(workingHourRanges.getEvening() != null)
                        lineImageAndCheckbox.setCheckboxText(TimeRangeFormatter.format(
                            workingHourRanges.getEvening(),
                            this.getContext().getString(ResourceIdsSecondary.eveningTitle),
                            this.getContext().getString(ResourceIdsSecondary.eveningNote),
                            false
                        ));
                }
            }
        }

    }

    private void scheduleDropDown() {
        titleView.setTypeface(ResourcesCompat.getFont(getContext(), FontIds.expandedTitleFont));
        // The expanded font is applied immediately; the drop-down opens 200 ms later on a message
        // posted to this thread's looper.
        new Handler().postDelayed(() -> showDropDown(), 200);
    }

    public void onRowClick() {
        // Tied to the primary button; reports onItemRejected only when a listener is set.
        if(itemListener != null) {
            itemListener.onItemRejected(item);
        }
    }

    public void setItem(DisplayItem item) {
        this.item = item;
        // The cast throws ClassCastException for any DisplayItem that is not a DateTimeItem, so
        // callers must pass one.
        this.timingItem = (DateTimeItem) item;

        titleView.setText(item.getText());

        setDropDownItems(timingItem);
        setDropDown(timingItem.getTypeEnum() == DateRangeType.OTHER_DATE);
        switch (timingItem.getTypeEnum()) {
            // TODAY_RANGE has no break: it hides past slots and then falls into the TOMORROW_RANGE
            // case, collapsing a drop-down that was expanded before.
            case TODAY_RANGE: hidePastSlots();
            case TOMORROW_RANGE: {
                if(item.isWasExpanded()) animateDropDown();
                break;
            }
            case OTHER_DATE: if(item.isWasExpanded()) animateDropDown(); break;
            // OTHER_DATE_RANGE opens the drop-down after 200 ms unless it was expanded before, in
            // which case it is collapsed; within setItem no other type opens it automatically.
            case OTHER_DATE_RANGE: {
                if(item.isWasExpanded()) animateDropDown();
                else scheduleDropDown();
                break;
            }
            // Only URGENT makes the badge visible and sets its image.
            case URGENT: urgentIcon.setVisibility(VISIBLE); urgentIcon.setImageResource(DrawableRes.urgentBadge); break;
        }
    }

    public void setListener(ItemActionListener listener) {
        this.itemListener = listener;
    }

    public void submitSelection()
    {
        DateTimeItem timeItem = (DateTimeItem) item;

        // Starts with all five slots false and the item's Unix date, so unchecked or unmatched
        // rows stay false.
        OptionalMeetingTime optionalMeetingTime = new OptionalMeetingTime(timeItem.getUnixDate(), false,false,false,false,false);

        for(int i=0;i<checkboxContainer.getChildCount();i++)
        {
            LineImageAndCheckbox lineImageAndCheckbox = (LineImageAndCheckbox) checkboxContainer.getChildAt(i);

            if(lineImageAndCheckbox.isChecked())
            {
                int id = lineImageAndCheckbox.getId();

                // early morning
                if (id == IdRes.earlyMorningCheckbox) optionalMeetingTime.setEarlyMorning(true);
                    // morning
                else if (id == IdRes.morningCheckbox) optionalMeetingTime.setMorning(true);
                    // Noon
                else if (id == IdRes.noonCheckbox) optionalMeetingTime.setNoon(true);
                    // Afternoon
                else if (id == IdRes.afternoonCheckbox) optionalMeetingTime.setAfternoon(true);
                    // Evening
                else if (id == IdRes.eveningCheckbox) optionalMeetingTime.setEvening(true);

            }
        }

        // The result is stored on the item even when no listener is set; onItemCompleted fires
        // only when one is.
        timeItem.setOptionalMeetingTime(optionalMeetingTime);

        if(itemListener != null) {
            itemListener.onItemCompleted(timeItem);
        }
    }

    public void onItemClick() {
        // Taps within 1000 ms of the last accepted tap are dropped: with lastClickTime at 5000, a
        // tap at 5600 returns and one at 6000 passes. The timestamp updates even when no listener
        // is set.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000){
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        if(itemListener != null) {
            // Parents toggle: expanded ones collapse, while collapsed ones schedule the drop-down,
            // flip the arrow at once and report onItemCancelled. Leaves with isAnimated play the
            // selection scale-out and report onItemSelected from hideWithScale's callback; other
            // leaves report onItemAccepted right away.
            if (item.hasSubItems()) {
                if (item.isExpanded()) {
                    dropArrow.setImageResource(DrawableRes.timingArrowCollapsed);
                    animateDropDown();
                } else {
                    scheduleDropDown();
                    dropArrow.setImageResource(DrawableRes.timingArrowExpanded);
                    itemListener.onItemCancelled(timingItem);
                }
            } else if (item.isAnimated()) {
                selectionView.setVisibility(VISIBLE);
                ViewAnimations.hideWithScale(selectionView, () -> hideSelection());
            } else {
                itemListener.onItemAccepted(item);
            }
        }
    }
}
