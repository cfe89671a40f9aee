/*
 * Stand-in for CardSlidePanel (com.stone.card.library): CardSlidePanel, written from the app's calls. A layout
 * used from XML that stacks up to four cards from its CardAdapter, the current one on top and the next ones
 * slightly smaller behind it. Dragging the top card sideways moves it (onCardMove with the offset -1..1);
 * letting go past a quarter of the width throws it out to that side: onCardVanish(index, 0 left / 1 right),
 * then the next card comes up with onShow(index). retractItem brings the last thrown card back
 * (onCardRetract). The adapter's notifyDataSetChanged deals the cards again from its first item.
 */
package com.stone.card.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class CardSlidePanel extends FrameLayout {

    private static final int VANISH_TYPE_LEFT = 0;
    private static final int VANISH_TYPE_RIGHT = 1;
    private static final int VISIBLE_CARDS = 4;

    public interface CardSwitchListener {
        void onShow(int index);

        void onCardVanish(int index, int type);

        void onCardMove(float offset, View lastView, View currentView);

        void onCardRetract(int index, int type);

        /**
         * Implemented by the app (it answers 4); nothing in the app's calls says what the number switches, so
         * the panel does not act on it.
         */
        int onFunctionEnabled();
    }

    private final List<View> cards = new ArrayList<>(); // cards.get(0) is the top card
    private final List<Integer> vanished = new ArrayList<>(); // directions of the thrown cards, last on top
    private final int touchSlop;
    private CardAdapter adapter;
    private CardSwitchListener listener;
    private int showingIndex;
    private float downX;
    private float downY;
    private boolean dragging;
    private View lastMovedView;

    public CardSlidePanel(Context context) {
        this(context, null);
    }

    public CardSlidePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(CardAdapter adapter) {
        this.adapter = adapter;
        adapter.setObserver(() -> {
            showingIndex = 0;
            vanished.clear();
            deal();
        });
        showingIndex = 0;
        vanished.clear();
        removeAllViews();
        cards.clear();
        for (int i = 0; i < VISIBLE_CARDS; i++) {
            View card = LayoutInflater.from(getContext()).inflate(adapter.getLayoutId(), this, false);
            cards.add(card);
            addView(card, 0); // later cards lie underneath
        }
        deal();
    }

    public void setCardSwitchListener(CardSwitchListener listener) {
        this.listener = listener;
    }

    /** The view of the card on top. */
    public View getTopView() {
        return cards.isEmpty() ? null : cards.get(0);
    }

    public void retractItem() {
        if (adapter == null || vanished.isEmpty() || showingIndex == 0) {
            return;
        }
        int type = vanished.remove(vanished.size() - 1);
        showingIndex--;
        deal();
        if (listener != null) {
            listener.onCardRetract(showingIndex, type);
        }
    }

    /** Binds the cards to the adapter from showingIndex on and lays them out as a stack. */
    private void deal() {
        for (int i = 0; i < cards.size(); i++) {
            View card = cards.get(i);
            int index = showingIndex + i;
            card.setTranslationX(0);
            card.setRotation(0);
            float scale = 1f - 0.04f * Math.min(i, VISIBLE_CARDS - 2);
            card.setScaleX(scale);
            card.setScaleY(scale);
            card.setTranslationY(getResources().getDisplayMetrics().density * 8 * Math.min(i, VISIBLE_CARDS - 2));
            if (index < adapter.getCount()) {
                adapter.bindView(card, index);
                card.setVisibility(VISIBLE);
            } else {
                card.setVisibility(INVISIBLE);
            }
        }
    }

    private void vanish(int type) {
        int index = showingIndex;
        vanished.add(type);
        // the thrown card goes to the bottom of the stack and is bound again later
        View top = cards.remove(0);
        cards.add(top);
        removeView(top);
        addView(top, 0);
        showingIndex++;
        deal();
        if (listener != null) {
            listener.onCardVanish(index, type);
            if (adapter != null && showingIndex < adapter.getCount()) {
                listener.onShow(showingIndex);
            }
        }
    }

    private boolean hasTopCard() {
        return adapter != null && showingIndex < adapter.getCount() && !cards.isEmpty();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!hasTopCard()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!hasTopCard()) {
            return false;
        }
        View top = cards.get(0);
        float dx = ev.getX() - downX;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                top.setTranslationX(dx);
                top.setRotation(dx / Math.max(1, getWidth()) * 15f);
                if (listener != null) {
                    float offset = Math.max(-1f, Math.min(1f, dx / Math.max(1f, getWidth() / 4f)));
                    listener.onCardMove(offset, lastMovedView == top ? null : lastMovedView, top);
                }
                lastMovedView = top;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(dx) > getWidth() / 4f) {
                    vanish(dx > 0 ? VANISH_TYPE_RIGHT : VANISH_TYPE_LEFT);
                } else {
                    top.setTranslationX(0);
                    top.setRotation(0);
                    if (listener != null) {
                        listener.onCardMove(0f, null, top);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
